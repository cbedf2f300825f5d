package com.dravator.ydrm.dao.presenter.im;

import android.text.TextUtils;

import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Receives the new team's member list and picks the members whose avatars make up the team
 * picture.
 */
class MemberListCallback2 extends RequestCallbackWrapper<List<TeamMember>> {
    final TeamworkPresenter presenter;
    final Team team;
    final CreateTeamResult result;

    MemberListCallback2(TeamworkPresenter presenter, Team team, CreateTeamResult result) {
        this.presenter = presenter;
        this.team = team;
        this.result = result;
    }

    @Override
    public void onResult(int code, List<TeamMember> result, Throwable exception) {
        // With a failed query or no members, no avatar is built and the chain stops here.
        if (code == 200 && result != null && result.size() > 0) {
            List urls = new ArrayList<>();
            // Sorting first makes the chosen members follow TeamHelper's member order.
            Collections.sort(result, TeamHelper.teamMemberComparator);
            // Capped at four: 6 members give 4, 3 members give 3.
            int imageCount = 4;
            if (result.size() > imageCount) {
                imageCount = 4;
            } else {
                imageCount = result.size();
            }
            for (int i = 0; i < imageCount; i++) {
                // Members who are out of the team or have no cached user info are skipped, so urls
                // can hold fewer entries than imageCount.
                if (result.get(i).isInTeam() && i < result.size()) {
                    UserInfo user = NIMClient.getService(UserService.class).getUserInfo(result.get(i).getAccount());
                    if (user != null) {
                        // A member without an avatar contributes their name, which BitmapLoadTask
                        // draws as a text avatar.
                        if (TextUtils.isEmpty(user.getAvatar())) {
                            urls.add(user.getName());
                        } else {
                            urls.add(user.getAvatar());
                        }
                    }
                }
            }
            List bitmaps = new ArrayList<>();

            BitmapLoadTask imageLoadTask = new BitmapLoadTask(this, urls, bitmaps, imageCount);
            // Image loading blocks, so it is handed to the background executor.
            presenter.mAppExecutors.backgroundExecutor().execute(imageLoadTask);
        }
    }

}
