/*
 * A topic picker list built on BaseMultiItemAdapter. It registers view type 1 with the
 * item_choose_topic layout and ChooseTopicHolder, sends every topic to that type, and returns the
 * same key for every topic.
 */
package com.dravator.ydrm.core.adapter;

import android.content.Context;

import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.holder.BaseViewHolder2;
import com.dravator.ydrm.core.holder.ChooseTopicHolder;
import com.dravator.ydrm.dao.model.response.work.TopicBean;

public class TopicAdapter extends BaseMultiItemAdapter<TopicBean, BaseViewHolder2> {
    public TopicAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_choose_topic, ChooseTopicHolder.class);
    }

    @Override
    protected String getItemKey(TopicBean item) {
        return "";
    }

    @Override
    protected int getViewType(TopicBean listBean) {
        return 1;
    }
}
