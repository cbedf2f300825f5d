/*
 * Binds one attachment cell: it resets the cell, sizes the picture, picks a picture or icon from
 * the bean's type and wires clicks to the listener and callback taken from the adapter at
 * construction. Types 1 and 3 load the cover image, and type 3 also shows the player overlay.
 * Types 2 and 4 use fixed icons, and any other type is drawn as an add placeholder with no
 * background. Editability is read once from the adapter, so for every later bind it decides both
 * delete-button visibility and where picture clicks go.
 */
package com.dravator.ydrm.work.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.ImageLayoutHelper;
import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.core.holder.BaseHolder;
import com.dravator.ydrm.core.holder.BaseViewHolder2;
import com.dravator.ydrm.dao.model.response.work.AttachBean;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.adapter.AttachAdapter;

public class AttachesItemHolder extends BaseHolder<AttachAdapter, BaseViewHolder2, AttachBean> {
    public AttachAdapter.AttachItemListener listener;
    public AttachAdapter.AttachCallback itemClickListener;
    /**
     * Copied from the adapter in the constructor, so later changes to the adapter's editable state
     * are not seen by this holder.
     */
    private boolean isEdit;
    private ImageView iv;
    private RelativeLayout rl_bg;

    public AttachesItemHolder(AttachAdapter mAdapter) {
        super(mAdapter);
        this.isEdit = mAdapter.isEditable();
        this.listener = mAdapter.getListener();
        this.itemClickListener = mAdapter.getCallback();
    }


    @Override
    public void bindData(BaseViewHolder2 holder, AttachBean bean, final int position) {


        holder.setVisibility(R.id.iv_player, View.GONE);

        iv = (ImageView) holder.getView(R.id.iv_pic);
        // Clears any listener left from an earlier bind of this view, because a listener is set
        // below only in the placeholder branch and on the read-only path.
        iv.setOnClickListener(null);
        rl_bg = (RelativeLayout) holder.getView(R.id.rl_bg);
        rl_bg.setBackground(AppUtils.getContext().getResources().getDrawable(R.drawable.shape_interview_bg));
        ImageLayoutHelper.getInstance()
                .setWidthDivByRatio(holder.getContext(),
                        iv, 3, "1:1", 70);
        if (isEdit) {
            holder.setVisibility(R.id.iv_delete, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.iv_delete, View.GONE);
        }
        if (bean.getType() == 1) {
            ImageLoader.loadImage(2,
                    holder.getContext(), iv, bean.getCover()
            );
        } else if (bean.getType() == 2) {
            iv.setImageResource(R.drawable.ic_music);
        } else if (bean.getType() == 3) {
            ImageLoader.loadImage(2,
                    holder.getContext(), iv, bean.getCover()
            );
            holder.setVisibility(R.id.iv_player, View.VISIBLE);
        } else if (bean.getType() == 4) {
            iv.setImageResource(R.drawable.ic_clue_file);
        } else {
            // "add attachment" placeholder item
            holder.setVisibility(R.id.iv_delete, View.GONE);
            iv.setImageResource(R.drawable.ic_add_attach);
            rl_bg.setBackgroundResource(0);
            // Only a type 0 placeholder reports onAttachClick; any other unknown type gets a
            // listener that does nothing.
            iv.setOnClickListener((v) -> {
                if (bean.getType() == 0)
                    listener.onAttachClick(bean);
            });
        }
        if (!isEdit) {
            // In read-only mode this replaces the placeholder listener set above on the same view,
            // so every cell, the placeholder included, reports onAttachChanged with its position.
            holder.getView(R.id.iv_pic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onAttachChanged(position, bean);
                }
            });
        }

        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAttachDelete(bean);
            }
        });
    }

}
