/*
 * Binds one material file row: the title, the formatted size, the creation day and an icon chosen
 * by the file's type. Tapping the material button reports the item and its position to the outer
 * adapter's source listener. Tapping the topic icon opens the add-topic screen with the item
 * passed as a Parcelable, together with its id.
 */
package com.dravator.ydrm.core.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.util.StorageUtils;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.response.work.SourceInfo;

public class MySourceHolder extends BaseHolder<MultiTypeAdapter, BaseViewHolder2, SourceInfo> {
    private TextView tvTitle;
    private MultiTypeAdapter commonListAdapter;

    public MySourceHolder(MultiTypeAdapter adapter) {
        super(adapter);
        commonListAdapter = adapter;
    }

    @Override
    public void bindData(BaseViewHolder2 viewHolder2, SourceInfo item, int position) {
        viewHolder2.setVisibility(R.id.item_line, View.GONE);
        viewHolder2.setVisibility(R.id.iv_relevance_topic, View.VISIBLE);
        tvTitle = (TextView) viewHolder2.getView(R.id.tv_music_name);
        tvTitle.setText(item.getTitle());
        viewHolder2.setText(R.id.tv_file_size, StorageUtils.formatFileSize(item.getFileSize()));

        // Keeps only the text before the first space of the formatted time. If there is no space,
        // the whole string is kept.
        viewHolder2.setText(R.id.tv_music_time, DateUtil.formatDateTime(item.getCreatetime()).split(" ")[0]);

        ImageView img = (ImageView) viewHolder2.getView(R.id.iv_file_icon);

        // Types 1 and 4 share the same icon. Any other type matches no case and leaves whatever
        // icon the view already shows.
        switch (item.getType()) {
            case 0:
                img.setImageResource(R.drawable.ic_file_img);
                break;
            case 1:
                img.setImageResource(R.drawable.ic_file_mp4);
                break;
            case 2:
                img.setImageResource(R.drawable.ic_music_file);
                break;
            case 3:
                img.setImageResource(R.drawable.ic_file_zip);
                break;
            case 4:
                img.setImageResource(R.drawable.ic_file_mp4);
                break;

        }
        // The source listener is looked up when the button is tapped, so it must be set on the
        // outer adapter by then.
        viewHolder2.getView(R.id.my_material_btn).setOnClickListener(v -> commonListAdapter.getSourceListener().onSourceClick(item, position));

        viewHolder2.getView(R.id.iv_relevance_topic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/work/MaterialAddTopicActivity")
                        .withBoolean("selectOne", false)
                        .withParcelable("MaterialBean", item)
                        .withString("materialId",item.getId())
                        .navigation();
            }
        });
    }
}
