package com.dravator.ydrm.dao.constants;

/**
 * 首页的Fragment
 */
public enum EnumFragment {
    //线索
    CLUE,
    //选题
    TOPIC,
    //专访
    INTERVIEW,
    //审核
    CHECK,
    //流通 --审看
    CIRCULATION,
    //发布审核
    PASSON,
    //发布审核
    CMSPASSON,
    /**
     * Declaration order fixes each ordinal, so inserting a constant here shifts every later
     * value's ordinal.
     */
    MY_MANUS,
    DEPT_MANUS,
    //已发布
    PUBLIC_MANUS,
    //已提醒
    REMIND_MANUS,
    //已采用点播
    LIVE,
    //报题目次
    CONTENT_MANUS,
    //创建选题 选择选题列表
    TOPIC_LIST,
    //创建线索 选择素材列表
    USER_MATERIAL_LIST,
    //快讯
    EXPRESS,
    //用稿数
    MEDIA_NUMBER,

    //相关稿件/点播线索
    RELATIVE_CLUE,

    //选题展示发布记录
    ISSUE_RECORD,

    //选题展示发布渠道
    ISSUE_CHANNEL
}
