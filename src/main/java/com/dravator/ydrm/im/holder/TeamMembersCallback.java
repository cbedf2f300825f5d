/*
 * Handles the result of a team member query. It sorts the members, takes the first four at most,
 * and collects an avatar URL or, when there is none, the name for each member that is in the team
 * and has user info. It then hands these entries to an AvatarLoadTask on the holder's background
 * executor. A failed query or an empty member list starts nothing, and the head keeps its current
 * image.
 */
package com.dravator.ydrm.im.holder;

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

class TeamMembersCallback extends RequestCallbackWrapper<List<TeamMember>> {
    /**
     * Held so the task and the image callback can reach the holder's executor, cache and handler.
     */
    final RecentSearchTeamHolder holder;
    final Team team;

    TeamMembersCallback(RecentSearchTeamHolder holder, Team team) {
        this.holder = holder;
        this.team = team;
    }

    @Override
    public void onResult(int code, List<TeamMember> result, Throwable exception) {
        if (code == 200 && result != null && result.size() > 0) {
            List bitmaps;
            List urls = new ArrayList();
            // Sorting happens before the cap, so the comparator decides which four members appear
            // in the composite.
            Collections.sort(result, TeamHelper.teamMemberComparator);
            // Caps the number at four. For example, 7 members give 4 and 3 members give 3. This
            // number is saved as the image count even when fewer entries end up in urls.
            int count = result.size() > 4 ? 4 : result.size();
            for (int i = 0; i < count; i++) {
                if (result.get(i).isInTeam() && i < result.size()) {
                    // 创建群名称头像
                    UserInfo userInfo =
                            NIMClient.getService(UserService.class).getUserInfo(result.get(i).getAccount());
                    if (userInfo != null) {
                        if (TextUtils.isEmpty(userInfo.getAvatar())) {
                            // A name is added instead of a URL, and AvatarLoadTask later draws it
                            // as a text avatar because it does not start with "http".
                            urls.add(userInfo.getName());
                        } else {
                            urls.add(userInfo.getAvatar());
                        }
                        // 获取到用户信息，才加入
                    }
                }
            }
            // Starts empty; AvatarLoadTask fills it in the same order as urls.
            bitmaps = new ArrayList();
            AvatarLoadTask loadHeadTask = new AvatarLoadTask(this, urls, bitmaps, count);
            holder.mAppExecutors.backgroundExecutor().execute(loadHeadTask);
        }
    }
}
