/*
 * Lists the drafts held by DraftsManager and opens a tapped draft in an editor chosen by its
 * origin, while a long press asks to remove it. The list loads in initData and again in every
 * onResume, so returning from an editor shows current drafts, and an empty result swaps the list
 * for an EmptyLayout. mList is shared by those loads and by the click handlers, which index into
 * it by adapter position.
 */
package com.dravator.ydrm.work.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.dao.api3.DraftsManager;
import com.dravator.ydrm.dao.model.work.DraftsInfo;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/work/DraftsActivity")
public class DraftsActivity extends BaseActivity {

    @BindView(R2.id.recycler_drafts_list)
    RecyclerView mRecycleView;
    @BindView(R2.id.empty_view)
    EmptyLayout mEmptyView;
    public ConfirmPopup exitPop;
    public MultiTypeAdapter adapter;
    /**
     * Drafts last delivered by loadDrafts; null until the first load answers.
     */
    public List<DraftsInfo> mList;


    @Override
    protected int getContentView() {
        return R.layout.activity_drafts;
    }

    @Override
    protected void initData() {
        setHeader(R.drawable.ic_left_back, "草稿箱", 0);
        leftBtn.setOnClickListener(v -> finish());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(manager);
        adapter = new MultiTypeAdapter(this);
        adapter.setItemType(33);
        mRecycleView.setAdapter(adapter);
        initListener();
        initContentView();
    }

    private void initListener() {
        adapter.setOnItemClickListener((BaseMultiAdapter.OnItemClickListener<Object>) (position, view) -> {
            // Origin 1 opens CreateManusActivity with manus_from 6002 and the draft id as
            // manus_time, which that screen uses to load the draft; origin 4 opens the photo
            // material screen with images, topics and type; any other origin opens
            // QuickAudioActivity with the file path and the origin as FILE_TYPE.
            if (mList.get(position).getOrigin() == 1) {
                ARouter.getInstance().build("/work/CreateManusActivity")
                        .withInt("manus_from", 6002)
                        .withLong("manus_time", mList.get(position).getId())
                        .navigation();
            } else if (mList.get(position).getOrigin() == 4) {
                Bundle bundle = new Bundle();
                bundle.putString("quick_photo", mList.get(position).getImgList());
                bundle.putParcelableArrayList("topic_list",
                        (ArrayList) mList.get(position).getRelativeTopic());
                bundle.putInt("manus_from", 6002);
                bundle.putLong("manus_time", mList.get(position).getId());
                bundle.putInt("maunsType", mList.get(position).getMaunsType());
                ARouter.getInstance().build("/video/PhotoMaterialActivity")
                        .withBundle("bundle", bundle)
                        .navigation();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("FILE_PATH", mList.get(position).getFilePath());
                bundle.putInt("FILE_TYPE", mList.get(position).getOrigin());
                bundle.putInt("FILE_SOURCE", 2);
                // Only drafts whose maunsType is 3 get the IS_SOURCE flag.
                if (mList.get(position).getMaunsType() == 3) {
                    bundle.putBoolean("IS_SOURCE", true);
                }
                bundle.putLong("FILE_ID", mList.get(position).getId());
                ARouter.getInstance().build("/video/QuickAudioActivity")
                        .withBundle("bundle", bundle)
                        .navigation();
            }

        });
        adapter.setOnItemLongClickListener((BaseMultiAdapter.OnItemLongClickListener<Object>) (position, view) -> {
                    // The position is captured at the long press and used later when the removal
                    // is confirmed.
                    confirmDelete(mList.get(position), position);
                }
        );

    }


    private void initContentView() {
        DraftsManager.getInstance(mContext).loadDrafts(drafts -> {
            // True only for an empty list, since size() <= 0 holds whenever isEmpty() does.
            if (drafts.isEmpty() && drafts.size() <= 0) {
                showEmptyLayout(true);
            } else {
                showEmptyLayout(false);
                mList = drafts;
                adapter.setData(true, mList);
                adapter.notifyDataSetChanged();
                // Writes every loaded draft to the log at error level under the tag "queryDraft".
                for (int c = 0; c < mList.size(); c++) {
                    Log.e("queryDraft", "------->" + mList.get(c).toString());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first start this runs right after initData, so two loads are in flight at once.
        DraftsManager.getInstance(mContext).loadDrafts(drafts -> {
            if (drafts.isEmpty() && drafts.size() <= 0) {
                showEmptyLayout(true);
            } else {
                // Both loads (here and initContentView) answer in either order, so mList may still be null.
                if (mList != null) mList.clear();
                mList = drafts;
                adapter.setData(true, mList);
                adapter.notifyDataSetChanged();
                showEmptyLayout(false);
            }
        });
    }



    /**
     * Shows either the EmptyLayout or the list, never both; the error type is 9 while empty and 4
     * while hidden.
     */
    public void showEmptyLayout(boolean isShow) {
        if (isShow) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setErrorType(9);
            mRecycleView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mEmptyView.setErrorType(4);
            mRecycleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On confirm the draft is passed to DraftsManager.updateDraft, removed from mList at the
     * captured position and the adapter refreshed; removing the last one shows the empty layout.
     */
    private void confirmDelete(DraftsInfo info, int position) {
        exitPop = new ConfirmPopup(mContext, "是否删除该条稿件？", "取消",
                "确定", new ConfirmPopup.ConfirmListener() {
            @Override
            public void onRightClick() {
                exitPop.dismiss();
                DraftsManager.getInstance(mContext).updateDraft(info);
                mList.remove(position);
                adapter.setData(true, mList);
                adapter.notifyDataSetChanged();
                if (mList.isEmpty() || mList.size() <= 0) {
                    showEmptyLayout(true);
                }
            }

            @Override
            public void onleftClick() {
                exitPop.dismiss();
            }
        });
        exitPop.showPopupWindow();
    }

}
