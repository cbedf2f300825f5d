/*
 * A TextView with a dropdown arrow that, when tapped, opens one of two popups anchored to itself.
 * setPairData chooses the mode: a TagFilterPopup grid built from key/label pairs, or a
 * ClueTitlePopup list built from title strings. The arrow switches to the up icon while a popup
 * shows and back to the down icon on any dismiss. Each popup is built on its first opening from
 * the data held at that time and reused afterward. Choices go to tagSelectListener in pair mode
 * and to itemClickListener in list mode.
 */
package com.dravator.ydrm.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.dao.model.work.ChildrenListBean;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PullTitleTextView<T> extends AppCompatTextView implements View.OnClickListener {



    private List<T> titles = new ArrayList<>();

    private ClueTitlePopup listPopup;
    private TagFilterPopup flowPopup;

    /**
     * The row highlighted when the list opens; picking it again only closes the list without
     * notifying the listener.
     */
    private int selectedIndex = 0;
    private BaseMultiAdapter.OnItemClickListener itemClickListener;

    public PullTitleTextView(Context context) {
        super(context);
        initView();

    }




    public PullTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PullTitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_pull_down), null);
        setOnClickListener(this);
    }

    /**
     * Chooses which popup onClick opens; until setPairData passes true, the list popup is used.
     */
    private boolean pairMode = false;
    private List<String> titleNames = new ArrayList<>();
    private List<ChildrenListBean> childBeans = new ArrayList<>();

    /**
     * A second tap while the grid is showing closes it; otherwise the grid is built once, its
     * dismiss listener is set, and it is shown with the up arrow.
     */
    private void toggleFlowPopup() {

        if (flowPopup != null && flowPopup.isShowing()) {
            flowPopup.dismiss();
            setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_pull_down), null);
            return;
        }

        if (flowPopup == null) {
            flowPopup = new TagFilterPopup(this.getContext(), pairs, (pair, index) -> {
                // The chosen tag's label, not its key, becomes this view's text.
                setText(pair.second);
                invalidate();
                flowPopup.dismiss();
                if (tagSelectListener != null) {
                    tagSelectListener.onTagSelected(pair, index);
                }

            });
        }
        // Resets the arrow when the grid closes through a selection or an outside tap as well as
        // through a second tap.
        flowPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_pull_down), null);
            }
        });

        // Set the background color of the popup window
        flowPopup.setBackground(ContextCompat.getColor(this.getContext(), android.R.color.transparent));

        // Show the popup window
        flowPopup.showPopupWindow(this);
        setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_pull_up), null);
    }


    private void toggleListPopup() {
        if (listPopup != null && listPopup.isShowing()) {
            listPopup.dismiss();
            setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_pull_down), null);
            return;
        }

        if (listPopup == null) {
            // A new index is stored and passed with the item's text to itemClickListener; the same
            // index only dismisses.
            listPopup = new ClueTitlePopup(this.getContext(), titleNames, (index, data) -> {
                listPopup.refreshSelection(index);
                if (selectedIndex == index) {
                    listPopup.dismiss();
                    return;
                } else {
                    selectedIndex = index;
                }
                if (itemClickListener != null) {
                    itemClickListener.itemClick(index, ((ClueTitlePopup.ClueTitleItem) data).getText());
                }
                listPopup.dismiss();
            });

        }
        listPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_pull_down), null);
            }
        });
        listPopup.setBackground(ContextCompat.getColor(this.getContext(), android.R.color.transparent));
        listPopup.showPopupWindow(this);
        // Marks the stored index after showing, so values set through setSelected are reflected
        // each time the list opens.
        listPopup.selectItem(selectedIndex);

        setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_pull_up), null);
    }

    List<Pair<String, String>> pairs = new ArrayList<>();

    /**
     * The list contents are replaced in place, so the reference held by an already built grid
     * stays the same; that grid's buttons were created from the earlier contents.
     */
    public void setPairData(List<Pair<String, String>> pairs, boolean pairMode) {
        this.pairMode = pairMode;
        this.pairs.clear();
        this.pairs.addAll(pairs);
    }





    @Override
    public void onClick(View view) {
        if(pairMode){
            if (pairs.isEmpty()) {
                return;
            }
            toggleFlowPopup();
        }else{
            // An empty title list makes the tap do nothing.
            if (titleNames == null || titleNames.size() <= 0) {
                return;
            }
            toggleListPopup();
        }
    }


    TagFilterPopup.OnTagSelectListener tagSelectListener;

    public void setListener(TagFilterPopup.OnTagSelectListener listener) {
        this.tagSelectListener = listener;
    }


    public void setOnItemClickListener(BaseMultiAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Unlike View.setSelected(boolean), this only stores the index; the list shows it the next
     * time it opens.
     */
    public void setSelected(int index) {
        this.selectedIndex = index;
    }


    /**
     * titleNames takes the list through an unchecked cast, so T has to be String in practice;
     * other element types get through addAll and fail only when the names are read as strings.
     */
    public void setTitles(List<T> titles) {
        this.titles.clear();
        this.titles.addAll(titles);
        this.titleNames.clear();
        this.titleNames.addAll((List<String>) titles);
    }
}
