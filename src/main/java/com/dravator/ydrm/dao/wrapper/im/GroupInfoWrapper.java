/*
 * Contract between a group-info screen and its presenter. The presenter loads a team and its
 * members, adds members, creates a group from org contacts, pins a session and deletes a main
 * task. The view receives each outcome through a matching handle callback, with separate failure
 * callbacks for loading the group, loading members and creating a group.
 */
package com.dravator.ydrm.dao.wrapper.im;

import android.graphics.Bitmap;

import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.dao.db.modle.TeamImgBean;
import com.dravator.ydrm.dao.model.params.im.AddGroupMemberParams;
import com.dravator.ydrm.dao.model.params.im.DelTaskMainParams;
import com.dravator.ydrm.dao.model.response.work.OrgContactBean;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

import java.util.List;

public interface GroupInfoWrapper {

    interface Presenter extends IBasePresenter {
        void getGroup(String teamId);

        void addGroupMember(AddGroupMemberParams params);

        void getGroupMembers(String teamId);

        void createGroup(List<OrgContactBean> list);

        /**
         * top is an int flag passed with the session id; the outcome comes back through
         * handleTopSession as a CommonResponse.
         */
        void topSession(String id, int top);

        void delTaskMain(DelTaskMainParams params);
    }

    interface View extends IBaseView<GroupInfoWrapper.Presenter> {
        void handleGetGroupResult(Team team);

        void handleGetGroupFailed(String msg);

        void handleGetGroupMembers(List<TeamMember> members);

        void handleGetGroupMembersFailed(String msg);

        void handleAddMemberResult();

        void handleCreateGroupResult(CreateTeamResult createTeamResult);

        /**
         * Group creation failure arrives as an int code, whereas the get-group and get-members
         * failures carry a message string.
         */
        void handleCreateGroupFailed(int code);

        void handleTopSession(CommonResponse commonResponse);

        void handleDelTaskMain();

        /**
         * Callback that receives a team image record together with its bitmap.
         */
        void saveTeamImg(TeamImgBean teamImgBean, Bitmap bitmap);
    }

}
