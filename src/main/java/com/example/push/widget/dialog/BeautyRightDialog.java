/*
 * Shows a vertical list of face-beauty items beside a vertical seek bar and sends value changes
 * for the selected item to a BeautyActionHandler. initWidget looks up the views, wires the seek
 * bar and builds the list from BeautyDataSourceMaker. A click either resets every value or selects
 * one item, which shows the seek bar at that item's stored value. Dragging the bar writes the
 * value back into currentSelectItem and sends it to the handler method that matches the item's
 * action type. Dismissing clears every selection and hides the bar, so each opening starts with
 * nothing selected.
 */
package com.example.push.widget.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.push.beauty.BeautyActionHandler;
import com.example.push.beauty.BeautyDataSourceMaker;
import com.example.push.mvp.model.entity.BaseBeautyItem;
import com.example.push.mvp.model.entity.BeautyDialogType;
import com.example.push.mvp.ui.adapter.BeautyAdapter;
import com.example.pushlibrary.R;
import com.lukelorusso.verticalseekbar.VerticalSeekBar;
import com.dravator.xinhuasdk.widget.divider.HorizontalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DisplayUtils;

import java.util.List;

@SuppressWarnings("unchecked")
public class BeautyRightDialog extends BaseBottomDialog {

    private RecyclerView            mRecyclerView;
    private BeautyAdapter           mBeautyAdapter;
    /**
     * Items backing the adapter; resetSelectItem replaces this list, so setAllBeautyUnSelect walks
     * the same list the adapter shows.
     */
    private List<BaseBeautyItem>    mBaseBeautyItems;

    private VerticalSeekBar         seekBar;

    private BeautyActionHandler     beautyActionHandler;

    /**
     * The item whose value the seek bar edits; it is null until the first selection and is not
     * cleared by a reset.
     */
    private BaseBeautyItem         currentSelectItem;

    /**
     * The handler is kept only in a field, not in the fragment arguments, and every call on it in
     * this class is guarded by a null check.
     */
    public static BeautyRightDialog newInstance(BeautyActionHandler beautyActionHandler) {
        BeautyRightDialog beautyRightDialog = new BeautyRightDialog();
        beautyRightDialog.setBeautyActionHandler(beautyActionHandler);
        return beautyRightDialog;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.push_layout_dialog_beauty_right;
    }

    @Override
    protected int getBackgroundColor() {
        return ContextCompat.getColor(mContext,R.color.dialog_background_color);
    }
    @Override
    protected float getBackgroundAmount() {
        return 0;
    }

    @Override
    protected GradientDrawable getGradientDrawable() {
        GradientDrawable gradientDrawable = super.getGradientDrawable();
        float radius = DisplayUtils.dp2px(mContext,10f);
        // GradientDrawable takes four x/y radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left, so {r,r,0,0,0,0,r,r} rounds only the two left corners, each
        // by 10dp converted to pixels.
        gradientDrawable.setCornerRadii(new float[]{radius,radius,0,0,0,0,radius,radius});
        return gradientDrawable;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        LinearLayout mContentContainer = mRootView.findViewById(R.id.fl_content_container);
        mContentContainer.setBackground(getGradientDrawable());
        mRecyclerView = mRootView.findViewById(R.id.rv_beauty_action);
        seekBar = mRootView.findViewById(R.id.beauty_seek_bar);
        // The library listener is a Kotlin function type, so the lambda must return null for Unit.
        // The int progress is widened to float, e.g. 42 becomes 42.0f, and it is ignored while no
        // item is selected.
        seekBar.setOnProgressChangeListener(progress -> {
            float value = progress * 1f;
            if (currentSelectItem != null) {
                updateBeautyValue(currentSelectItem,value);
            }
            return null;
        });
        // This must come after the seekBar lookup above, because hide and show dereference it; the
        // bar stays hidden until an item is selected.
        hideBeautyValueProgress();
        initRecyclerView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the selection and then hiding the bar means the next opening shows no
        // highlighted item and no bar.
        setAllBeautyUnSelect();
        hideBeautyValueProgress();
    }

    private void initRecyclerView() {
        mBaseBeautyItems = BeautyDataSourceMaker.getInstance().getBeautyList(BeautyDialogType.BeautyFace);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        // Transparent dividers of the 16 size, including one after the last row, act as vertical
        // spacing between items.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).sizeResId((R.dimen.size_16)).colorResId(R.color.Transparent).showLastDivider().build());
        mBeautyAdapter = new BeautyAdapter(R.layout.push_list_item_beauty_vertical, mBaseBeautyItems);
        mBeautyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is read back from the adapter, so the position indexes the adapter's
            // current data even after replaceData.
            BaseBeautyItem beautyItem = (BaseBeautyItem) adapter.getItem(position);
            handleBeautyFaceItemClick(beautyItem,position);
        });
        mRecyclerView.setAdapter(mBeautyAdapter);
    }

    private void handleBeautyFaceItemClick(BaseBeautyItem beautyItem,int position) {
        // Action type 0 is the reset entry; every other type goes through single selection.
        int beautyActionType = beautyItem.beautyActionType();
        switch (beautyActionType) {
            // reset all beauty values
            case 0:
                resetSelectItem();
                if (beautyActionHandler != null) {
                    beautyActionHandler.resetAllBeautyFace();
                }
                break;
            default:
                selectItem(position);
                break;
        }
    }

    private void resetSelectItem() {
        if (mBeautyAdapter == null) {
            return;
        }
        // Fetches a freshly reset face list and swaps it into both the field and the adapter, then
        // hides the bar because no item is selected after the reset.
        mBaseBeautyItems = BeautyDataSourceMaker.getInstance().resetBeauty(BeautyDialogType.BeautyFace);
        mBeautyAdapter.replaceData(mBaseBeautyItems);
        hideBeautyValueProgress();
    }

    private void selectItem(int position) {
        if (mBeautyAdapter != null) {
            List<BaseBeautyItem> recyclerViewList = mBeautyAdapter.getData();
            selectItem(recyclerViewList,position,true);
        }
    }

    /**
     * With b true the click becomes the only selected item, e.g. A selected and a click on B gives
     * A false and B true; with b false only the clicked item flips. Items that refuse selection
     * changes, and type 27, leave everything untouched, including currentSelectItem.
     */
    private void selectItem(List<BaseBeautyItem> beautyItems, int position, boolean b) {
        if(beautyItems == null || beautyItems.isEmpty()) {
            return;
        }
        BaseBeautyItem clicktBeautyItem = beautyItems.get(position);
        // type 27 (flash) is never selected here
        if (!clicktBeautyItem.enableSelectChange() || clicktBeautyItem.beautyActionType() == 27) {
            return;
        }
        if (b) {
            for (BaseBeautyItem beautyItem : beautyItems) {
                beautyItem.setSelect(false);
            }
        }
        if(b) {
            clicktBeautyItem.setSelect(true);
        }else {
            clicktBeautyItem.setSelect(!clicktBeautyItem.hasSelect());
        }
        if(mBeautyAdapter != null) {
            mBeautyAdapter.notifyDataSetChanged();
        }
        // This is recorded after the adapter refresh so later seek bar moves edit this item.
        currentSelectItem = clicktBeautyItem;
        if (clicktBeautyItem.hasSelect()) {
            // The stored float is truncated for the bar, e.g. a value of 37.8 sets progress 37.
            showBeautyValueProgress((int) clicktBeautyItem.beautyValue());
        }else {
            hideBeautyValueProgress();
        }
    }

    private void setAllBeautyUnSelect() {
        if (mBaseBeautyItems == null || mBaseBeautyItems.isEmpty()) {
            return;
        }
        for (BaseBeautyItem baseBeautyItem : mBaseBeautyItems) {
            baseBeautyItem.setSelect(false);
        }
        if(mBeautyAdapter != null) {
            mBeautyAdapter.notifyDataSetChanged();
        }
    }
    private void hideBeautyValueProgress() {
        seekBar.setVisibility(View.GONE);
    }

    private void showBeautyValueProgress(int mFilterValue) {
        seekBar.setVisibility(View.VISIBLE);
        seekBar.setProgress(mFilterValue);
    }


    /**
     * Stores the value on the item first, so selecting it again brings the bar back to this value
     * even without a handler. Types 1, 2, 3, 4, 5 and 9 each map to one handler call; any other
     * type is only stored.
     */
    private void updateBeautyValue(BaseBeautyItem beautyItem, float mFilterValue) {
        beautyItem.setBeautyValue(mFilterValue);
        switch (beautyItem.beautyActionType()) {
            case 1:
                if (beautyActionHandler != null) {
                    beautyActionHandler.beautySkinGrinding(mFilterValue);
                }

                break;
            case 2:
                if (beautyActionHandler != null) {
                    beautyActionHandler.beautySkinWhitening(mFilterValue);
                }
                break;
            case 3:
                if (beautyActionHandler != null) {
                    beautyActionHandler.beautySkinRuddy(mFilterValue);
                }
                break;
            case 4:
                if (beautyActionHandler != null) {
                    beautyActionHandler.beautySkinFaceLift(mFilterValue);
                }
                break;
            case 5:
                if (beautyActionHandler != null) {
                    beautyActionHandler.beautySkinBigEye(mFilterValue);
                }
                break;
            case 9:
                if (beautyActionHandler != null) {
                    beautyActionHandler.beautySkinChin(mFilterValue);
                }
                break;
            default:
                break;
        }
    }



    public void setBeautyActionHandler(BeautyActionHandler beautyActionHandler) {
        this.beautyActionHandler = beautyActionHandler;
    }
}
