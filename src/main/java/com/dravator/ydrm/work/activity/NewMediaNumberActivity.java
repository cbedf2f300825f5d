/*
 * Shows a media-number content list, with a pull-down title for choosing the media number.
 * initData sets up the header, creates the presenter and list params, and hosts a ContentFragment
 * from /work/contentFragment in fl_content. It then asks the presenter for the site's media
 * numbers. The presenter's response fills the title's choices with id and name pairs. Picking one
 * writes its id into the shared list params and makes the fragment reload with the MEDIA_NUMBER
 * type.
 */
package com.dravator.ydrm.work.activity;

import android.util.Pair;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.widget.PullTitleTextView;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.constants.EnumFragment;
import com.dravator.ydrm.dao.model.params.work.NewMediaListParams;
import com.dravator.ydrm.dao.model.params.work.NewMediaNumParams;
import com.dravator.ydrm.dao.model.response.work.NewMediaNumListResponse;
import com.dravator.ydrm.dao.model.response.work.NewMediaNumberResponse;
import com.dravator.ydrm.dao.model.response.work.NewMediaResponse;
import com.dravator.ydrm.dao.presenter.work.NewsMediaPresenter;
import com.dravator.ydrm.dao.wrapper.work.NewMediaWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.fragment.ContentFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/work/NewMediaNumberActivity")
public class NewMediaNumberActivity extends BaseActivity<NewsMediaPresenter> implements NewMediaWrapper.View {
    @BindView(R2.id.ibt_left)
    ImageButton ibtLeft;
    @BindView(R2.id.tv_title)
    PullTitleTextView tvTitle;
    @BindView(R2.id.ll_iv_right)
    LinearLayout llIvRight;
    private ContentFragment contentFragment;
    /**
     * Shared by the fragment's initial arguments and the title listener, which sets its media id
     * on each pick.
     */
    private NewMediaListParams listParams;

    @Override
    protected int getContentView() {
        return R.layout.activity_express;
    }

    @Override
    public void setPresenter(NewMediaWrapper.Presenter presenter) {
        this.presenter = (NewsMediaPresenter) presenter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clz, int errorCode, String statusMsg) {
        ToastUtils2.showShort(statusMsg);
    }

    @Override
    public void handleNewsMediaResponse(NewMediaNumberResponse newMediaNumberResponse) {
        // A null or empty list returns early and leaves the title's earlier choices in place.
        if (null == newMediaNumberResponse.getList() || newMediaNumberResponse.getList().isEmpty())
            return;

        // Each pair holds a media id and its display name
        List pairs = new ArrayList<>();
        pairs.clear();
        for (NewMediaResponse item : newMediaNumberResponse.getList()) {
            pairs.add(new Pair(item.getId(), item.getName()));
        }
        // Each pair's first value is the media id that the title listener later reads as
        // item.first.
        tvTitle.setPairData(pairs, true);
    }

    @Override
    public void handleNewsMediaList(NewMediaNumListResponse response) {

    }

    @Override
    protected void initData() {
        ibtLeft.setOnClickListener(v -> finish());
        tvTitle.setText("媒体号");
        llIvRight.setVisibility(View.GONE);
        if (null == presenter)
            presenter = new NewsMediaPresenter(mContext, this);
        // Must run before the fragment is built, because listParams is passed in as its param
        // argument.
        initContentView();

        tvTitle.setListener((item, position) -> {
            // The listener can fire before the fragment exists, and this null check skips the
            // reload in that case.
            if (contentFragment != null) {
                listParams.setMediaId(item.first);
                contentFragment.loadData(EnumFragment.MEDIA_NUMBER.name(), listParams);
            }
        });
        contentFragment = (ContentFragment) ARouter.getInstance().build("/work/contentFragment")
                .withString("fragmentType", EnumFragment.MEDIA_NUMBER.name())
                .withParcelable("param", listParams)
                .navigation();
        showFragment(R.id.fl_content, contentFragment);

        NewMediaNumParams params = new NewMediaNumParams();
        params.setSiteId(UserSession.getInstance().getSiteId());
        // The site id comes from the user session, and the reply arrives in
        // handleNewsMediaResponse.
        presenter.requestNewsMedia(params);
    }

    /**
     * Takes the page number and size from the base activity's paging fields, but only when the
     * params are first created.
     */
    private void initContentView() {
        if (listParams == null) {
            listParams = new NewMediaListParams();
            listParams.setSiteId("");
            listParams.setPageNum(pageNo);
            listParams.setPageSize(pageSize);
        }
    }
}
