/*
 * Shows one live seat's push URL and HLS pull URL, each with a copy button that passes the chosen
 * URL to the adapter's LiveItemListener. When the adapter is checkable, the row also shows the
 * seat name with a live or waiting icon, a selection image reflecting isSelect, and a name-row
 * click that reports the item and its position. The listener and the checkable mode are read from
 * the adapter once, at construction.
 */
package com.dravator.ydrm.core.holder;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.TextSpanUtils;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.work.LiveDataBean;

public class SeatHolder extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, BaseResponse> {

    private boolean moreSeat;
    MultiTypeAdapter.LiveItemListener copyClick;
    public SeatHolder(MultiTypeAdapter adapter) {
        super(adapter);
        copyClick = adapter.getLiveListener();
        // Checkable mode, captured at construction, decides which of the two layouts bindData
        // fills.
        moreSeat = adapter.isCheckable();
    }

    @Override
    public void bindData(final BaseViewHolder2 viewHolder, BaseResponse response, int position) {
        LiveDataBean liveDataBean = (LiveDataBean)response;
        if (moreSeat){
            viewHolder.getView(R.id.ll_seat_name).setVisibility(View.VISIBLE);
            // This end-time-based visibility is replaced a few steps later by the isLive-based
            // setting for the same image.
            if ((liveDataBean.getEndTime() + 3600L) < System.currentTimeMillis()){
                viewHolder.getView(R.id.iv_select_img).setVisibility(View.VISIBLE);
            }else {
                viewHolder.getView(R.id.iv_select_img).setVisibility(View.GONE);
            }

            if (liveDataBean.isLive()){
                // The icon goes into the drawable field, and setIconPrefix then puts it before the
                // seat name.
                drawable = AppUtils.getContext().getResources().getDrawable(R.mipmap.ic_pushing);
            }else {
                drawable = AppUtils.getContext().getResources().getDrawable(R.mipmap.ic_wait_push);
            }
            TextSpanUtils.setIconPrefix(viewHolder.getTextView(R.id.tv_seat_name), drawable, liveDataBean.getName(), "");
            // A live seat hides the selection image; a seat that is not live shows it.
            viewHolder.setViewVisibility(R.id.iv_select_img, liveDataBean.isLive() ? View.GONE : View.VISIBLE);
            viewHolder.getImageView(R.id.iv_select_img).setSelected(liveDataBean.isSelect());
            viewHolder.setText(R.id.tv_push_url, "推流地址：" + liveDataBean.getUrlGroup().getPushUrl());
            viewHolder.setText(R.id.tv_pull_url, "拉流地址：" + liveDataBean.getUrlGroup().getHlsUrl());
            viewHolder.getView(R.id.tv_push_copy).setOnClickListener(view -> {
                copyClick.onLiveTextChange(liveDataBean.getUrlGroup().getPushUrl());
            });
            viewHolder.getView(R.id.tv_pull_copy).setOnClickListener(view -> {
                copyClick.onLiveTextChange(liveDataBean.getUrlGroup().getHlsUrl());
            });
            viewHolder.getView(R.id.ll_seat_name).setOnClickListener(view -> {
                copyClick.onLiveItemClick(liveDataBean, position);
            });
        }else {
            viewHolder.setText(R.id.tv_push_url, "推流地址：" + liveDataBean.getUrlGroup().getPushUrl());
            viewHolder.setText(R.id.tv_pull_url, "拉流地址：" + liveDataBean.getUrlGroup().getHlsUrl());
            viewHolder.getView(R.id.tv_push_copy).setOnClickListener(view -> {
                copyClick.onLiveTextChange(liveDataBean.getUrlGroup().getPushUrl());
            });
            viewHolder.getView(R.id.tv_pull_copy).setOnClickListener(view -> {
                copyClick.onLiveTextChange(liveDataBean.getUrlGroup().getHlsUrl());
            });
        }

    }

    /**
     * Holds the icon chosen in the most recent checkable bind.
     */
    Drawable drawable;

}
