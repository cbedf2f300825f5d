/*
 * Binds a NewLiveDataBean row: the title with a state icon appended, plus the begin time. State 1
 * and state 2 each have their own icon, and any other value, including 0, falls back to the
 * playback icon. A null item leaves the row as it was.
 */
package com.dravator.ydrm.core.holder;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.TextSpanUtils;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.work.LiveItemData;
import com.dravator.ydrm.dao.model.response.work.NewLiveDataBean;

public class LiveHolder<T> extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, BaseResponse> {
    /**
     * Holds the icon picked on the latest bind; it is reassigned before each use, so nothing
     * carries over between rows.
     */
    Drawable drawable;

    public LiveHolder(MultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, BaseResponse item, int position) {
        NewLiveDataBean liveDataBean = (NewLiveDataBean) item;
        if (liveDataBean != null) {
            // Only the bean itself is null-checked; its nested data must be non-null.
            LiveItemData data = liveDataBean.getData();
            if (data.getState() == 1) {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.mipmap.ic_live_notice);
            } else if (data.getState() == 2) {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.mipmap.ic_pushing);
            } else {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.mipmap.ic_playback);
            }
            // The icon goes after the title, with an empty trailing string.
            TextSpanUtils.setIconSuffix(holder.getTextView(R.id.tv_item_title), drawable, data.getTitle(), "");
            holder.setText(R.id.tv_time, data.getBegintime());
        }
    }

}
