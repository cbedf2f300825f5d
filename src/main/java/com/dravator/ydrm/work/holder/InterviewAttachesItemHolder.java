/*
 * Binds one attachment cell for the interview form, using a different type-code scheme from the
 * other attachment holder. The image URL is the thumbnail when present and the path otherwise.
 * Types 0, 1 and 4 load that URL, and 1 and 4 also show the player overlay. Types 2 and 3 use
 * fixed icons, and other types show the add placeholder. Each bind sets the picture click handler,
 * so no listener from an earlier bind survives, and the delete button removes items through the
 * adapter directly.
 */
package com.dravator.ydrm.work.holder;

import android.text.TextUtils;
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

public class InterviewAttachesItemHolder extends BaseHolder<AttachAdapter, BaseViewHolder2, AttachBean> {

    /**
     * Kept so the delete button can call removeAt on the adapter rather than going through the
     * listener.
     */
    public AttachAdapter adapter;
    private AttachAdapter.AttachItemListener listener;
    private AttachAdapter.AttachCallback itemClickListener;
    private boolean isEdit;
    private ImageView iv;
    private RelativeLayout rl_bg;

    public InterviewAttachesItemHolder(AttachAdapter mAdapter) {
        super(mAdapter);
        this.isEdit = mAdapter.isEditable();
        this.listener = mAdapter.getListener();
        this.itemClickListener = mAdapter.getCallback();
        adapter = mAdapter;
    }


    @Override
    public void bindData(BaseViewHolder2 holder, AttachBean bean, final int position) {


        holder.setVisibility(R.id.iv_player, View.GONE);

        iv = (ImageView) holder.getView(R.id.iv_pic);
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

        String url;
        // TextUtils.isEmpty treats null and the empty string alike, so either one falls back to
        // the path.
        if (TextUtils.isEmpty(bean.getThumbnail())) {
            url = bean.getPath();
        } else {
            url = bean.getThumbnail();
        }

        if (bean.getType() == 0) {
            ImageLoader.loadImage(2,
                    holder.getContext(), iv, url
            );
        } else if (bean.getType() == 1) {
            ImageLoader.loadImage(2,
                    holder.getContext(), iv, url
            );
            holder.setVisibility(R.id.iv_player, View.VISIBLE);
        } else if (bean.getType() == 2) {
            iv.setImageResource(R.drawable.ic_music);
        } else if (bean.getType() == 3) {
            iv.setImageResource(R.drawable.ic_clue_file);
        } else if (bean.getType() == 4) {
            ImageLoader.loadImage(2,
                    holder.getContext(), iv, url
            );
            holder.setVisibility(R.id.iv_player, View.VISIBLE);
        } else {
            // "add attachment" placeholder item
            holder.setVisibility(R.id.iv_delete, View.GONE);
            iv.setImageResource(R.drawable.ic_add_attach);
            rl_bg.setBackgroundResource(0);
        }
        iv.setOnClickListener((v) -> {
            // Only type -1 opens the add flow; every other type, including unknown placeholder
            // types, reports onAttachChanged with the bound position.
            if (bean.getType() == -1)
                listener.onAttachClick(bean);
            else
                itemClickListener.onAttachChanged(position, bean);
        });

        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position passed to this bind, and the listener's onAttachDelete
                // is not called here.
                adapter.removeAt(position);
            }
        });
    }

}
