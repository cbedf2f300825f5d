/*
 * Binds a home-screen message summary row. The bean's key, with hyphens turned into underscores,
 * picks both the icon drawable by name through ResourceUtil and the suffix branch that sets the
 * title and content text. The first entry of the bean's list supplies the preview title. In each
 * branch a positive num shows a count, the preview or the red dot, while zero or below shows a
 * fallback text. A key that matches no suffix keeps only the icon and the preview content.
 */
package com.dravator.ydrm.core.holder;

import android.view.View;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.ResourceUtil;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.main.MainMessageBean;
import com.dravator.ydrm.dao.model.response.main.MainMessageItemBean;

public class MainNotifyHolder extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, BaseResponse> {

    public MainNotifyHolder(MultiTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder2 holder, BaseResponse response, int position) {
        // The red dot is hidden first so a reused view does not keep it, and only branches with a
        // positive num turn it back on.
        holder.setViewVisibility(R.id.v_red_circle, View.GONE);
        MainMessageBean responseBean = (MainMessageBean) response;
        // The preview stays empty when the list is null or empty; only the first entry is read.
        String title = "";
        if (responseBean != null) {
            if (responseBean.getList() != null && responseBean.getList().size() > 0) {
                MainMessageItemBean itemListBean = responseBean.getList().get(0);
                title = itemListBean.getTitle();
            }
        }

        // The bean and its key must be non-null from here on. An example key of "a-index-clue"
        // becomes "a_index_clue", which serves both the drawable lookup by name and the endsWith
        // tests below.
        String key = responseBean.getKey().replace("-", "_");
        holder.setText(R.id.tv_item_content, title);
        holder.getImageView(R.id.iv_img).setImageResource(ResourceUtil.getDrawableId(key));
        // Clue and topic rows put today's count in the title; for example, name "X" with num 3
        // gives "X(今日3条)", and zero or below gives "(今日0条)" with a fallback content.
        if (key.endsWith("index_clue")) {
            if (responseBean.getNum() > 0) {
                holder.setText(R.id.tv_item_title, responseBean.getName() + "(今日" + responseBean.getNum() + "条)");
                holder.setText(R.id.tv_item_content, title);
            } else {
                holder.setText(R.id.tv_item_title, responseBean.getName() + "(今日0条)");
                holder.setText(R.id.tv_item_content, "暂无最新线索");
            }
        } else if (key.endsWith("index_topic")) {
            if (responseBean.getNum() > 0) {
                holder.setText(R.id.tv_item_content, title);
                holder.setText(R.id.tv_item_title, responseBean.getName() + "(今日" + responseBean.getNum() + "条)");
            } else {
                holder.setText(R.id.tv_item_title, responseBean.getName() + "(今日0条)");
                holder.setText(R.id.tv_item_content, "暂无最新选题");
            }
        } else if (key.endsWith("index_plan")) {
            holder.setText(R.id.tv_item_title, responseBean.getName());
            if (responseBean.getNum() > 0) {
                holder.setText(R.id.tv_item_content, title);
            } else {
                holder.setText(R.id.tv_item_content, "暂无任务");
            }
        } else if (key.endsWith("index_trial")) {
            holder.setText(R.id.tv_item_title, responseBean.getName());
            if (responseBean.getNum() > 0) {
                holder.setViewVisibility(R.id.v_red_circle, View.VISIBLE);
                holder.setText(R.id.tv_item_content, title);
            } else {
                holder.setText(R.id.tv_item_content, "暂无待审稿");
            }
        } else if (key.endsWith("index_flow")) {
            // Flow rows add the count in parentheses only when it is positive, for example "X(5)";
            // otherwise the bare name is shown.
            if (responseBean.getNum() > 0) {
                holder.setText(R.id.tv_item_title, responseBean.getName() + "(" + responseBean.getNum() + ")");
                holder.setText(R.id.tv_item_content, title);
            } else {
                holder.setText(R.id.tv_item_title, responseBean.getName());
                holder.setText(R.id.tv_item_content, "暂无流转稿");
            }
        } else if (key.endsWith("index_fast")) {
            // A positive count only shows the red dot and keeps the preview content set above.
            if (responseBean.getNum() > 0) {
                holder.setViewVisibility(R.id.v_red_circle, View.VISIBLE);
                holder.setText(R.id.tv_item_title, responseBean.getName());
            } else {
                holder.setText(R.id.tv_item_title, responseBean.getName());
                holder.setText(R.id.tv_item_content, "暂无稿件");
            }
        } else if (key.endsWith("index_task")) {
            // Task rows leave the title untouched and put the count in the content text instead.
            if (responseBean.getNum() > 0) {
                holder.setViewVisibility(R.id.v_red_circle, View.VISIBLE);
                holder.setText(R.id.tv_item_content, "你有" + responseBean.getNum() + "篇待发稿");
            } else {
                holder.setText(R.id.tv_item_content, "暂无稿件");
            }
        } else if (key.endsWith("index_media")) {
            // Media rows follow the task pattern, but they also set the title and show a
            // pending-review count.
            holder.setText(R.id.tv_item_title, responseBean.getName());
            if (responseBean.getNum() > 0) {
                holder.setViewVisibility(R.id.v_red_circle, View.VISIBLE);
                holder.setText(R.id.tv_item_content, "你有" + responseBean.getNum() + "篇待审稿");
            } else {
                holder.setText(R.id.tv_item_content, "暂无待审稿");
            }
        }
    }
}
