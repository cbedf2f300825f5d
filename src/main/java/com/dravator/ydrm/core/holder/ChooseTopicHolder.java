/*
 * Binds a topic row for TopicAdapter, adding a fixed label prefix to the title only at adapter
 * position 1. A private helper can turn the last character into a clickable close icon that
 * removes the item from the adapter.
 */
package com.dravator.ydrm.core.holder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.TopicAdapter;
import com.dravator.ydrm.core.widget.ClickableImageSpan;
import com.dravator.ydrm.core.widget.LinkClickMovementMethod;
import com.dravator.ydrm.dao.model.response.work.TopicBean;

public class ChooseTopicHolder extends BaseHolder<TopicAdapter, BaseViewHolder2, TopicBean> {
    public ChooseTopicHolder(TopicAdapter multiTypeAdapter) {
        super(multiTypeAdapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, TopicBean topicBean, int position) {
        // Position 1, not 0, gets the prefix; every other row shows the bare title.
        if (1 == position) {
            holder.setText(R.id.tv_topic, String.format("%s%s","关联选题：",topicBean.getTitle()));
        } else {
            holder.setText(R.id.tv_topic, topicBean.getTitle());
        }

    }

    private void setSpan(TextView tvTopic, final int position) {
        String str = tvTopic.getText().toString();
        // A space is appended, but the span covers the last character of the original text: "abc"
        // puts the icon over "c" (indexes 2 to 3). An empty text gives start -1, which setSpan
        // rejects.
        SpannableString spannableString = new SpannableString(str + " ");
        spannableString.setSpan(new ClickableImageSpan(tvTopic.getContext(), R.drawable.ic_close_topic) {
            @Override
            public void onClick(View view) {
                // The position captured when the span was built is removed, then the whole list is
                // refreshed.
                ChooseTopicHolder.this.getAdapter().removeAt(position);
                ChooseTopicHolder.this.getAdapter().notifyDataSetChanged();
            }
        }, str.length() - 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTopic.setText(spannableString);
        // A transparent highlight keeps the tapped span from showing a selection tint.
        tvTopic.setHighlightColor(Color.TRANSPARENT);
        tvTopic.setMovementMethod(LinkClickMovementMethod.getInstance());
    }
}
