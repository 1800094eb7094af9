// Stand-in for Umeng share/sign-in (not the real SDK): the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only five platforms here, unlike Umeng's enum, which lists many more.
     */
    QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE
}
