/*
 * Shows a list of title strings in a popup, with one entry marked selected at a time. The
 * constructor wraps each string in a ClueTitleItem, marks the first one selected, and hands the
 * list to a MultiTypeAdapter inside an LRecyclerView wrapper. The caller's click listener goes to
 * that adapter. refreshSelection later moves the mark and pushes the same item list back to the
 * adapter.
 */
package com.dravator.ydrm.core.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 线索标题栏
 */
public class ClueTitlePopup extends BasePopupWindow {


    private LRecyclerView recyclerView;
    private final MultiTypeAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    private List<ClueTitleItem> items = new ArrayList<>();

    /**
     * A null titles list fails at titles.size(), and an empty one gives an empty list with nothing
     * selected.
     */
    public ClueTitlePopup(Context context, List<String> titles, BaseMultiAdapter.OnItemClickListener listener) {
        super(context);
        for (int i = 0; i < titles.size(); i++) {
            ClueTitleItem item = new ClueTitleItem();
            item.setText(titles.get(i));
            item.setSelected(i == 0);
            items.add(item);
        }

        recyclerView = (LRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MultiTypeAdapter(context);
        adapter.setItemType(12);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        adapter.setData(true, items);
        adapter.setOnItemClickListener(listener);
        // The LRecyclerView paging features are switched off here: no-more state is set, pull
        // refresh is disabled, and the footer is both hidden and removed, so the list acts as a
        // fixed list.
        recyclerView.setNoMore(true);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.getmFootView().setVisibility(View.GONE);
        wrapperAdapter.removeFooterView();
    }

    public void selectItem(int position) {
        if (position == 0) return;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(false);
            items.get(position).setSelected(true);
            adapter.setData(true, items);
        }
    }

    /**
     * Selects exactly the entry at position and clears every other one, so a position outside
     * 0..size-1 leaves none selected. Both the inner adapter and the wrapper are notified so the
     * wrapper stays in step.
     */
    public void refreshSelection(int position) {
        for (int i = 0; i < items.size(); i++) {
            if (i == position) {
                items.get(i).setSelected(true);
            } else {
                items.get(i).setSelected(false);
            }
        }
        adapter.setData(true, items);
        adapter.notifyDataSetChanged();
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_clue_title);
    }

    /**
     * Holds a title and its selected flag. As an inner class, each instance also keeps a reference
     * to the enclosing popup.
     */
    public class ClueTitleItem {

        private String text;
        private boolean selected;

        public String getText() {
            return text;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
