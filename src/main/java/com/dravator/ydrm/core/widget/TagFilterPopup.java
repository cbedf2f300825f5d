/*
 * A BasePopupWindow that lays out one selectable TextView per key/label pair in a FlowLayout,
 * after a leading "all" entry with an empty key. A tap on any entry makes it the only selected one
 * and reports it to an OnTagSelectListener. The content comes from fragment_single, and the tags
 * are added only once, in the constructor.
 */
package com.dravator.ydrm.core.widget;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dravator.ydrm.common.widget.FlowLayout;
import com.dravator.ydrm.core.R;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class TagFilterPopup extends BasePopupWindow {

    private TagFilterPopup.OnTagSelectListener listener;
    /**
     * Looked up right after super(context), which relies on the content view from
     * onCreateContentView being in place by then.
     */
    private final FlowLayout flowLayout;

    public TagFilterPopup(Context context, List<Pair<String, String>> tags, TagFilterPopup.OnTagSelectListener clickListener) {
        super(context);
        this.listener = clickListener;
        flowLayout = findViewById(R.id.flow_layout);
        fillTags(tags);
    }

    private void fillTags(List<Pair<String, String>> pairs) {
        try {
            // One extra item at position 0 stands for "all"
            for (int i = 0; i <= pairs.size(); i++) {
                TextView tagButton = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_flowlayout, flowLayout, false);
                // Set tag information for each TextView element
                if (i == 0) {
                    tagButton.setText("全部");
                    // The "all" entry's key is the empty string, and it starts out selected.
                    tagButton.setTag("");
                    tagButton.setSelected(true);
                } else {
                    tagButton.setTag(pairs.get(i - 1).first);
                    tagButton.setText(pairs.get(i - 1).second);
                }
                // A per-iteration copy so the click lambda captures this button's index.
                int position = i;
                tagButton.setOnClickListener(v -> {
                    // Keeps a single selection by visiting every child; the reported position is
                    // the button index, so pair positions are offset by one and 0 means "all".
                    for (int j = 0; j < flowLayout.getChildCount(); j++) {
                        TextView tag = (TextView) flowLayout.getChildAt(j);
                        if (position == j) {
                            tag.setSelected(true);
                            Pair<String, String> pair = new Pair<>(tag.getTag().toString(), tag.getText().toString());
                            listener.onTagSelected(pair, j);
                        } else {
                            tag.setSelected(false);
                        }
                    }
                });

                flowLayout.addView(tagButton);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnTagSelectListener {
        void onTagSelected(Pair<String, String> tag, int position);
    }

    @Override
    public View onCreateContentView() {
        // Inflate the layout for the popup window
        return createPopupById(R.layout.fragment_single);
    }
}
