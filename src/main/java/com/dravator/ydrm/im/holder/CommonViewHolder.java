/*
 * A RecyclerView view holder that looks up child views by id and keeps each one found in a
 * SparseArray, so a row's views are searched for only once. The typed getters and the setters all
 * go through findViewById. Each setter returns the holder, so calls can be chained on one row.
 */
package com.dravator.ydrm.im.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.im.R;

public class CommonViewHolder extends RecyclerView.ViewHolder {
    protected Context context;
    /**
     * Cache from view id to child view, filled lazily by findViewById.
     */
    protected SparseArray<View> views;


    public CommonViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.views = new SparseArray<>();
    }
    public View getItemView() {
        return itemView;
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }
    public EditText getEditText(int viewId) {
        return (EditText) getView(viewId);
    }
    public FrameLayout getFrameLayout(int viewId) {
        return (FrameLayout) getView(viewId);
    }



    public ImageButton getImageButton(int viewId) {
        return (ImageButton) getView(viewId);
    }
    public ImageView getImage(int viewId) {
        return (ImageView) getView(viewId);
    }
    /**
     * The cast to T is unchecked, so asking for the wrong view type fails with a
     * ClassCastException at the caller's assignment, not here. A null lookup result is stored too,
     * but get() returns null for it again, so the next call searches again.
     */
    protected <T extends View> T findViewById(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return (TextView) getView(viewId);
    }

    /**
     * Same lookup as findViewById, returned as a plain View for the typed getters to cast.
     */
    public View getView(int viewId) {
        return findViewById(viewId);

    }

    public CommonViewHolder setTextColor(int viewId, @ColorInt int colorID) {
        TextView view = findViewById(viewId);
        view.setTextColor(colorID);
        return this;
    }

    public Button getButton(int viewId) {
        return (Button) getView(viewId);
    }

    public CommonViewHolder setVisibility2(int viewId, int visibility) {
        View view = findViewById(viewId);
        view.setVisibility(visibility);
        return this;
    }

    /**
     * The same drawable is shown while loading and when the load fails, so a broken URL still
     * leaves an image in place.
     */
    public CommonViewHolder loadImage(int viewId, String url) {
        ImageView view = findViewById(viewId);
        Glide.with(context).load(url).apply(new RequestOptions()
                .placeholder(R.drawable.icon_task_photo)
                .error(R.drawable.icon_task_photo))
                .into(view);
        return this;
    }






    public CommonViewHolder setText2(int viewId, String text) {
        TextView view = findViewById(viewId);
        view.setText(text);
        return this;
    }

    public CommonViewHolder setSpannableText(int viewId, SpannableString spannableString) {
        TextView view = findViewById(viewId);
        view.setText(spannableString);
        return this;
    }

    /**
     * Delegates to ImageLoader with the holder's context instead of building the Glide request
     * here.
     */
    public CommonViewHolder loadAvatar(int viewId, String url) {
        ImageView view = findViewById(viewId);
        ImageLoader.loadImage(0, context, view, url);
        return this;
    }
    public CommonViewHolder setBackgroundColor2(int viewId, int color) {
        View view = findViewById(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * Takes the ImageView itself rather than an id, so the view is not cached, and the request has
     * no placeholder or error image.
     */
    public CommonViewHolder loadImageInto(ImageView view, String url) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions())
                .into(view);
        return this;
    }

    public CommonViewHolder setOnClickListener2(int viewId, View.OnClickListener onClickListener) {
        View view = findViewById(viewId);
        view.setOnClickListener(onClickListener);
        return this;
    }
    /**
     * Colors only the first occurrence of keyword red. For example, prefix "abcab" with keyword
     * "ab" marks characters 0 to 2. A null or empty keyword, or one not found, gives plain text.
     * INCLUSIVE_EXCLUSIVE lets text inserted at the span's start join it, but not text inserted at
     * its end.
     */
    public CommonViewHolder setHighlightText(int viewId, String prefix, String keyword) {
        TextView view = findViewById(viewId);
        String textContent = prefix;
        ForegroundColorSpan keywordSpan = new ForegroundColorSpan(Color.RED);
        SpannableString builder = new SpannableString(textContent);
        if (!TextUtils.isEmpty(keyword) && textContent.contains(keyword)) {
            int index = textContent.indexOf(keyword);
            builder.setSpan(keywordSpan, index, index + keyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        view.setText(builder);
        return this;
    }

    public CommonViewHolder setCheckBoxText(int viewId, String text) {
        CheckBox view = findViewById(viewId);
        view.setText(text);
        return this;
    }

    public CommonViewHolder setChecked2(int viewId, boolean check) {
        CheckBox view = findViewById(viewId);
        view.setChecked(check);
        return this;
    }
}
