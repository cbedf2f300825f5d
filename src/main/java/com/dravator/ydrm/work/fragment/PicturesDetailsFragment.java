/*
 * Shows a manuscript's title, description, time and author line, audit-flow text and a
 * three-column grid of attached images. initData injects detailsModel from the arguments, sets up
 * the grid and ImageAdapter over the shared attaches list, then passes detailsModel's data to
 * bindDetail. Tapping an image opens PictureViewActivity with the whole attachment list and the
 * tapped index.
 */
package com.dravator.ydrm.work.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.dao.model.response.work.ManuscriptAttaches;
import com.dravator.ydrm.dao.model.response.work.ManuscriptDetail;
import com.dravator.ydrm.dao.model.work.ManusDetailsModel;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.activity.PictureViewActivity;
import com.dravator.ydrm.work.adapter.ImageAdapter;

import java.util.ArrayList;

@Route(path = "/work/PicturesDetailsFragment")
public class PicturesDetailsFragment extends BaseFragment implements ImageAdapter.ImageItemClickListener {
    @BindView(R2.id.tv_short_title)
    TextView tvShortTitle;
    @BindView(R2.id.tv_image_desc)
    TextView tvImageDesc;
    @BindView(R2.id.ll_info)
    LinearLayout mInfoLayout;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.rl_pics)
    RecyclerView rlPics;

    @BindView(R2.id.tv_node)
    TextView tvNode;

    @Autowired(name = "maunsBean")
    ManusDetailsModel detailsModel;
    ManuscriptDetail detail;

    private ImageAdapter adapter;
    private boolean decorationAdded;
    /**
     * The same list backs the ImageAdapter and the extras passed to PictureViewActivity, so they
     * show the same items.
     */
    private ArrayList<ManuscriptAttaches> attaches=new ArrayList<>();


    private void bindDetail(ManuscriptDetail detail) {
        if (detail!=null){
            tvShortTitle.setText(detail.getTitle());
            tvImageDesc.setText(detail.getDescription());
            // Reads this.detail, not the parameter. initData sets the field before calling
            // bindDetail, so both refer to the same object.
            String info = DateUtil.formatDateTime(this.detail.getCreatetime());
            if (!TextUtils.isEmpty(detail.getDeptName())) {
                // Department and creator are appended only when non-empty, each after a separator.
                // With only a creator present, the line becomes the date, a separator, then the
                // creator.
                info += " \u2502 " + detail.getDeptName();
            }
            if (!TextUtils.isEmpty(detail.getCreator())) {
                info += " \u2502 " + detail.getCreator();
            }
            tvTime.setText(info);
            // The node line is hidden when the audit-flow text is empty; otherwise it shows a
            // fixed label followed by that text.
            if (TextUtils.isEmpty(detailsModel.getAuditFlowList())) {
                tvNode.setVisibility(View.GONE);
            } else {
                tvNode.setVisibility(View.VISIBLE);
                tvNode.setText("审核节点：" + detailsModel.getAuditFlowList());
            }
            // A null attachment list leaves the grid's current items in place.
            if (detail.getManuscriptAttachesList()!=null){
                attaches.clear();
                attaches.addAll(detail.getManuscriptAttachesList());
                adapter.setData(attaches);
            }
        }

    }
    public static PicturesDetailsFragment newInstance(Bundle savedInstanceState) {
        PicturesDetailsFragment fragment = new PicturesDetailsFragment();
        Bundle args = new Bundle();
        // Copies the "mContactBeanList" list from the given bundle under the
        // "follow_select_reporter" key; savedInstanceState must not be null.
        args.putParcelableArrayList("follow_select_reporter", savedInstanceState.getParcelableArrayList("mContactBeanList"));
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_pictures2;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // Vertical scrolling is turned off, so the grid lays out all its rows inside the
        // surrounding layout.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlPics.setLayoutManager(layoutManager);
        // The flag stops a second spacing decoration from being added if initData runs again on
        // the same instance.
        if (!decorationAdded) {
            decorationAdded = true;
            rlPics.addItemDecoration(new GridSpacingItemDecoration(3, 4, true));
        }
        rlPics.setAdapter(adapter = new ImageAdapter(getContext(), attaches));
        adapter.setOnItemClickListener(this);
        // The cast throws ClassCastException if getData does not hold a ManuscriptDetail.
        detail=(ManuscriptDetail) detailsModel.getData();
        bindDetail(detail);

    }


    @Override
    public void onItemClick( int position) {
        Intent intent = new Intent(mActivity, PictureViewActivity.class);
        intent.putExtra("index", position);
        // The attachment list is passed with the tapped position, so the viewer opens at the same
        // image.
        intent.putParcelableArrayListExtra("pics", attaches);
        startActivity(intent);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
