/*
 * Holds one person's profile and offer data: ten strings, two ints and a list of GuideSkillBean
 * entries. Every field is public and also has a getter and setter, so callers can read or change
 * it either way with the same effect. toString joins all fields, and the list prints through the
 * list's own toString, which renders each entry with that entry's toString.
 */
package com.melmelix.client.bean;

import java.util.ArrayList;

public class SkillerBean extends BaseBean {
    public String                    member_nickname;
    public String                    member_avatar;
    public String                    accompany_introduce;
    /**
     * The two int fields read 0 when never set, unlike the strings, which read null, so an
     * explicit 0 cannot be told apart from a missing value.
     */
    public int                       accompany_is_recommend;
    public int                       accompany_isnew;
    public String                    member_id;
    public String                    accompany_id;
    public String                    member_sexual;
    /**
     * accompany_price and member_age are strings, so any arithmetic or comparison on them needs
     * parsing and a plan for null or non-numeric text.
     */
    public String                    accompany_price;
    public String                    member_desc;
    public String                    member_age;
    /**
     * accompany_photo_list is one string, while accompany_skill below is a real list; splitting
     * the photo string is left to the caller.
     */
    public String                    accompany_photo_list;
    /**
     * Stays null until set, so code that loops over it must check for null first.
     */
    public ArrayList<GuideSkillBean> accompany_skill;

    public String getAccompany_id() {
        return accompany_id;
    }

    public String getAccompany_introduce() {
        return accompany_introduce;
    }

    public int getAccompany_is_recommend() {
        return accompany_is_recommend;
    }

    public int getAccompany_isnew() {
        return accompany_isnew;
    }

    public String getAccompany_photo_list() {
        return accompany_photo_list;
    }

    public String getAccompany_price() {
        return accompany_price;
    }

    /**
     * Returns the same list object held in the field, so adding or removing entries through the
     * result changes this bean's list.
     */
    public ArrayList<GuideSkillBean> getAccompany_skill() {
        return accompany_skill;
    }

    public String getMember_age() {
        return member_age;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getMember_desc() {
        return member_desc;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public String getMember_sexual() {
        return member_sexual;
    }

    public void setAccompany_id(String accompany_id) {
        this.accompany_id = accompany_id;
    }

    public void setAccompany_introduce(String accompany_introduce) {
        this.accompany_introduce = accompany_introduce;
    }

    public void setAccompany_is_recommend(int accompany_is_recommend) {
        this.accompany_is_recommend = accompany_is_recommend;
    }

    public void setAccompany_isnew(int accompany_isnew) {
        this.accompany_isnew = accompany_isnew;
    }

    public void setAccompany_photo_list(String accompany_photo_list) {
        this.accompany_photo_list = accompany_photo_list;
    }

    public void setAccompany_price(String accompany_price) {
        this.accompany_price = accompany_price;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here as well.
     */
    public void setAccompany_skill(ArrayList<GuideSkillBean> accompany_skill) {
        this.accompany_skill = accompany_skill;
    }

    public void setMember_age(String member_age) {
        this.member_age = member_age;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public void setMember_desc(String member_desc) {
        this.member_desc = member_desc;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public void setMember_sexual(String member_sexual) {
        this.member_sexual = member_sexual;
    }

    @Override
    public String toString() {
        // A null list prints as accompany_skill=null and an empty one as accompany_skill=[], which
        // tells the two cases apart in the output.
        return "SkillerBean{" +
                "member_nickname='" + member_nickname + '\'' +
                ", member_avatar='" + member_avatar + '\'' +
                ", accompany_introduce='" + accompany_introduce + '\'' +
                ", accompany_is_recommend=" + accompany_is_recommend +
                ", accompany_isnew=" + accompany_isnew +
                ", member_id='" + member_id + '\'' +
                ", accompany_id='" + accompany_id + '\'' +
                ", member_sexual='" + member_sexual + '\'' +
                ", accompany_price='" + accompany_price + '\'' +
                ", member_desc='" + member_desc + '\'' +
                ", member_age='" + member_age + '\'' +
                ", accompany_photo_list='" + accompany_photo_list + '\'' +
                ", accompany_skill=" + accompany_skill +
                '}';
    }
}
