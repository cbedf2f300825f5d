/*
 * Shows one clue passed in as a Parcelable: its title, short creation date, type, HTML content and
 * a three-column grid of attachments. Create it through newInstance, because initData reads the
 * clue back from the arguments Bundle under clue_detail; without arguments, getArguments() is null
 * and initData throws. initData fills the text views first, then initRecyclerView builds the grid
 * from the same clue.
 */
package com.dravator.ydrm.work.detail;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.core.holder.BaseViewHolder2;
import com.dravator.ydrm.dao.model.response.work.AttachBean;
import com.dravator.ydrm.dao.model.response.work.ClueDetailBean;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.adapter.AttachAdapter;
import com.dravator.ydrm.work.widget.FullyGridLayoutManager;

public class ClueDetailFragment extends BaseFragment {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;
    /**
     * Set in initData and read again by initRecyclerView for the attachment list.
     */
    private ClueDetailBean clueDetail;

    public static ClueDetailFragment newInstance(ClueDetailBean clueDetail) {
        ClueDetailFragment clueDetailFragment = new ClueDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("clue_detail", clueDetail);
        clueDetailFragment.setArguments(bundle);
        return clueDetailFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clue_detail;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so this fragment does not claim the back press.
        return false;
    }

    @Override
    protected void initData() {
        clueDetail = getArguments().getParcelable("clue_detail");
        tvTitle.setText(clueDetail.getTitle());
        tvTime.setText(DateUtil.formatDateShort(clueDetail.getCreatetime()));
        tvType.setText(clueDetail.getType());
        // Html.fromHtml renders the tags in the stored content instead of showing them as literal
        // text.
        tvContent.setText(Html.fromHtml(clueDetail.getContent()));
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Span count 3 with vertical, non-reversed layout puts attachments three to a row; for
        // example, 7 attachments fill rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new FullyGridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Arguments are 3 columns, spacing 4 and includeEdge true, so the gap also appears on the
        // outer sides of each row, not only between items.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 4, true));
        BaseMultiAdapter<AttachBean, BaseViewHolder2> baseMultiAdapter = new AttachAdapter(getContext());
        // LRecyclerView takes the adapter through an LRecyclerViewAdapter wrapper; the data and
        // the click listener still go on the inner adapter.
        recyclerView.setAdapter(new LRecyclerViewAdapter(baseMultiAdapter));
        baseMultiAdapter.setOnItemClickListener(new BaseMultiAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                // Items reach the listener as Object and are cast back to the adapter's element
                // type.
                AttachBean attachBean = (AttachBean) item;
                if (attachBean.getType() != 1 && attachBean.getType() != 2 && attachBean.getType() != 3) {
                    attachBean.getType();
                }
            }
        });
        // The attachments are supplied last, after the layout manager, decoration and listener are
        // in place.
        baseMultiAdapter.setData(true, clueDetail.getAttaches());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
