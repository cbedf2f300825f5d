// Stand-in for NIM UIKit's default message holders (not served here): text, tips, team notices and any
// message with no registered holder, shown as one line of text.
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.helper.TeamNotificationHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView body;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        body = view.findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    protected boolean isMiddleItem() {
        return message.getMsgType() == MsgTypeEnum.tip || message.getMsgType() == MsgTypeEnum.notification;
    }

    @Override
    protected void bindContentView() {
        body.setText(text());
    }

    private String text() {
        switch (message.getMsgType()) {
            case text:
            case tip:
                return message.getContent();
            case notification:
                return TeamNotificationHelper.getTeamNotificationText(message.getSessionId(), message.getFromAccount(),
                        (NotificationAttachment) message.getAttachment());
            // In this stub, images, videos and files show as one line of text with their display
            // name; NIM UIKit has separate holders that show thumbnails and file cards.
            case image:
            case video:
            case file:
                return "[" + message.getMsgType() + "] " + ((FileAttachment) message.getAttachment()).getDisplayName();
            default:
                return message.getContent() != null ? message.getContent() : "[" + message.getMsgType() + "]";
        }
    }
}
