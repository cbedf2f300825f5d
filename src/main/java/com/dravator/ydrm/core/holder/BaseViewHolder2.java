/*
 * RecyclerView row holder with a per-row view cache: getView looks a child up once by id and
 * reuses it, every typed getter and setter goes through it, and the many text setters all end in
 * setText, which picks plain or HTML rendering. formatCount builds the highlighted count HTML that
 * setText then renders.
 */
package com.dravator.ydrm.core.holder;

import android.content.Context;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row view holder: finds and caches the row's child views by id. Text setters render HTML
 * (keyword highlights are font tags) when the text holds a tag; null text shows empty.
 */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {
    public final Context context;
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder2(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * The cast is unchecked: asking for the wrong view type throws ClassCastException where the
     * caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        // An id that is not in the row stores null, so it is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public <V extends View> V findView(int id) {
        return getView(id);
    }

    public TextView getTextView(int id) {
        return getView(id);
    }

    public TextView findTextView(int id) {
        return getView(id);
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }

    public EditText getEditText(int id) {
        return getView(id);
    }

    public void setText(int id, String text) {
        // Example: "稿件 2" is set as is, while any text containing '<', such as formatCount output,
        // goes through Html.fromHtml.
        getTextView(id).setText(text == null ? "" : text.indexOf('<') >= 0 ? Html.fromHtml(text) : text);
    }

    public void setText(int id, int stringRes) {
        getTextView(id).setText(stringRes);
    }

    /**
     * This and the setters below are alias names that delegate to setText(int, String), so they
     * behave identically.
     */
    public void setTextString(int id, String text) {
        setText(id, text);
    }

    public void setRichText(int id, String html) {
        setText(id, html);
    }

    public void setFormattedText(int id, String html) {
        setText(id, html);
    }

    public void setTextValue(int id, String html) {
        setText(id, html);
    }

    public void setTextColor(int id, int color) {
        getTextView(id).setTextColor(color);
    }

    public void setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
    }

    public void setViewVisibility(int id, int visibility) {
        setVisibility(id, visibility);
    }

    /**
     * "稿件 N  素材 M" with the counts highlighted, e.g. (2, 5).
     */
    public String formatCount(int manuscripts, int materials) {
        // Only the numbers sit inside font tags; the labels keep the default colour, and two
        // spaces separate the pairs.
        return "稿件 <font color='#005BBA'>" + manuscripts + "</font>  素材 <font color='#005BBA'>" + materials + "</font>";
    }

    /**
     * Same output as formatCount under other names.
     */
    public String formatCounts(int manuscripts, int materials) {
        return formatCount(manuscripts, materials);
    }

    public String formatMaterialCount(int manuscripts, int materials) {
        return formatCount(manuscripts, materials);
    }
}
