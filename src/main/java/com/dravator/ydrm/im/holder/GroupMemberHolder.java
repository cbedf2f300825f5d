/*
 * Binds one team member to a grid cell: either an avatar image or a two-character text avatar,
 * plus the member's name, with the adapter's last cell turned into an add-member icon. bindData
 * gets profile data from getUserInfo(String), which checks the IM SDK's local user cache, then
 * this holder's userInfos list, and otherwise queues the account in accounts and starts an
 * asynchronous fetch. Until the profile is found, the member is drawn from its account string, and
 * the fetch callback does not redraw the cell.
 */
package com.dravator.ydrm.im.holder;

import android.text.TextUtils;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.common.widget.AvatarView;
import com.dravator.ydrm.common.widget.OvalImageView;
import com.dravator.ydrm.core.holder.BaseViewHolder2;
import com.dravator.ydrm.core.holder.BaseHolder;
import com.dravator.ydrm.im.R;
import com.dravator.ydrm.im.adapter.GroupMemberAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupMemberHolder extends BaseHolder<GroupMemberAdapter, BaseViewHolder2, TeamMember> {
    /**
     * Accounts queued for a remote profile fetch. Each miss sends the whole list, and a successful
     * callback removes every account it returned.
     */
    public List<String> accounts = new ArrayList<>();
    private OvalImageView headImg;
    private AvatarView avatarViewText;
    private NimUserInfo userInfo = null;
    private List<NimUserInfo> userInfos = new ArrayList<>();

    public GroupMemberHolder(GroupMemberAdapter ticketServiceAdapter) {
        super(ticketServiceAdapter);
    }

    /**
     * A null or empty list, or an empty account, gives false; otherwise this is true when any
     * entry's account equals the given one.
     */
    private boolean isContains(List<NimUserInfo> userInfos, String account) {
        if (userInfos != null && userInfos.size() > 0 && !TextUtils.isEmpty(account)) {
            for (NimUserInfo u : userInfos) {
                if (account.equals(u.getAccount())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void bindData(BaseViewHolder2 holder, TeamMember item, int position) {
        userInfo = null;
        userInfo = getUserInfo(item.getAccount());
        headImg = (OvalImageView) holder.getView(R.id.head_view);
        avatarViewText = (AvatarView) holder.getView(R.id.avatar_image_text);

        if (userInfo != null) {

            // The last index (getItemCount() - 1) is kept for the add-member icon, so with 5
            // items, positions 0 to 3 show members and position 4 shows the icon.
            if (position < getAdapter().getItemCount() - 1) {
                if (TextUtils.isEmpty(userInfo.getAvatar())) {
                    String userName = userInfo.getName();

                    avatarViewText.setVisibility(View.VISIBLE);
                    headImg.setVisibility(View.GONE);
                    // Only the last two characters are kept, e.g. the name "abcd" shows "cd"; a
                    // name of two or fewer characters is shown whole.
                    if (userName.length() > 2) {
                        avatarViewText.setText(userName.substring(userName.length() - 2));
                    } else {
                        avatarViewText.setText(userName);
                    }
                } else {
                    headImg.setVisibility(View.VISIBLE);
                    avatarViewText.setVisibility(View.GONE);
                    ImageLoader.loadImage(
                            3, AppUtils.getContext(), headImg, userInfo.getAvatar(),
                            4.0F);
                }
                holder.setText(R.id.name_tv, userInfo.getName());
            } else if (position == getAdapter().getItemCount() - 1) {
                headImg.setImageResource(R.drawable.ic_add_member);
                headImg.setVisibility(View.VISIBLE);
                avatarViewText.setVisibility(View.GONE);

            }
        } else {
            if (position == getAdapter().getItemCount() - 1) {
                headImg.setImageResource(R.drawable.ic_add_member);
                headImg.setVisibility(View.VISIBLE);
                avatarViewText.setVisibility(View.GONE);

            } else {
                String account = item.getAccount();

                this.avatarViewText.setCricle(false);
                // The same two-character rule is applied to the raw account, e.g. "user123" shows
                // "23".
                if (account.length() > 2) {
                    this.avatarViewText.setText(account.substring(account.length() - 2));
                } else {
                    this.avatarViewText.setText(account);
                }

                    this.avatarViewText.setCricle(false);

                this.avatarViewText.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Linear search that returns the first matching entry, or null under the same empty-input
     * rules as isContains.
     */
    private NimUserInfo getUserInfo(List<NimUserInfo> userInfos, String account) {
        if (userInfos != null && userInfos.size() > 0 && !TextUtils.isEmpty(account)) {
            for (NimUserInfo u : userInfos) {
                if (account.equals(u.getAccount())) {
                    return u;
                }
            }
        }
        return null;
    }

    /**
     * Profile resolved by the most recent bindData call, which may be null.
     */
    public NimUserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Returns null when the profile is in neither the SDK cache nor userInfos. In that case the
     * account is appended to accounts, even if it is already pending, and a fetch is started.
     */
    private NimUserInfo getUserInfo(String account) {
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
        if (userInfo != null) {
            return userInfo;
        } else {
            if (isContains(userInfos, account)) {
                userInfo = getUserInfo(userInfos, account);

            } else {
                accounts.add(account);
                NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                    @Override
                    public void onResult(int code, List<NimUserInfo> users, Throwable exception) {
                        // Only a success code with a non-empty result removes accounts from the
                        // queue; on any other outcome every queued account stays and is sent again
                        // with the next miss.
                        if (code == ResponseCode.RES_SUCCESS && !users.isEmpty()) {
                            Iterator<NimUserInfo> it = users.iterator();
                            while (it.hasNext()) {
                                NimUserInfo u = it.next();
                                accounts.remove(u.getAccount());
                            }
                        }
                    }
                });
            }

        }
        return userInfo;
    }
}
