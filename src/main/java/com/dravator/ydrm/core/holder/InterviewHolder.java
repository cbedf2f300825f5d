/*
 * Binds an interview-plan row from an InterviewBean: content, executor, travel mode and time. A
 * delete icon removes the row from the adapter's list. The adapter is kept in a field so the click
 * handler can change its data and refresh it.
 */
package com.dravator.ydrm.core.holder;

import android.view.View;
import android.widget.ImageView;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.work.InterviewBean;

public class InterviewHolder extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, BaseResponse> {

    MultiTypeAdapter adapter;
    ImageView delete;

    public InterviewHolder(MultiTypeAdapter multiTypeAdapter) {
        super(multiTypeAdapter);
        this.adapter = multiTypeAdapter;
    }

    @Override
    public void bindData(BaseViewHolder2 holder, BaseResponse bean, final int position) {
        InterviewBean interviewBean = (InterviewBean) bean;
        delete = holder.getImageView(R.id.iv_delete);
        // The icon starts VISIBLE on every bind. The branch below hides it only when the footer is
        // off and the bean disallows deletion.
        delete.setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_title, interviewBean.getContent());
        holder.setText(R.id.tv_name, interviewBean.getExecutor());
        holder.setText(R.id.tv_use_car, getTrafficWay(interviewBean.getNeedCar()));
        holder.setText(R.id.tv_time, DateUtil.formatDateShort(interviewBean.getTimes()));

        // 显示删除按钮
        if(adapter.isShowFooter()){
            delete.setVisibility(View.VISIBLE);
        } else {
            if(!interviewBean.isCanDel()){
                delete.setVisibility(View.GONE);
            }
        }
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time, then notifyDataSetChanged rebinds
                // the rows, which renews each row's captured position.
                adapter.getDataList().remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Maps codes 1 to 8 to travel-mode labels; any other code, including 0, yields an empty
     * string.
     */
    private String getTrafficWay(int way){
        switch (way){
            case 1:
                return "派车";
            case 2:
                return "来车";
            case 3:
                return "公交";
            case 4:
                return "地铁";
            case 5:
                return "摩的";
            case 6:
                return "自驾";
            case 7:
                return "出租车";
            case 8:
                return "其他";
            default:
                return "";
        }
    }


}
