/*
 * Fills one push-record row with four formatted lines: push URL, creation time, a definition label
 * derived from the record's show type, and a recording orientation derived from its live style.
 * Each value is inserted into a string resource format rather than shown raw.
 */
package com.example.push.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.push.mvp.model.entity.PushRecordListData;
import com.example.pushlibrary.R;

import org.jetbrains.annotations.NotNull;

/***
 * 推流记录适配器
 */
public class PushRecordAdapter extends BaseQuickAdapter<PushRecordListData, BaseViewHolder> {

    /**
     * No initial list is passed; rows are supplied later through setList or addData from the
     * hosting screen.
     */
    public PushRecordAdapter() {
        super(R.layout.push_list_item_record);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PushRecordListData item) {
        TextView tvPushUrl = helper.getView(R.id.tv_push_url);
        TextView tvCreateTime = helper.getView(R.id.tv_create_time);
        TextView tvResolutionRatio = helper.getView(R.id.tv_resolution_ratio);
        TextView tvRecordingStyle = helper.getView(R.id.tv_recording_style);
        tvPushUrl.setText(getContext().getString(R.string.push_string_format_push_url, item.getPushUrl()));
        tvCreateTime.setText(getContext().getString(R.string.push_string_format_push_time, item.getCreatetime()));
        String definition;
        // A null or empty show type is treated as high definition, the same label as lp_hd.
        if (TextUtils.isEmpty(item.getShowType())) {
            definition = getContext().getString(R.string.push_string_high_definition);
        } else {
            switch (item.getShowType()) {
                case "lp_hd":
                    definition = getContext().getString(R.string.push_string_high_definition);
                    break;
                case "lp_ud":
                    definition = getContext().getString(R.string.push_string_super_definition);
                    break;
                case "lp_sd":
                    definition = getContext().getString(R.string.push_string_standard_definition);
                    break;
                // Any unrecognized show type yields an empty label, so the line shows the format
                // text with nothing inserted.
                default:
                    definition = "";
                    break;
            }
        }
        tvResolutionRatio.setText(getContext().getString(R.string.push_string_format_resolution_ratio, definition));
        String recordStyle;
        // Only a live style of exactly 1 is shown as horizontal; 0, 2 or any other value falls
        // through to vertical.
        if (item.getLiveStyle() == 1) {
            //横录
            recordStyle = getContext().getString(R.string.push_string_horizontal_screen);
        } else {
            //竖录
            recordStyle = getContext().getString(R.string.push_string_vertical_screen);
        }
        tvRecordingStyle.setText(getContext().getString(R.string.push_string_format_recording_style, recordStyle));
    }
}
