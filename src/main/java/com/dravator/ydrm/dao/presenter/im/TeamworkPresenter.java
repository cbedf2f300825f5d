/*
 * Loads recent conversations from the IM SDK, drops team sessions the user does not belong to,
 * passes the rest to the view and then requests the team task list through the app's request
 * pipeline. It also creates a team from chosen contacts, posts a tip message into it and starts
 * the avatar path, whose member query result goes to MemberListCallback2 and from there through
 * BitmapLoadTask and SaveTeamImageCallback. Server replies come back through the two handleReply
 * overloads and are matched by logic class name. start() gives the view this presenter before
 * onStart is called with the context.
 */
package com.dravator.ydrm.dao.presenter.im;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.util.AppExecutors;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.logic.im.QueryRecentContactsLogic;
import com.dravator.ydrm.dao.logic.im.TeamTaskListLogic;
import com.dravator.ydrm.dao.logic.im.TeamTopLogic;
import com.dravator.ydrm.dao.model.params.im.TeamSetTopParams;
import com.dravator.ydrm.dao.model.params.im.TeamTaskListParams;
import com.dravator.ydrm.dao.model.response.im.TeamTaskListData;
import com.dravator.ydrm.dao.model.response.work.OrgContactBean;
import com.dravator.ydrm.dao.wrapper.im.TeamworkWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TeamworkPresenter extends RequestPresenter implements TeamworkWrapper.Presenter {
    /**
     * SaveTeamImageCallback reaches the view through this field.
     */
    public TeamworkWrapper.View mView;

    public AppExecutors mAppExecutors;

    public TeamworkPresenter(Context context, TeamworkWrapper.View view) {
        super(context);
        mView = view;
        mAppExecutors = new AppExecutors();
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
    public void queryRecentContacts() {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable e) {
                        // Any code other than 200 is ignored, so neither view callback fires.
                        if (code == 200) {
                            // recents参数即为最近联系人列表（最近会话列表）
                            if (recents != null && !recents.isEmpty()) {
                                // Removal goes through the iterator so the list can change while
                                // it is walked; removing through the list inside the loop would
                                // throw ConcurrentModificationException.
                                Iterator<RecentContact> it = recents.iterator();
                                while (it.hasNext()) {
                                    RecentContact recent = it.next();
                                    if (SessionTypeEnum.Team == recent.getSessionType()) {
                                        // isMineTeam returns false when the team is not cached
                                        // locally, so such a session is removed here at once and a
                                        // background fetch handles it later.
                                        if (!isMineTeam(recent)) {
                                            it.remove();
                                        }
                                    }
                                }
                                mView.handleQueryRecentContacts(recents);
                                // 获取群组任务列表
                                getTaskList(new TeamTaskListParams());

                            } else {
                                mView.handleNoRecentContacts();
                            }
                        }
                    }
                });
    }

    @Override
    public void topSession(String contactId, int topStatus) {
        TeamSetTopParams params = new TeamSetTopParams();
        params.setTaskId(contactId);
        params.setTopStatus(topStatus);
        // The contact id is stored in the params' task-id field; the reply arrives in handleReply
        // under TeamTopLogic.
        request(params, "team_top_list", TeamTopLogic.class);
    }

    @Override
    public void getTaskList(TeamTaskListParams params) {
        request(params, "team_task_list", TeamTaskListLogic.class);
    }

    @Override
    public void createGroup(List<OrgContactBean> orgContactBeans) {
        TeamTypeEnum typeEnum = TeamTypeEnum.Normal;
        HashMap<TeamFieldEnum, Serializable> fields = new HashMap<TeamFieldEnum, Serializable>();
        fields.put(TeamFieldEnum.Name, getGroupName(orgContactBeans));
        fields.put(TeamFieldEnum.Extension, "normal");
        // Invitees join without having to accept, and every member may invite others and update
        // the team's info.
        fields.put(TeamFieldEnum.BeInviteMode, TeamBeInviteModeEnum.NoAuth);
        fields.put(TeamFieldEnum.TeamUpdateMode, TeamUpdateModeEnum.All);
        fields.put(TeamFieldEnum.InviteMode, TeamInviteModeEnum.All);

        NIMClient.getService(TeamService.class).createTeam(fields, typeEnum, "", getMemberIds(orgContactBeans))
                .setCallback(new RequestCallbackWrapper<CreateTeamResult>() {
                    @Override
                    public void onResult(int code, CreateTeamResult result, Throwable e) {

                        if (code == 200) {
                            //创建成功
                            IMMessage message2 = MessageBuilder.createTipMessage(result.getTeam().getId(), SessionTypeEnum.Team);
                            message2.setContent("你已经加入群组");
                            NIMClient.getService(MsgService.class).sendMessage(message2, false).setCallback(new RequestCallbackWrapper<Void>() {
                                @Override
                                public void onResult(int code, Void result, Throwable exception) {

                                }
                            });

                            // On success the view is told only at the end of the avatar chain, in
                            // SaveTeamImageCallback; only the failure path reports directly.
                            creatTeamHeadImg(result);

                        } else {
                            mView.handleCreateGroupFailed(code);
                        }
                    }
                });
    }

    //头像
    public void creatTeamHeadImg(CreateTeamResult result) {
        Team team = result.getTeam();
        String tid = team.getId();
        // 调用群成员查询接口
        NIMClient.getService(TeamService.class).queryMemberList(tid).setCallback(new MemberListCallback2(this, team, result));
    }

    /**
     * Joins usernames with "、" until the running concatenation of names, without separators,
     * exceeds 10 characters; the name that crosses the limit is appended and the rest are dropped,
     * while the last name is always appended. Example: "Alexander", "Bo", "Cy" gives length 9, so
     * "Alexander、"; then "AlexanderBo" is 11, over 10, so "Bo" is appended and the loop stops:
     * "Alexander、Bo". An empty list yields "".
     */
    private String getGroupName(List<OrgContactBean> orgContactBeans) {
        StringBuilder sb = new StringBuilder();
        StringBuilder sbName = new StringBuilder();
        for (int i = 0; i < orgContactBeans.size(); i++) {
            String userName = orgContactBeans.get(i).getUsername();
            sbName.append(userName);
            if (i < orgContactBeans.size() - 1) {
                if (sbName.length() > 10) {
                    sb.append(userName);
                    break;
                } else {
                    sb.append(userName);
                    sb.append("、");
                }
            } else {
                sb.append(userName);
            }
        }
        return sb.toString();
    }

    /**
     * Each accid is lowercased; a null accid throws NullPointerException.
     */
    private List<String> getMemberIds(List<OrgContactBean> orgContactBeans) {
        List<String> accidList = new ArrayList<>();
        for (OrgContactBean bean : orgContactBeans) {
            accidList.add(bean.getAccid().toLowerCase());
        }
        return accidList;
    }

    @Override
    protected void handleReply(Bundle data) {
        if (data != null) {
            // The class loader lets the bundle unparcel the app's classes stored under "ret".
            data.setClassLoader(context.getClassLoader());
            String eventLogic = data.getString("request_logic");
            if (QueryRecentContactsLogic.class.getName().equals(eventLogic)) {
                // Filtered the same way as queryRecentContacts, but this path does not request the
                // task list afterwards.
                List<RecentContact> list = (List) data.getParcelable("ret");
                if (list != null && list.size() > 0) {
                    Iterator<RecentContact> it = list.iterator();
                    while (it.hasNext()) {
                        RecentContact recent = it.next();
                        if (SessionTypeEnum.Team == recent.getSessionType()) {
                            if (!isMineTeam(recent)) {
                                it.remove();
                            }
                        }
                    }

                    mView.handleQueryRecentContacts(list);
                } else {
                    mView.handleNoRecentContacts();
                }
            } else {
                super.handleReply(data);
            }
        }
    }


    /**
     * Answers from the local team cache when the team is there. Otherwise it returns false at
     * once, and a background fetch calls delTeam only when the fetched team exists and is not the
     * user's; a fetched team that is the user's triggers nothing, though the caller has already
     * removed its session.
     */
    public boolean isMineTeam(final RecentContact contact) {
        String contactId = contact.getContactId();
        Team team = NimUIKit.getTeamProvider().getTeamById(contactId);

        // 本地没有群信息时从服务器获取，不是自己的群就删除该会话
        if (team != null) {
            return team.isMyTeam();
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(contactId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team team, int code) {
                    if (success && team != null && !team.isMyTeam()) {
                        mView.delTeam(contact);
                    }
                }
            });
        }
        return false;
    }

    @Override
    protected <T extends BaseResponse> void handleReply(String logic, T response) {
        // Task-list replies reach the view only with status 200, while top-session replies are
        // passed on whatever their status.
        if (TextUtils.equals(logic, TeamTaskListLogic.class.getName())) {
            if (response.status == 200) {
                mView.handleTeamTaskList((TeamTaskListData) response);
            }
        } else if (TextUtils.equals(logic, TeamTopLogic.class.getName())) {
            mView.handleTopSession((CommonResponse) response);
        }
    }


}
