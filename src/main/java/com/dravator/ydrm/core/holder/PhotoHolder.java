/*
 * Binds one editable photo row: the picture, a title field and a content field with live
 * trimmed-length counters, a delete button and a tap-to-preview area. Each edit is written back
 * into the adapter's data list at the bound position, and the watchers act only while the field's
 * tag still equals that position. Delete removes the entry, reports the position through the
 * adapter's photo listener and then refreshes the whole list. Tapping the picture routes to the
 * picture detail screen with a one-image bundle, asking for a result with request code 388 when
 * the holder's context is an Activity.
 */
package com.dravator.ydrm.core.holder;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.ConfigUtils;
import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.PhotoAdapter;
import com.dravator.ydrm.dao.model.response.work.ImageModel;
import com.dravator.ydrm.dao.model.response.work.PhotoBean;

import java.util.ArrayList;

public class PhotoHolder extends BaseHolder<PhotoAdapter, BaseViewHolder2, PhotoBean> {

    /**
     * The adapter that owns the data list; edits and deletes change its list directly.
     */
    public PhotoAdapter adapter;
    /**
     * Taken from the adapter once, at construction; the delete handler calls it after removing an
     * entry.
     */
    public PhotoAdapter.OnPhotoClickListener deleteViewClick;

    public PhotoHolder(PhotoAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
        this.deleteViewClick = adapter.getOnPhotoClickListener();
    }

    ImageView imageView;
    TextView tvTitleLength, tvContentLength;
    EditText et_title, et_content;

    @Override
    public void bindData(final BaseViewHolder2 viewHolder, PhotoBean bean, int position) {
        // Keeps RecyclerView from reusing this view holder, so the watchers and the position
        // captured below stay tied to this row.
        viewHolder.setIsRecyclable(false);
        et_title = viewHolder.getEditText(R.id.et_title);
        et_content = viewHolder.getEditText(R.id.et_content);
        imageView = viewHolder.getImageView(R.id.iv_photo);
        tvTitleLength = viewHolder.getTextView(R.id.tv_title_length);
        tvContentLength = viewHolder.getTextView(R.id.tv_content_length);
        // Local final copies let the anonymous watchers keep this bind's views even if a later
        // bind reassigns the fields.
        final EditText titleView = et_title, contentView = et_content;
        final TextView titleLengthView = tvTitleLength, contentLengthView = tvContentLength;

        // Both counters start at zero; the setText calls further down fire the watchers, which
        // replace this with the real length.
        tvTitleLength.setText(AppUtils.getContext().getString(R.string.string_clue_tilte_length, 0));
        tvContentLength.setText(AppUtils.getContext().getString(R.string.string_photo_content_length, 0));

        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // only react while the field is still bound to this position
                if (position == (int) titleView.getTag()) {
                    titleLengthView.setText(AppUtils.getContext().getString(R.string.string_clue_tilte_length, titleView.getText().toString().trim().length()));
                    // Stores the trimmed text, so a title typed as "abc  " is saved as "abc" and
                    // the counter shows 3.
                    adapter.getDataList().get(position).setTitle(titleView.getText().toString().trim());
                }
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (position == (int) contentView.getTag()) {
                    contentLengthView.setText(AppUtils.getContext().getString(R.string.string_photo_content_length, contentView.getText().toString().trim().length()));
                    adapter.getDataList().get(position).setContent(contentView.getText().toString().trim());
                }
            }
        });
        // The tags must be set before setText below: the watchers unbox the tag to an int, and
        // that setText already triggers them.
        et_title.setTag(position);
        et_content.setTag(position);
        et_title.setText(adapter.getDataList().get(position).getTitle());
        et_content.setText(adapter.getDataList().get(position).getContent());
        ImageLoader.loadImage(11, imageView.getContext(), imageView,
                adapter.getDataList().get(position).getPath());
        viewHolder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is removed first, the listener is told which position was removed, and
                // the full refresh then rebinds every row so that each captured position matches
                // the shortened list.
                adapter.getDataList().remove(position);
                deleteViewClick.onPhotoSelected(position);
                adapter.notifyDataSetChanged();
            }
        });
        viewHolder.getView(R.id.rl_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preview gets a single-image list starting at index 0, type 2 and this row's
                // position; the edit-mode flag is added only when ConfigUtils reports edit mode.
                ArrayList<ImageModel> mList = new ArrayList<>();
                mList.add(new ImageModel(bean.getPath()));
                Bundle mBundle = new Bundle();
                mBundle.putParcelableArrayList("item_data", mList);
                mBundle.putInt("INDEX", 0);
                mBundle.putInt("TYPE", 2);
                mBundle.putInt("position", position);
                if (ConfigUtils.isEditMode()) {
                    mBundle.putBoolean("key_picture_preview_edit_mode", true);
                }
                // A request code can only be passed with an Activity; from any other context the
                // screen is opened without a result.
                if (viewHolder.context instanceof Activity) {
                    ARouter.getInstance().build("/work/PicturesDetailsActivity")
                            .withBundle("item_data", mBundle).navigation((Activity) viewHolder.context, 388);
                } else {
                    ARouter.getInstance().build("/work/PicturesDetailsActivity")
                            .withBundle("item_data", mBundle).navigation();
                }


            }
        });
    }
}
