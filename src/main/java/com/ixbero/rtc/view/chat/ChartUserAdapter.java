/*
 * Backs the member list of a multi-party call with ChatUser entries keyed by user id. Entries are
 * created or changed through createDataIfNull, updateData, the two mute setters and
 * updateUserInfo, and removed with removeData; changes end in a full notifyDataSetChanged. convert
 * draws each entry and moves the member's SurfaceView into its item, except for the entry at
 * selectPreviewPosition, whose video stays on the main screen.
 */
package com.ixbero.rtc.view.chat;

import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixbero.rtc.R;
import com.ixbero.rtc.net.socket.message.RtcUser;

import java.util.List;

/**
 * 多人通话成员列表：每项显示成员画面（视频关闭或语音通话时显示头像）、名称和静音标记；
 * 选中项的画面在主屏上
 */
public class ChartUserAdapter extends BaseQuickAdapter<ChatUser, BaseViewHolder> {

    /**
     * Fixed for the adapter's life; only the value 2 lets items show video.
     */
    private final int callType;
    /**
     * Adapter position whose video is on the main screen; -1 means none.
     */
    private int selectPreviewPosition = -1;

    public ChartUserAdapter(int callType) {
        super(R.layout.rtc_item_chat_user);
        this.callType = callType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChatUser item) {
        holder.setText(R.id.rtc_tv_user_name, item.getUserName());
        // The mute icon is hidden while the voice stream is open.
        holder.setGone(R.id.rtc_iv_mute, item.isOpenVoiceStream());
        holder.itemView.setSelected(holder.getBindingAdapterPosition() == selectPreviewPosition);
        FrameLayout container = holder.getView(R.id.rtc_fl_user_video);
        // A recycled holder may still hold another member's surface, so the container is emptied
        // before anything is added.
        container.removeAllViews();
        SurfaceView surface = item.getCameraSurface();
        // Video shows only for callType 2 with an open video stream and a surface, and never for
        // the previewed item, because a SurfaceView can have only one parent and that one sits on
        // the main screen.
        boolean showVideo = callType == 2 && item.isOpenVideoStream() && surface != null
                && holder.getBindingAdapterPosition() != selectPreviewPosition;
        if (showVideo) {
            // Detach from the main screen or a former item first; addView throws if the view still
            // has a parent.
            if (surface.getParent() instanceof ViewGroup) {
                ((ViewGroup) surface.getParent()).removeView(surface);
            }
            // Places this small surface above other surfaces in the window, such as the main
            // preview.
            surface.setZOrderMediaOverlay(true);
            container.addView(surface, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        ImageView head = holder.getView(R.id.rtc_iv_user_head);
        // The head stands in whenever no video is shown.
        head.setVisibility(showVideo ? View.GONE : View.VISIBLE);
        // The default head covers the wait as well as a failed load or a null url.
        Glide.with(head).load(item.getUserHead()).placeholder(R.drawable.rtc_ic_default_user_head)
                .error(R.drawable.rtc_ic_default_user_head).into(head);
    }

    /**
     * Linear search by user id; TextUtils.equals treats two nulls as equal. Gives -1 when the user
     * is absent.
     */
    private int indexOf(String userId) {
        List<ChatUser> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getUserId(), userId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The entry of this user; a new one is appended when the list has none.
     */
    public ChatUser createDataIfNull(String userId) {
        int index = indexOf(userId);
        if (index >= 0) {
            return getData().get(index);
        }
        ChatUser user = new ChatUser();
        user.setUserId(userId);
        // Appended without a refresh; the mute setters call notify right after.
        getData().add(user);
        return user;
    }

    public ChatUser getUserData(int position) {
        // Positions out of range, including -1 for no preview, give null instead of throwing.
        return position >= 0 && position < getData().size() ? getData().get(position) : null;
    }

    /**
     * Replaces the entry with the same user id, or appends it.
     */
    public void updateData(ChatUser user, boolean notify) {
        int index = indexOf(user.getUserId());
        if (index >= 0) {
            // Replacing keeps the position, so selectPreviewPosition still points at the same
            // member.
            getData().set(index, user);
        } else {
            getData().add(user);
        }
        // With notify false the caller has to refresh the list itself.
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void updateDataAudioMute(String userId, boolean mute) {
        // A mute for a member not yet listed adds an entry, so the state is kept even if it
        // arrives before any other data for that member.
        createDataIfNull(userId).setOpenVoiceStream(!mute);
        notifyDataSetChanged();
    }

    public void updateDataVideoMute(String userId, boolean mute) {
        createDataIfNull(userId).setOpenVideoStream(!mute);
        notifyDataSetChanged();
    }

    public void removeData(String userId, boolean notify) {
        int index = indexOf(userId);
        if (index >= 0) {
            getData().remove(index);
            // Removing an entry above the preview shifts it up: with the preview at 3, removing
            // index 1 leaves it at 2. Removing the previewed entry itself leaves the index as it
            // was, so it then names the following entry, or lies past the end if that entry was
            // last.
            if (index < selectPreviewPosition) {
                selectPreviewPosition--;
            }
            // Nothing is refreshed when the user was not listed.
            if (notify) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Fills in the names and heads the socket reports for members already in the list.
     */
    public void updateUserInfo(List<RtcUser> users) {
        // Members not in the list are skipped; no entries are added here.
        for (RtcUser rtcUser : users) {
            int index = indexOf(rtcUser.getUserId());
            if (index >= 0) {
                ChatUser user = getData().get(index);
                // An empty name never overwrites, and the entry named "我" ("me") keeps that label.
                if (!TextUtils.isEmpty(rtcUser.getUserName()) && !"我".equals(user.getUserName())) {
                    user.setUserName(rtcUser.getUserName());
                }
                // The head is always replaced, even by null, in which case convert shows the
                // default head.
                user.setUserHead(rtcUser.getUserHead());
            }
        }
        notifyDataSetChanged();
    }

    public int getSelectPreviewPosition() {
        return selectPreviewPosition;
    }

    /**
     * No refresh here; items change only after the next notify.
     */
    public void setSelectPreviewPosition(int selectPreviewPosition) {
        this.selectPreviewPosition = selectPreviewPosition;
    }
}
