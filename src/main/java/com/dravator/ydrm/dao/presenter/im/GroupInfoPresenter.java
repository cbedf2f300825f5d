/*
 * Drives a group info screen. It creates a group in the NIM SDK, loads a group and its members,
 * and sends add-member, delete-task and pin requests through RequestPresenter. Group creation is a
 * chain: createGroup asks the SDK to create the team, creatTeamHeadImg queries its members with
 * MemberListCallback, that callback runs AvatarBitmapTask on mAppExecutors, and SaveBitmapCallback
 * saves the merged avatar and reports the new group to the view. Server replies to the requests
 * return through handleReply, matched by logic class name.
 */
package com.dravator.ydrm.dao.presenter.im;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.util.AppExecutors;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.im.AddGroupMemberLogic;
import com.dravator.ydrm.dao.logic.im.DelTaskMainLogic;
import com.dravator.ydrm.dao.logic.im.TeamTopLogic;
import com.dravator.ydrm.dao.model.params.im.AddGroupMemberParams;
import com.dravator.ydrm.dao.model.params.im.DelTaskMainParams;
import com.dravator.ydrm.dao.model.params.im.TeamSetTopParams;
import com.dravator.ydrm.dao.model.response.work.OrgContactBean;
import com.dravator.ydrm.dao.wrapper.im.GroupInfoWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class GroupInfoPresenter extends RequestPresenter implements GroupInfoWrapper.Presenter {
    GroupInfoWrapper.View mView;
    /**
     * Read by MemberListCallback, which runs AvatarBitmapTask on its executor.
     */
    public AppExecutors mAppExecutors;

    public GroupInfoPresenter(Context context, GroupInfoWrapper.View teamMemberView) {
        super(context);
        this.mView = teamMemberView;
        mAppExecutors = new AppExecutors();
    }

    /**
     * Joins user names with "、". For A, B and C the result is "A、B、C", a single name gives just
     * that name, and an empty list gives an empty string.
     */
    private String getGroupName(List<OrgContactBean> orgContactBeanList) {
        StringBuilder groupNameBuilder = new StringBuilder();
        for (int i = 0; i < orgContactBeanList.size(); i++) {
            if (i < orgContactBeanList.size() - 1) {
                groupNameBuilder.append(orgContactBeanList.get(i).getUsername() + "、");
            } else {
                groupNameBuilder.append(orgContactBeanList.get(i).getUsername());
            }
        }
        return groupNameBuilder.toString();
    }

    /**
     * Account ids are lowercased before they are sent to createTeam.
     */
    private List<String> getMemberIds(List<OrgContactBean> orgContactBeanList) {
        List<String> memberAccids = new ArrayList<>();
        for (OrgContactBean orgContactBean : orgContactBeanList) {
            memberAccids.add(orgContactBean.getAccid().toLowerCase());
        }
        return memberAccids;
    }

    /**
     * handleCreateGroupResult is reached only through MemberListCallback and SaveBitmapCallback.
     * It therefore waits until the merged avatar is ready, and it needs a successful, non-empty
     * member query.
     */
    public void creatTeamHeadImg(final CreateTeamResult result) {
        Team team = result.getTeam();
        NIMClient.getService(TeamService.class).queryMemberList(team.getId()).setCallback(new MemberListCallback(this, team, result));
    }

    @Override
    public void addGroupMember(AddGroupMemberParams param) {
        request(param, "add_group_member", AddGroupMemberLogic.class);
    }

    @Override
    public void createGroup(List<OrgContactBean> orgContactBeanList) {
        TeamTypeEnum teamType = TeamTypeEnum.Advanced;
        HashMap<TeamFieldEnum, Serializable> fields = new HashMap<>();
        // The group is named after the chosen contacts and uses the SDK's All invite and update
        // modes with the NoAuth be-invite mode.
        fields.put(TeamFieldEnum.Name, getGroupName(orgContactBeanList));
        fields.put(TeamFieldEnum.Extension, "normal");
        fields.put(TeamFieldEnum.BeInviteMode, TeamBeInviteModeEnum.NoAuth);
        fields.put(TeamFieldEnum.TeamUpdateMode, TeamUpdateModeEnum.All);
        fields.put(TeamFieldEnum.InviteMode, TeamInviteModeEnum.All);
        fields.put(TeamFieldEnum.BeInviteMode, TeamBeInviteModeEnum.NoAuth);
        NIMClient.getService(TeamService.class).createTeam(fields, teamType, "",
                getMemberIds(orgContactBeanList)).setCallback(new RequestCallbackWrapper<CreateTeamResult>() {
            @Override
            public void onResult(int code, CreateTeamResult result, Throwable exception) {
                // Only code 200 continues to the avatar step; any other code goes to
                // handleCreateGroupFailed with that code.
                if (code == 200) {
                    creatTeamHeadImg(result);
                } else {
                    mView.handleCreateGroupFailed(code);
                }
            }
        });
    }

    @Override
    public void delTaskMain(DelTaskMainParams param) {
        request(param, "del_task_main", DelTaskMainLogic.class);
    }

    @Override
    public void getGroup(String tid) {
        // queryTeam is tried first, and any code other than 200 falls back to getGroupFromServer
        // with the same id.
        NIMClient.getService(TeamService.class).queryTeam(tid).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team result, Throwable exception) {
                if (200 == code) {
                    mView.handleGetGroupResult(result);
                } else {
                    getGroupFromServer(tid);
                }
            }
        });
    }

    /**
     * Uses searchTeam. On failure the view gets the code with the exception message appended
     * directly, or the code alone when there is no exception.
     */
    public void getGroupFromServer(String id) {
        NIMClient.getService(TeamService.class).searchTeam(id).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team result, Throwable exception) {
                if (200 == code) {
                    mView.handleGetGroupResult(result);
                } else {
                    mView.handleGetGroupFailed(code + (exception != null ? exception.getMessage() : ""));
                }
            }
        });
    }

    @Override
    public void getGroupMembers(String id) {
        NIMClient.getService(TeamService.class).queryMemberList(id).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {

            @Override
            public void onResult(int code, List<TeamMember> result, Throwable exception) {
                if (code == 200) {
                    List<TeamMember> teamMemberList = new ArrayList<>();
                    // Only members still in the team are kept, sorted with the UI kit comparator.
                    // A null or empty result is reported as a failure carrying "200", but if every
                    // member has left, the view gets an empty list instead.
                    if (result != null && result.size() > 0) {
                        for (TeamMember member : result) {
                            if (member.isInTeam()) {
                                teamMemberList.add(member);
                            }
                        }
                        Collections.sort(teamMemberList, TeamHelper.teamMemberComparator);
                        mView.handleGetGroupMembers(teamMemberList);
                    } else {
                        mView.handleGetGroupMembersFailed(String.valueOf(code));
                    }
                } else {
                    mView.handleGetGroupMembersFailed(String.valueOf(code));
                }
            }
        });
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String logicName, T response) {
        // Add-member and delete-task replies go to their view handler on _success, and otherwise
        // to handleError with the response code and body.
        if (AddGroupMemberLogic.class.getName().equals(logicName)) {
            if (response._success) {
                mView.handleAddMemberResult();
            } else {
                mView.handleError(AddGroupMemberLogic.class, response._responseCode, response._response);
            }
        } else if (DelTaskMainLogic.class.getName().equals(logicName)) {
            if (response._success) {
                mView.handleDelTaskMain();
            } else {
                mView.handleError(DelTaskMainLogic.class, response._responseCode, response._response);
            }
        } else if (TextUtils.equals(logicName, TeamTopLogic.class.getName())) {
            // Pin replies are passed on, cast to CommonResponse, whether or not they succeeded.
            mView.handleTopSession((CommonResponse) response);
        }
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void topSession(String id, int top) {
        // id is sent as the task id and top as the pin status; the reply returns through
        // handleReply under TeamTopLogic.
        TeamSetTopParams teamSetTopParams = new TeamSetTopParams();
        teamSetTopParams.setTaskId(id);
        teamSetTopParams.setTopStatus(top);
        request(teamSetTopParams, "team_top_list", TeamTopLogic.class);
    }

}
