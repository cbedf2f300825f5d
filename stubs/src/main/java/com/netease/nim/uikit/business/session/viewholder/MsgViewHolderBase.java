// Stand-in for NIM UIKit's MsgViewHolderBase (not served here): a message row's frame (avatar, name, bubble,
// send status) around the content a subclass inflates and binds.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    /** The whole row; the content's views are found in it. */
    protected View view;
    protected IMMessage message;
    private LinearLayout body;
    private TextView leftAvatar, rightAvatar, nameView, statusView;
    private FrameLayout content;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected int leftBackground() {
        return R.drawable.nim_message_bubble_left;
    }

    protected int rightBackground() {
        return R.drawable.nim_message_bubble_right;
    }

    /** Tips and notifications sit in the middle, without avatars. */
    protected boolean isMiddleItem() {
        return false;
    }

    protected boolean isShowBubble() {
        return true;
    }

    protected void onItemClick() {
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    public BaseMultiItemFetchLoadAdapter getMsgAdapter() {
        return adapter;
    }

    public final View create(ViewGroup parent) {
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(R.layout.nim_message_item, parent, false);
        body = view.findViewById(R.id.message_item_body);
        leftAvatar = view.findViewById(R.id.message_item_portrait_left);
        rightAvatar = view.findViewById(R.id.message_item_portrait_right);
        nameView = view.findViewById(R.id.message_item_nickname);
        statusView = view.findViewById(R.id.message_item_status);
        content = view.findViewById(R.id.message_item_content);
        LayoutInflater.from(context).inflate(getContentResId(), content, true);
        inflateContentView();
        content.setOnClickListener(v -> onItemClick());
        View.OnClickListener avatarClick = v -> {
            if (NimUIKit.getSessionListener() != null) {
                NimUIKit.getSessionListener().onAvatarClicked(context, message);
            }
        };
        leftAvatar.setOnClickListener(avatarClick);
        rightAvatar.setOnClickListener(avatarClick);
        return view;
    }

    public final void bind(IMMessage m) {
        message = m;
        boolean middle = isMiddleItem();
        boolean in = isReceivedMessage();
        String name = UserInfoHelper.getUserName(m.getFromAccount());
        body.setGravity(middle ? Gravity.CENTER_HORIZONTAL : in ? Gravity.START : Gravity.END);
        leftAvatar.setVisibility(!middle && in ? View.VISIBLE : View.GONE);
        rightAvatar.setVisibility(!middle && !in ? View.VISIBLE : View.GONE);
        // Avatars in this stub are text views that show the first character of the sender's name;
        // NIM UIKit loads the user's avatar image.
        String initial = name == null || name.isEmpty() ? "?" : name.substring(0, 1);
        leftAvatar.setText(initial);
        rightAvatar.setText(initial);
        nameView.setVisibility(!middle && in && m.getSessionType() == SessionTypeEnum.Team ? View.VISIBLE : View.GONE);
        nameView.setText(name);
        content.setBackgroundResource(middle || !isShowBubble() ? 0 : in ? leftBackground() : rightBackground());
        MsgStatusEnum status = m.getStatus();
        // Send state shows as text in this stub; NIM UIKit shows a progress spinner while a
        // message is sending and an alert icon on failure.
        statusView.setVisibility(!in && (status == MsgStatusEnum.sending || status == MsgStatusEnum.fail) ? View.VISIBLE : View.GONE);
        statusView.setText(status == MsgStatusEnum.fail ? R.string.nim_msg_failed : R.string.nim_msg_sending);
        bindContentView();
    }
}
