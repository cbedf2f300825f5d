/*
 * Shows a team chat session. It builds the input panel's action list from the team's server-side
 * extension JSON, and it allows sending only to members of the team. getActionList calls
 * getTaskInfo, which looks up the team by sessionId, parses the team's extension string into a
 * TeamworkTaskInfo and passes it to setTaskInfo. When the task has content, a material action goes
 * first and the task detail view is shown. isAllowSendMessage reuses the cached team field and
 * reloads it from the team provider only when it is null.
 */
package com.dravator.ydrm.im.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.dravator.ydrm.common.http.JsonUtils;
import com.dravator.ydrm.dao.model.response.im.TeamworkTaskInfo;
import com.dravator.ydrm.im.chat.action.FileAction;
import com.dravator.ydrm.im.chat.action.MaterialAction;
import com.dravator.ydrm.im.chat.action.PhotoAction;
import com.dravator.ydrm.im.chat.action.VideoAction;

import java.util.ArrayList;
import java.util.List;

public class GroupChatDetailFragment extends ChatDetailFragment{

    private Team team;

    /**
     * Stores the contact id and session type as fragment arguments, so they survive when the
     * fragment is recreated.
     */
    public static GroupChatDetailFragment newInstance(String id, SessionTypeEnum type) {
        GroupChatDetailFragment fragment = new GroupChatDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("contact_id", id);
        bundle.putSerializable("extra_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected List<BaseAction> getActionList() {

        List<BaseAction> actions = new ArrayList<>();
        // Each call reads the team again and reparses its extension. With null content only the
        // file, photo and video actions are offered; otherwise MaterialAction leads the list.
        if(getTaskInfo().getContent() == null){
            actions.add(new FileAction());
            actions.add(new PhotoAction());
            actions.add(new VideoAction());
        }else{
            actions.add(new MaterialAction());
            actions.add(new FileAction());
            actions.add(new PhotoAction());
            actions.add(new VideoAction());
            setTaskDetailTvVisiable(View.VISIBLE);
        }
        // Actions from the session customization are appended after the built-in ones, so the
        // built-in actions keep the first positions.
        SessionCustomization customization = this.customization;
        if (customization != null) {
            ArrayList<BaseAction> list = customization.actions;
            if (list != null) {
                actions.addAll(list);
            }
        }
        return actions;
    }

    /**
     * Overwrites the team field as a side effect and hands the result to the parent through
     * setTaskInfo. An unknown team or an empty extension string yields a fresh, empty
     * TeamworkTaskInfo.
     */
    public TeamworkTaskInfo getTaskInfo() {
        team = NimUIKit.getTeamProvider().getTeamById(sessionId);
        TeamworkTaskInfo taskInfo = new TeamworkTaskInfo();
        if(team != null && !TextUtils.isEmpty(team.getExtServer())){
            taskInfo = JsonUtils.fromJson(team.getExtServer(), TeamworkTaskInfo.class);
        }
        setTaskInfo(taskInfo);

        return taskInfo;
    }

    @Override
    public boolean isAllowSendMessage(final IMMessage message) {
        if(team==null){
            team = NimUIKit.getTeamProvider().getTeamById(sessionId);
        }
        // Sending needs a resolved team, membership through isMyTeam, and the parent's checks.
        // Short-circuiting means the parent check runs only for teams the user belongs to.
        return team != null && team.isMyTeam() && super.isAllowSendMessage(message);
    }

    /**
     * Lets a caller supply the team directly; the next getTaskInfo call replaces it with the
     * provider's copy.
     */
    public void setTeam(Team team){
        this.team = team;
    }
}
