/*
 * Handles the team member query result by picking up to four members and mapping each to an avatar
 * URL or, if it has none, a name. It then starts an AvatarLoadTask on the fragment's background
 * executor. The task and its save callback reach the fragment and team through this object.
 */
package com.dravator.ydrm.im.fragment;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class TeamMemberQueryCallback extends RequestCallbackWrapper<List<TeamMember>> {
    final TeamworkFragment fragment;
    final Team team;

    TeamMemberQueryCallback(TeamworkFragment fragment, Team team) {
        this.fragment = fragment;
        this.team = team;

    }

    @Override
    public void onResult(int code, List<TeamMember> teamMembers, Throwable throwable) {
        // Only a code of 200 with a non-empty member list goes on; anything else leaves the avatar
        // unchanged.
        if (code != 200 || teamMembers == null || teamMembers.size() <= 0) {
            return;
        }
        List urlBeans = new ArrayList();
        // Sorting before truncation decides which four members appear in the avatar.
        Collections.sort(teamMembers, TeamHelper.teamMemberComparator);
        // 最多取前 4 个成员拼接群头像
        int size = teamMembers.size() > 4 ? 4 : teamMembers.size();
        for (int i = 0; i < size; i++) {
            // Members not in the team, or whose getUserInfo returns null, are skipped, so urlBeans
            // can hold fewer entries than size; for example, 6 members with one left gives size 4
            // but 3 entries.
            if (teamMembers.get(i).isInTeam() && i < teamMembers.size()) {
                String mqttAccount = teamMembers.get(i).getAccount();
                UserInfo imUserInfo = NIMClient.getService(UserService.class).getUserInfo(mqttAccount);
                if (imUserInfo != null) {
                    if (TextUtils.isEmpty(imUserInfo.getAvatar())) {
                        urlBeans.add(imUserInfo.getName());
                    } else {
                        urlBeans.add(imUserInfo.getAvatar());
                    }
                }
            }
        }


        final List<Bitmap> bitmaps = new ArrayList<>();

        AvatarLoadTask avatarLoadTask = new AvatarLoadTask(this, urlBeans, bitmaps, size);
        // Runs on the background executor because the task blocks on Glide downloads.
        fragment.mAppExecutors.getBackgroundExecutor().execute(avatarLoadTask);
    }
}
