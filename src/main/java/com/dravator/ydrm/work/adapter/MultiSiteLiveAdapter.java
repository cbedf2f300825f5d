/*
 * Binds LiveItemData to the rows of the sub-venue live list. Each row shows the title, the
 * creator, the HLS play URL and the push URL, with copy buttons for both URLs and a start-live
 * button. Every click is passed to an optional LiveActionListener, and nothing happens while none
 * is set.
 */
package com.dravator.ydrm.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.ydrm.dao.model.response.work.LiveItemData;
import com.dravator.ydrm.work.R;

import org.jetbrains.annotations.NotNull;

/**
 * 功能描述：分会场直播适配器
 */
public class MultiSiteLiveAdapter extends BaseQuickAdapter<LiveItemData, BaseViewHolder> {
    private LiveActionListener listener;

    public MultiSiteLiveAdapter() {
        super(R.layout.item_multi_site_live);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder holder, LiveItemData liveItem) {
        TextView tvMultiSiteName = holder.getView(R.id.tv_multi_site_name);
        TextView tvMultiSiteCreator = holder.getView(R.id.tv_multi_site_creator);
        TextView tvStartLive = holder.getView(R.id.tv_multi_site_push);
        TextView tvLiveStreamingUrl = holder.getView(R.id.tv_live_streaming_url);
        TextView tvPushUrl = holder.getView(R.id.tv_push_url);
        ImageView ivCopyLiveUrl = holder.getView(R.id.iv_copy_live_url);
        ImageView ivCopyPushUrl = holder.getView(R.id.iv_copy_push_url);
        tvMultiSiteName.setText(liveItem.getTitle());
        tvMultiSiteCreator.setText(String.format("创建人：%s", liveItem.getUserName()));
        //直播类型为3时隐藏开始直播按钮
        if (liveItem.getLiveType() == 3) {
            tvStartLive.setVisibility(View.GONE);
        } else {
            tvStartLive.setVisibility(View.VISIBLE);
        }
        // The handler is attached even when the button is hidden, and a hidden view receives no
        // clicks. The lambda captures this bind's item, so a recycled row reports the item it now
        // shows.
        tvStartLive.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStartLiveClick(liveItem);
            }
        });
        tvLiveStreamingUrl.setText(liveItem.getPlayUrlHls());
        tvPushUrl.setText(liveItem.getPushUrl());
        // Both copy buttons pass the text currently shown in their TextView rather than reading
        // the item again.
        ivCopyLiveUrl.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCopyClick(tvLiveStreamingUrl.getText().toString());
            }
        });
        ivCopyPushUrl.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCopyClick(tvPushUrl.getText().toString());
            }
        });
    }

    /**
     * The listener is read when a click happens, so it can be set after rows are already bound.
     */
    public void setOnLiveClickListener(LiveActionListener listener) {
        this.listener = listener;
    }

    public interface LiveActionListener {
        void onCopyClick(String content);

        void onStartLiveClick(LiveItemData liveItemData);
    }
}
