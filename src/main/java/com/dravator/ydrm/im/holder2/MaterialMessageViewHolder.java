/*
 * Renders a material message: a text body above a file card showing an icon, name and size, all
 * taken from the MaterialAttachment's data and its extend part. bindContentView keeps that extend
 * object in a field. onItemClick then uses it to route to the download screen, so a click carries
 * the values from the most recent bind.
 */
package com.dravator.ydrm.im.holder2;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.business.session.viewholder.FileIcons;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.dravator.ydrm.dao.model.response.im.ImMaterialExtentBean;
import com.dravator.ydrm.dao.model.response.im.ImMessageMaterialBean;
import com.dravator.ydrm.im.R;
import com.dravator.ydrm.im.attachment.MaterialAttachment;

public class MaterialMessageViewHolder extends MsgViewHolderBase {

    // attachment
    private MaterialAttachment attachment;

    // view
    private ImageView iconView;
    private TextView nameView;
    private TextView sizeView;
    private TextView contentView;
    private ImMessageMaterialBean materialBean;
    /**
     * Extend part of the last bound message. onItemClick reads it again.
     */
    private ImMaterialExtentBean extent;

    private String finalContent;


    public MaterialMessageViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_material;
    }

    @Override
    protected void inflateContentView() {
        contentView = view.findViewById(R.id.nim_message_item_text_body);
        iconView = view.findViewById(R.id.message_item_file_icon_image);
        nameView = view.findViewById(R.id.message_item_file_name_label);
        sizeView = view.findViewById(R.id.message_item_file_status_label);
    }

    @Override
    protected void bindContentView() {
        attachment = (MaterialAttachment) message.getAttachment();
        ImMessageMaterialBean data = attachment.getData();
        // The body text comes from the data itself, while the card fields all come from its extend
        // part.
        extent = data.getExtend();
        contentView.setText(data.getContent());
        nameView.setText(extent.getName());
        sizeView.setText(extent.getSize());

        // icon
        int iconResId = FileIcons.smallIcon(extent.getName());
        iconView.setImageResource(iconResId);
    }

    @Override
    protected int leftBackground() {
        return R.drawable.nim_message_left_white_bg;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_right_blue_bg;
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        // Navigates by route path rather than by class, passing the extend path, cover and name as
        // string extras. Unlike FileMessageViewHolder, no storage permission is requested first.
        // The route string has to match the one registered by the target screen.
        ARouter.getInstance().
                build("/work/FileDownloadActivity")
                .withString("downloadUrl", extent.getPath())
                .withString("fileCover", extent.getCover())
                .withString("fileName", extent.getName())
                .navigation();
    }
}
