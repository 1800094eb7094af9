/*
 * Three-level parsed tree: the page holds chat accounts and question categories, and each category
 * holds its articles, all read through getters.
 */
package com.melmelix.client.bean;

import java.util.List;

/**
 * The customer service page (CustomerService_CustomerService.serviceindex): the service chat
 * accounts and the FAQ categories with their articles.
 */
public class ServiceBean extends BaseBean {
    private List<KfrongcloudBean> kfrongcloud;
    private List<QuestionBean> question;

    public List<KfrongcloudBean> getKfrongcloud() {
        return kfrongcloud;
    }

    public List<QuestionBean> getQuestion() {
        return question;
    }

    /**
     * A service chat account: the IM id to open a chat with, and the name shown for it.
     */
    public static class KfrongcloudBean extends BaseBean {
        private String rongyun_id;
        private String rongyun_name;

        public String getRongyun_id() {
            return rongyun_id;
        }

        public String getRongyun_name() {
            return rongyun_name;
        }
    }

    /**
     * A FAQ category: its name and its articles, listed in the order received.
     */
    public static class QuestionBean extends BaseBean {
        private String category_name;
        private List<CategoryArticleBean> category_article;

        public String getCategory_name() {
            return category_name;
        }

        public List<CategoryArticleBean> getCategory_article() {
            return category_article;
        }

        /**
         * A FAQ article: its title and the link to the page that opens when it is chosen.
         */
        public static class CategoryArticleBean extends BaseBean {
            private String article_title;
            private String article_url;

            public String getArticle_title() {
                return article_title;
            }

            public String getArticle_url() {
                return article_url;
            }
        }
    }
}
