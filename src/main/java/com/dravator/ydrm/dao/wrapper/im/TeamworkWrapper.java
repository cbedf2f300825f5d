/*
 * Contract for the teamwork screen: the presenter queries recent contacts, creates a group from
 * org contacts, loads the team task list and pins sessions. The view receives each outcome through
 * its handle callbacks, plus a team image and bitmap through saveTeamImg.
 */
package com.dravator.ydrm.dao.wrapper.im;

import android.graphics.Bitmap;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.db.modle.TeamImgBean;
import com.dravator.ydrm.dao.model.params.im.TeamTaskListParams;
import com.dravator.ydrm.dao.model.response.im.TeamTaskListData;
import com.dravator.ydrm.dao.model.response.work.OrgContactBean;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

import java.util.List;

public interface TeamworkWrapper {

    interface Presenter extends IBasePresenter {
        void queryRecentContacts();

        void createGroup(List<OrgContactBean> list);

        void getTaskList(TeamTaskListParams teamTaskListParams);

        void topSession(String id, int top);
    }

    interface View extends IBaseView<Presenter> {
        void handleQueryRecentContacts(List<RecentContact> result);

        /**
         * Separate callback for the case where there are no recent contacts, carrying no data.
         */
        void handleNoRecentContacts();

        /**
         * Callback taking a single recent contact rather than a list.
         */
        void delTeam(RecentContact recentContact);

        void handleCreateGroupResult(CreateTeamResult result);

        void handleCreateGroupFailed(int code);

        /**
         * General failure path carrying only a message string; group creation failure uses
         * handleCreateGroupFailed with an int code instead.
         */
        void handleException(String msg);

        void handleTopSession(CommonResponse commonResponse);

        void handleTeamTaskList(TeamTaskListData teamTaskListData);

        void saveTeamImg(TeamImgBean teamImgBean, Bitmap bitmap);
    }

}
