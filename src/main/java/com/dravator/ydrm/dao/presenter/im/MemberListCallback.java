/*
 * Handles the member list of a newly created team and starts building its merged avatar.
 * MemberListCallback sorts the members and walks the first few of them. For each one still in the
 * team, it collects the avatar URL, or the name when the avatar is empty. AvatarBitmapTask then
 * turns these into bitmaps on GroupInfoPresenter's executor. MemberListCallback2 follows the same
 * steps for TeamworkPresenter and hands its list to BitmapLoadTask on that presenter's background
 * executor. Both keep the team and the CreateTeamResult so that later stages can report the new
 * group.
 */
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

class MemberListCallback extends RequestCallbackWrapper<List<TeamMember>> {

    /**
     * Passed on unchanged to SaveBitmapCallback, which hands it to the view.
     */
    final CreateTeamResult result;
    final Team team;
    final GroupInfoPresenter presenter;

    MemberListCallback(GroupInfoPresenter groupInfoPresenter, Team team, CreateTeamResult result) {
        presenter = groupInfoPresenter;
        this.team = team;
        this.result = result;

    }

    @Override
    public void onResult(int code, List<TeamMember> resultMember, Throwable exception) {
        // Nothing happens unless the code is 200 and the list has at least one member.
        if (code == 200) {
            if (resultMember != null && resultMember.size() > 0) {
                    List<String> avatarUrls = new ArrayList<>();
                    // The SDK's list is sorted in place before the first entries are taken, so the
                    // comparator decides whose avatars appear.
                    Collections.sort(resultMember, TeamHelper.teamMemberComparator);
                    // at most four members go into the combined avatar
                    int size = resultMember.size() > 4 ? 4 : resultMember.size();
                    for (int i = 0; i < size; i++) {
                        // Members no longer in the team, and members for whom UserService has no
                        // user info, add nothing, so avatarUrls can be shorter than size.
                        if (resultMember.get(i).isInTeam() && i < resultMember.size()) {
                            UserService userService = NIMClient.getService(UserService.class);
                            UserInfo userInfo = userService.getUserInfo(resultMember.get(i).getAccount());
                            if (userInfo != null) {
                                // With no avatar the user's name is added instead, and
                                // AvatarBitmapTask later draws any entry not starting with "http"
                                // as text.
                                if (TextUtils.isEmpty(userInfo.getAvatar())) {
                                    avatarUrls.add(userInfo.getName());
                                } else {
                                    avatarUrls.add(userInfo.getAvatar());
                                }
                            }
                        }

                    }

                    final List bitmaps = new ArrayList<>();
                    // size, not avatarUrls.size(), becomes the image count. With six members where
                    // one of the first four lacks user info, three entries are loaded but the
                    // count is 4.
                    AvatarBitmapTask avatarBitmapTask = new AvatarBitmapTask(this, avatarUrls, bitmaps, size);
                    presenter.mAppExecutors.getExecutor().execute(avatarBitmapTask);
            }
        }
    }
}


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
        if (code == 200 && result != null && result.size() > 0) {
            List urls = new ArrayList<>();
            Collections.sort(result, TeamHelper.teamMemberComparator);
            // imageCount ends as the smaller of the member count and 4: seven members give 4, and
            // three give 3.
            int imageCount = 4;
            if (result.size() > imageCount) {
                imageCount = 4;
            } else {
                imageCount = result.size();
            }
            for (int i = 0; i < imageCount; i++) {
                // The same rules apply here: members not in the team or without user info are
                // skipped, and an empty avatar falls back to the name.
                if (result.get(i).isInTeam() && i < result.size()) {
                    UserInfo user = NIMClient.getService(UserService.class).getUserInfo(result.get(i).getAccount());
                    if (user != null) {
                        if (TextUtils.isEmpty(user.getAvatar())) {
                            urls.add(user.getName());
                        } else {
                            urls.add(user.getAvatar());
                        }
                    }
                }
            }
            List bitmaps = new ArrayList<>();

            // BitmapLoadTask receives the collected entries, an empty bitmaps list and imageCount,
            // and it runs on the presenter's background executor.
            BitmapLoadTask imageLoadTask = new BitmapLoadTask(this, urls, bitmaps, imageCount);
            presenter.mAppExecutors.backgroundExecutor().execute(imageLoadTask);
        }
    }

}
