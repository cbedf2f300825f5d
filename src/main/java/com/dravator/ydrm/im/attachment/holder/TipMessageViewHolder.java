/*
 * Draws a tip-type chat message as a plain centered label in the message list. The UIKit base
 * class inflates the layout named by getContentResId, then calls inflateContentView to find the
 * label and bindContentView to fill it. isMiddleItem returning true places the row in the middle
 * without an avatar or a bubble.
 */
package com.dravator.ydrm.im.attachment.holder;

import android.widget.TextView;

import com.dravator.ydrm.im.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * Tip messages: their text in the middle of the list, without avatar or bubble.
 */
public class TipMessageViewHolder extends MsgViewHolderBase {

    private TextView tipView;

    public TipMessageViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_message_item_tip;
    }

    @Override
    protected void inflateContentView() {
        // Runs before bindContentView, which relies on tipView being set here.
        tipView = view.findViewById(R.id.message_item_tips_label);
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected void bindContentView() {
        tipView.setText(message.getContent());
    }
}
