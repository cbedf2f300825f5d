/*
 * Binds the teamwork conversation list. Each row gets an avatar, name, last message summary, time,
 * unread badge and background. The avatar comes from one of three sources in order: the team's or
 * user's icon address, then a team bitmap stored in UserCache, then a two-character text avatar.
 * Every row uses the same layout, since the item type is always 0. The pinned shading asks
 * TeamworkFragment.isTop for each row as it is bound.
 */
package com.dravator.ydrm.im.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.common.widget.AvatarView;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.holder.BaseViewHolder2;
import com.dravator.ydrm.dao.api3.UserCache;
import com.dravator.ydrm.im.R;
import com.dravator.ydrm.im.attachment.ImAttachmentHelper;
import com.dravator.ydrm.im.fragment.TeamworkFragment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Conversations of the teamwork tab: avatar (team picture made by the fragment, or the user's),
 * name, last message, time, unread count; pinned ones are shaded.
 */
public class RecentContactAdapter extends BaseMultiAdapter<RecentContact, BaseViewHolder2> {

    private final UserCache userCache;

    public RecentContactAdapter(Context context) {
        super(context);
        // Kept for the adapter's lifetime and read for team bitmaps keyed by the team's contact
        // id.
        userCache = new UserCache(context);
    }

    public void add(RecentContact item) {
        // Appends at the end by delegating to the positional add with the current size.
        add(data.size(), item);
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, int position, RecentContact item) {
        ImageView head = (ImageView) holder.getView(R.id.head_view);
        AvatarView text = (AvatarView) holder.getView(R.id.avatar_image_text);
        String icon = null;
        Bitmap teamBitmap = null;
        // Team sessions look up the team, and other sessions look up the user, both by the same
        // contact id.
        if (item.getSessionType() == SessionTypeEnum.Team) {
            Team team = NimUIKit.getTeamProvider().getTeamById(item.getContactId());
            icon = team == null ? null : team.getIcon();
            // The cached bitmap is only used when the team has no icon address, and a missing team
            // counts as no icon.
            teamBitmap = TextUtils.isEmpty(icon) ? userCache.getBitmap(item.getContactId()) : null;
        } else {
            UserInfo user = NIMClient.getService(UserService.class).getUserInfo(item.getContactId());
            icon = user == null ? null : user.getAvatar();
        }
        String name = UserInfoHelper.getUserTitleName(item.getContactId(), item.getSessionType());
        // Both views are shown or hidden on every bind because holders are reused. Without this, a
        // row could keep the other avatar kind from a previous conversation.
        boolean textHead = TextUtils.isEmpty(icon) && teamBitmap == null;
        head.setVisibility(textHead ? View.GONE : View.VISIBLE);
        text.setVisibility(textHead ? View.VISIBLE : View.GONE);
        if (textHead) {
            // Shows the last two characters of the name: "Team Alpha" gives "ha". Names of two
            // characters or fewer, and null, are used whole.
            text.setText(name == null || name.length() <= 2 ? name : name.substring(name.length() - 2));
        } else if (teamBitmap != null) {
            head.setImageBitmap(teamBitmap);
        } else {
            ImageLoader.loadImage(3, context, head, icon, 4f);
        }
        ((TextView) holder.getView(R.id.name_tv)).setText(name);
        ((TextView) holder.getView(R.id.content_tv)).setText(ImAttachmentHelper.summarizeRecent(item));
        ((TextView) holder.getView(R.id.time_tv)).setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(item.getTime())));
        TextView unread = (TextView) holder.getView(R.id.unread_tv);
        unread.setVisibility(item.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 show "99+", for example 150. A count of 0 hides the badge because of the
        // line above.
        unread.setText(item.getUnreadCount() > 99 ? "99+" : String.valueOf(item.getUnreadCount()));
        // Both colours are set on every bind so that a reused row does not keep the pinned shade.
        holder.getItemView().setBackgroundResource(TeamworkFragment.isTop(item) ? R.color.im_top_session_bg : android.R.color.white);
    }

    @Override
    public int getItemType(int position) {
        // A single type, so getLayoutId always receives 0 and returns the same layout.
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_recent_contact;
    }
}
