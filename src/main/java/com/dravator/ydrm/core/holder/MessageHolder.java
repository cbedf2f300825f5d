/*
 * Binds a NewsFlashBean message row: an unread dot, the content with the search keyword
 * highlighted, the time, and an opinion line prefixed by a label for its opinion type. The keyword
 * is read once in the constructor, so a later keyword change on the adapter does not reach an
 * existing holder.
 */
package com.dravator.ydrm.core.holder;

import android.text.TextUtils;
import android.view.View;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.main.NewsFlashBean;

public class MessageHolder extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, BaseResponse> {

    /**
     * The keyword is captured at construction and not re-read on bind.
     */
    private String searchKey;

    public MessageHolder(MultiTypeAdapter adapter) {
        super(adapter);
        searchKey = adapter.getKeyword();
    }

    @Override
    public void bindData(BaseViewHolder2 holder, BaseResponse item, int position) {
        NewsFlashBean data = (NewsFlashBean) item;
        // An isread value of 0 shows the dot, and any other value hides it.
        if (data.getIsread() == 0) {
            holder.setViewVisibility(R.id.v_red_circle, View.VISIBLE);
        } else {
            holder.setViewVisibility(R.id.v_red_circle, View.GONE);
        }
        if (TextUtils.isEmpty(searchKey))
            holder.setText(R.id.tv_item_title, data.getContent());
        else {

            String content = data.getContent();
            String targetStr = "<font color='#005BBA'>" + searchKey + "</font>";

            // Every literal, case-sensitive occurrence of the keyword is wrapped in a font tag.
            content = content.replace(searchKey, targetStr);
            holder.setText(R.id.tv_item_title, content);
        }
        holder.setText(R.id.tv_time, DateUtil.formatDateShort(data.getCreatetime()));
        // The json_url object must be non-null; an empty opinion hides the option line.
        if (TextUtils.isEmpty(data.getJson_url().getOpinion())) {
            holder.setViewVisibility(R.id.tv_option, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_option, View.VISIBLE);
            String optionStr = null;
            // The opinion type picks the label. Type 0 hides the line again after it was just
            // shown and uses an empty prefix.
            switch (data.getJson_url().getOpinionType()) {
                case 4:
                    optionStr = "传稿说明:";
                    break;
                case 3:
                    optionStr = "转审意见:";
                    break;
                case 2:
                    optionStr = "退回意见:";
                    break;
                case 1:
                    optionStr = "终审意见:";
                    break;
                case 0:
                    holder.setViewVisibility(R.id.tv_option, View.GONE);
                    optionStr = "";
                    break;
                case 5:
                    optionStr = "退稿意见:";
                    break;
            }

            // The text is written even when type 0 has hidden the view.
            holder.setText(R.id.tv_option, optionStr + data.getJson_url().getOpinion());
        }

    }
}
