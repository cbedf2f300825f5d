/*
 * Turns the server's per-manuscript permission flags into the list of menu entries, each a label
 * with its action code.
 */
package com.dravator.ydrm.core.utils;

import com.dravator.ydrm.dao.model.response.work.ManuscriptResponse;
import com.dravator.ydrm.dao.model.work.PopItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The manuscript detail pages' "more" menu: one entry per action the server allows, each with the
 * code the pages switch on (1 edit, 2 submit, 3 pass, 4 send for review, 5 return, 6 flow
 * records, 7 forward, 8 share, 9 recall, 10 reject, 12 cancel final, 13 revoke distribution,
 * 14 sign to a channel and 15 its records, for final manuscripts).
 */
public class PopMenuItemUtils {

    /**
     * A null response gives an empty menu. Entries appear in the order of the checks below, not by
     * code, so return (10) comes before recall (9), and the signing pair comes before revoke (13).
     */
    public static List<PopItemBean> buildPopItems(ManuscriptResponse response) {
        List<PopItemBean> items = new ArrayList<>();
        if (response == null) {
            return items;
        }
        if (response.isEditor()) items.add(new PopItemBean("编辑", 1));
        if (response.isCommit()) items.add(new PopItemBean("提交", 2));
        if (response.isFinals()) items.add(new PopItemBean("通过", 3));
        if (response.isCheck()) items.add(new PopItemBean("送审", 4));
        if (response.isGoback()) items.add(new PopItemBean("退回", 5));
        if (response.isGiveBack()) items.add(new PopItemBean("退稿", 10));
        if (response.isRecall()) items.add(new PopItemBean("撤回", 9));
        if (response.isCancelFinal()) items.add(new PopItemBean("取消终审", 12));
        if (response.isTransmit()) items.add(new PopItemBean("转发", 7));
        if (response.isShareManus()) items.add(new PopItemBean("分享", 8));
        if (response.isFlow()) items.add(new PopItemBean("流转记录", 6));
        // The signing entries depend on the manuscript state rather than on a flag; with no
        // manuscript object both are left out.
        if (response.getManus() != null && response.getManus().getState() == 3) {
            items.add(new PopItemBean("签发", 14));
            items.add(new PopItemBean("签发记录", 15));
        }
        if (response.isOnKeyRecall()) items.add(new PopItemBean("一键撤回", 13));
        return items;
    }
}
