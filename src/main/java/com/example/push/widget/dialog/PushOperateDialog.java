/*
 * Hosts one of several beauty panels, chosen by a BeautyDialogType passed in the arguments: a
 * horizontal face list with a seek bar, a six-column settings grid, a three-column definition
 * grid, or a plain horizontal list for any other type. initWidget reads the views, wires the seek
 * bar, builds the matching adapter through initRecyclerView and attaches one click listener. That
 * listener sends each item, by its own dialog type, to the face, setting or definition handler.
 * Each handler updates selection through the shared selectItem methods and then calls the
 * BeautyActionHandler. mCameraId links the settings grid's first item to the camera-flip action.
 */
package com.example.push.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.push.beauty.BeautyActionHandler;
import com.example.push.beauty.BeautyDataSourceMaker;
import com.example.push.mvp.model.entity.BaseBeautyAction;
import com.example.push.mvp.model.entity.BaseBeautyItem;
import com.example.push.mvp.model.entity.BeautyDialogType;
import com.example.push.mvp.ui.adapter.BeautyAdapter;
import com.example.push.mvp.ui.adapter.BeautyDefinitionAdapter;
import com.example.push.widget.seekbar.DiscreteSeekBar;
import com.example.pushlibrary.R;
import com.dravator.xinhuasdk.widget.divider.VerticalDividerItemDecoration;

import java.util.List;

public class PushOperateDialog extends BasePushDialog {

    private RecyclerView            mRecyclerView;
    private BeautyAdapter           mBeautyAdapter;
    private BeautyDefinitionAdapter mBeautyDefinitionAdapter;
    private DiscreteSeekBar         mDiscreteSeekBar;
    private LinearLayout            llDialogTitle;
    private ImageView               ivDialogImage;
    private TextView                tvDialogName;

    /**
     * Stays BeautyFace when no arguments bundle is supplied.
     */
    private BeautyDialogType        mBeautyDialogType   =   BeautyDialogType.BeautyFace;
    private List<BaseBeautyItem>    mBaseBeautyItems;

    /**
     * Starts at 1. The first settings item can be selected only while this is 0, and action 28
     * toggles it between 0 and 1. Call setCameraId before the view is built for it to affect the
     * initial grid.
     */
    private int                     mCameraId           = 1;
    /**
     * The item the seek bar edits. Settings and definition clicks also set it, but the bar stays
     * hidden for those panels.
     */
    public  BaseBeautyItem          currentSelectItem;
    private BeautyActionHandler     beautyActionHandler;
    private OnItemClickListener onItemClickListener;

    public static PushOperateDialog newInstance(BeautyDialogType mBeautyDialogType, BeautyActionHandler beautyActionHandler) {
        PushOperateDialog pushOperateDialog = new PushOperateDialog();
        Bundle args = new Bundle();
        // The type travels in the arguments under the same key that initBundle reads, while the
        // handler is kept only in a field.
        args.putSerializable("BUNDLE_KEY_DIALOG_TYPE", mBeautyDialogType);
        pushOperateDialog.setArguments(args);
        pushOperateDialog.setBeautyActionHandler(beautyActionHandler);
        return pushOperateDialog;
    }
    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            mBeautyDialogType = (BeautyDialogType) bundle.getSerializable("BUNDLE_KEY_DIALOG_TYPE");
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.push_layout_dialog_beauty;
    }

    @Override
    protected int getBackgroundColor() {
        return ContextCompat.getColor(mContext,R.color.dialog_background_color);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initWidget() {
        llDialogTitle = mRootView.findViewById(R.id.ll_dialog_title);
        ivDialogImage = mRootView.findViewById(R.id.iv_dialog_icon);
        tvDialogName = mRootView.findViewById(R.id.iv_dialog_name);
        mRecyclerView = mRootView.findViewById(R.id.rv_beauty_action);
        mDiscreteSeekBar = mRootView.findViewById(R.id.beauty_seek_bar);
        mDiscreteSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Changes not flagged fromUser are dropped, so only user-driven moves are written
                // back to the item.
                if(!fromUser) {
                    return;
                }
                // The value is taken relative to the bar's minimum, e.g. a minimum of 10 and a
                // value of 50 give 40.0f; with a minimum of 0 it equals the raw value.
                float mFilterValue = (value - seekBar.getMin()) * 1.0f ;
                if (currentSelectItem != null) {
                    updateBeautyValue(currentSelectItem,mFilterValue);
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });
        hideBeautyValueProgress();
        // Only the face panel shows the title row. The icon and text below are also set only for
        // that type: for other types drawableResId stays -1 and name stays null, so the > 0 and
        // empty checks skip them.
        if (mBeautyDialogType == BeautyDialogType.BeautyFace) {
            llDialogTitle.setVisibility(View.VISIBLE);
        }else {
            llDialogTitle.setVisibility(View.GONE);
        }
        int drawableResId = -1;
        String name = null;
        if (mBeautyDialogType == BeautyDialogType.BeautyFace) {
            drawableResId = R.drawable.push_dialog_icon_beauty;
            name = "美颜";
        }
        if (drawableResId > 0) {
            ivDialogImage.setImageResource(drawableResId);
        }
        if (!TextUtils.isEmpty(name)) {
            tvDialogName.setText(name);
        }
        // The adapters must exist before the listener is attached below.
        initRecyclerView();
        // Routing uses the item's own dialog type, not mBeautyDialogType. Any exception from a
        // handler or cast is printed and swallowed, so it does not leave the listener.
        onItemClickListener = (adapter, view, position) -> {
            BaseBeautyItem beautyItem = (BaseBeautyItem) adapter.getItem(position);
            BeautyDialogType beautyDialogType = beautyItem.beautyDialogType();
            try {
                if (beautyDialogType == BeautyDialogType.BeautyFace) {
                    handleBeautyFaceItemClick(beautyItem, position);
                }else if (beautyDialogType == BeautyDialogType.BeautySetting) {
                    handleBeautySettingItemClick(beautyItem, position);
                }else if (beautyDialogType == BeautyDialogType.BeautyDefinition) {
                    handleBeautyDefinitionItemClick(beautyItem, position);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }

        };
        // On the first build only the adapter created for this dialog type is non-null, so the
        // listener reaches whichever list is shown.
        if (mBeautyAdapter != null) {
            mBeautyAdapter.setOnItemClickListener(onItemClickListener);
        }
        if (mBeautyDefinitionAdapter != null) {
            mBeautyDefinitionAdapter.setOnItemClickListener(onItemClickListener);
        }
    }

    private void initRecyclerView() {
        mBaseBeautyItems = BeautyDataSourceMaker.getInstance().getBeautyList(mBeautyDialogType);
        if (mBeautyDialogType == BeautyDialogType.BeautyFace) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            // The check keeps repeated calls from stacking spacing decorations on the same
            // RecyclerView.
            if (mRecyclerView.getItemDecorationCount() == 0) {
                mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext)
                        .sizeResId((R.dimen.beauty_decoration_size))
                        .colorResId(R.color.Transparent)
                        .showFirstDivider()
                        .showLastDivider()
                        .build());
            }
            mBeautyAdapter = new BeautyAdapter(R.layout.push_list_item_beauty, mBaseBeautyItems);
            mRecyclerView.setAdapter(mBeautyAdapter);
        }else if(mBeautyDialogType == BeautyDialogType.BeautySetting) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 6));
            mBeautyAdapter = new BeautyAdapter(R.layout.push_list_item_beauty_setting, mBaseBeautyItems);
            mRecyclerView.setAdapter(mBeautyAdapter);

            // The first settings item is cast to BaseBeautyAction and enabled only when mCameraId
            // is 0, so with the default of 1 it starts disabled.
            BaseBeautyAction beautyAction = (BaseBeautyAction) mBaseBeautyItems.get(0);
            if (beautyAction != null) {
                beautyAction.setEnableSelect(mCameraId == 0);
            }
            mBeautyAdapter.notifyDataSetChanged();
        }else if (mBeautyDialogType == BeautyDialogType.BeautyDefinition) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            mBeautyDefinitionAdapter = new BeautyDefinitionAdapter(mBaseBeautyItems);
            mRecyclerView.setAdapter(mBeautyDefinitionAdapter);
        }else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            mBeautyAdapter = new BeautyAdapter(R.layout.push_list_item_beauty, mBaseBeautyItems);
            mRecyclerView.setAdapter(mBeautyAdapter);
        }
    }

    private void handleBeautySettingItemClick(BaseBeautyItem beautyItem,int position) {
        int beautyActionType = beautyItem.beautyActionType();
        // Every settings click runs in toggle mode first; type 27 returns early there and is
        // toggled by its own case below.
        selectItem(position);
        switch (beautyActionType) {
            case 27:
                /***打开闪光**/
                boolean enableFlash = beautyItem.enableSelectChange();
                if (enableFlash) {
                    // The new state is computed before it is stored, e.g. an unselected item gives
                    // cameraFlash(true) and then setSelect(true). Nothing happens when the item
                    // refuses selection changes.
                    boolean hasSelectFlash = !beautyItem.hasSelect();
                    if (beautyActionHandler != null) {
                        beautyActionHandler.cameraFlash(hasSelectFlash);
                    }
                    ((BaseBeautyAction) beautyItem).setSelect(hasSelectFlash);
                    mBeautyAdapter.notifyDataSetChanged();
                }
                break;
            case 28:
                // Flips mCameraId from 1 to 0 or from 0 to 1. It calls previewFlip(true) only when
                // the new id is 1 and enables the first item only when the new id is 0, e.g. 1
                // becomes 0, previewFlip(false), first item enabled.
                BaseBeautyAction beautyViewAction = (BaseBeautyAction) mBeautyAdapter.getItem(0);
                if (mCameraId == 1) {
                    mCameraId = 0;
                }else {
                    mCameraId = 1;
                }
                if (beautyActionHandler != null) {
                    beautyActionHandler.previewFlip(mCameraId == 1);
                }
                if (beautyViewAction != null) {
                    beautyViewAction.setEnableSelect(mCameraId == 0);
                }
                mBeautyAdapter.notifyDataSetChanged();
                break;
                case 29:
                    // The panel is dismissed and the handler then opens the definition panel; case
                    // 30 does the same for the beauty panel.
                    dismiss();
                    if (beautyActionHandler != null) {
                        beautyActionHandler.openDefinitionOption();
                    }
                    break;
                case 30:
                    dismiss();
                    if (beautyActionHandler != null) {
                        beautyActionHandler.openBeautyOption();
                    }
                break;
        }
    }


    private void handleBeautyFaceItemClick(BaseBeautyItem beautyItem,int position) {
        int beautyActionType = beautyItem.beautyActionType();
        // Action type 0 resets every face value and hides the bar; any other type becomes the
        // single selected item.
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
    /*** 画质类 *****/
    private void handleBeautyDefinitionItemClick(BaseBeautyItem beautyItem,int position) {
        int beautyActionType = beautyItem.beautyActionType();
        // Single-selection mode; the item's own action type and stored value are then passed to
        // pushBitrate unchanged.
        selectItem(position);
        if (beautyActionHandler != null) {
            beautyActionHandler.pushBitrate(beautyActionType,beautyItem.beautyValue());
        }
    }

    private void resetSelectItem() {
        if (mBeautyAdapter == null) {
            return;
        }
        // Always resets the face list, whatever this dialog's type. The adapter data and the field
        // are replaced together, so later unselect passes walk the new list.
        mBaseBeautyItems = BeautyDataSourceMaker.getInstance().resetBeauty(BeautyDialogType.BeautyFace);
        mBeautyAdapter.replaceData(mBaseBeautyItems);
        hideBeautyValueProgress();
    }

    private void selectItem(int position) {
        // Definition clicks use the definition adapter in single mode, settings clicks toggle, and
        // every other type uses single selection.
        if (mBeautyDialogType == BeautyDialogType.BeautyDefinition) {
            if(mBeautyDefinitionAdapter != null) {
                List<BaseBeautyItem> recyclerViewList = mBeautyDefinitionAdapter.getData();
                selectItem(recyclerViewList,position,true);
            }
        }else {
            if (mBeautyAdapter != null) {
                List<BaseBeautyItem> recyclerViewList = mBeautyAdapter.getData();
                if (mBeautyDialogType == BeautyDialogType.BeautySetting) {
                    selectItem(recyclerViewList,position,false);
                }else {
                    selectItem(recyclerViewList,position,true);
                }
            }
        }
    }

    /**
     * With b true all items are cleared and the clicked one is selected; with b false only the
     * clicked item flips, e.g. an unselected setting turns on while the others keep their state.
     * Items that refuse selection changes, and type 27, return before anything changes and leave
     * currentSelectItem as it was.
     */
    private void selectItem(List<BaseBeautyItem> beautyItems, int position, boolean b) {
        if(beautyItems == null || beautyItems.isEmpty()) {
            return;
        }
        BaseBeautyItem clicktBeautyItem = beautyItems.get(position);
        // type 27 (flash) is toggled by its own handler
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
        // Refreshes whichever adapter belongs to this dialog type.
        if (mBeautyDialogType == BeautyDialogType.BeautyDefinition) {
            if(mBeautyDefinitionAdapter != null) {
                mBeautyDefinitionAdapter.notifyDataSetChanged();
            }
        }else {
            if(mBeautyAdapter != null) {
                mBeautyAdapter.notifyDataSetChanged();
            }
        }
        // Only the face panel ties the seek bar to selection. The stored float is truncated, e.g.
        // 37.8 sets progress 37.
        if (mBeautyDialogType == BeautyDialogType.BeautyFace) {
            if (clicktBeautyItem.hasSelect()) {
                showBeautyValueProgress((int) clicktBeautyItem.beautyValue());
            }else {
                hideBeautyValueProgress();
            }
        }
        // Set after the bar is shown, so the next user drag edits this item.
        currentSelectItem = clicktBeautyItem;
    }

    /**
     * Walks the field list, which after a reset is the same list the adapter holds. Only
     * mBeautyAdapter is refreshed, which fits its use from onDismiss for the face panel.
     */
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
        mDiscreteSeekBar.setVisibility(View.GONE);
    }

    private void showBeautyValueProgress(int mFilterValue) {
        mDiscreteSeekBar.setVisibility(View.VISIBLE);
        mDiscreteSeekBar.setProgress(mFilterValue);
    }


    /**
     * Public, so callers can push a value for an item directly. The value is stored on the item
     * first, so it is kept even without a handler; types 1, 2, 3, 4, 5 and 9 each map to one
     * handler call, and other types are only stored.
     */
    public void updateBeautyValue(BaseBeautyItem beautyItem, float mFilterValue) {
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

    /**
     * Read when initRecyclerView builds the settings grid, and toggled by action 28.
     */
    public void setCameraId(int mCameraId) {
        this.mCameraId = mCameraId;
    }

    public BeautyActionHandler getBeautyActionHandler() {
        return beautyActionHandler;
    }

    public void show(FragmentManager fragmentManager) {
        // The dialog type's enum name is used as the fragment tag, e.g. BeautyFace.
        super.show(fragmentManager,mBeautyDialogType.name());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only the face panel clears its selections and hides the bar on dismissal; settings and
        // definition items stay selected.
        if (mBeautyDialogType == BeautyDialogType.BeautyFace) {
            setAllBeautyUnSelect();
            hideBeautyValueProgress();
        }
    }
}
