// Stand-in for the Umeng share SDK's SHARE_MEDIA (not served here): the platforms the app names.
package com.umeng.socialize.bean;

/**
 * Umeng's enum lists many more platforms.
 */
public enum SHARE_MEDIA { WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE }
