/*
 * Shows the "快发" list screen: an EXPRESS-type ContentFragment whose list can be narrowed to a
 * channel picked from the title. initData first creates the presenter, requests the user's
 * channels and builds listParams, then sets the page size and an empty channel id and adds the
 * fragment with those params. The channel list response fills the title's choices, and picking one
 * stores its id in listParams and reloads the fragment.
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
import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.widget.PullTitleTextView;
import com.dravator.ydrm.dao.constants.EnumFragment;
import com.dravator.ydrm.dao.model.params.work.ChannelListParams;
import com.dravator.ydrm.dao.model.params.work.ContentListParams;
import com.dravator.ydrm.dao.model.work.ChildrenListBean;
import com.dravator.ydrm.dao.model.work.UserChannelBean;
import com.dravator.ydrm.dao.presenter.work.ChannelListByUserIdPresenter;
import com.dravator.ydrm.dao.wrapper.work.ChannelByUserIdWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.fragment.ContentFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/work/ExpressActivity")
public class ExpressActivity extends BaseActivity<ChannelListByUserIdPresenter> implements ChannelByUserIdWrapper.View {


    @BindView(R2.id.ibt_left)
    ImageButton ibtLeft;
    @BindView(R2.id.tv_title)
    PullTitleTextView tvTitle;
    @BindView(R2.id.ll_iv_right)
    LinearLayout llIvRight;
    private ContentFragment contentFragment;
    private ContentListParams listParams;

    @Override
    protected int getContentView() {
        return R.layout.activity_express;
    }

    @Override
    public void setPresenter(ChannelByUserIdWrapper.Presenter presenter) {
        this.presenter = (ChannelListByUserIdPresenter)presenter;
    }
    @Override
    protected void initData() {
        // Must come first: it creates listParams, which the next lines configure.
        initContentView();
        llIvRight.setVisibility(View.GONE);
        ibtLeft.setOnClickListener(v->{
            this.finish();
        });
        tvTitle.setText("快发");
        // pageSize is inherited from BaseActivity.
        listParams.setPageSize(pageSize);
        // An empty channel id is the starting filter before any channel is picked.
        listParams.setChannelId("");
        // pair.first is the channel id put there by handleChanneList; the same listParams object
        // is changed and passed again to loadData.
        tvTitle.setListener((pair, pos) -> {
            if (contentFragment != null) {
                listParams.setChannelId(pair.first);
                contentFragment.loadData(EnumFragment.EXPRESS.name(), listParams);
            }
        });
        // The fragment gets the EXPRESS type and the same listParams instance under "param".
        contentFragment = (ContentFragment) ARouter.getInstance().build("/work/contentFragment").withString("fragmentType",
                EnumFragment.EXPRESS.name()).withParcelable("param", listParams).navigation();
        showFragment(R.id.fl_content, contentFragment);
    }

    private void initContentView() {
        if (presenter == null){
            presenter = new ChannelListByUserIdPresenter(mContext,this);
        }
        presenter.getChannelList(new ChannelListParams());
        if (listParams == null) {
            listParams = new ContentListParams();
        }

    }

    @Override
    public void handleChanneList(UserChannelBean bean) {
        // A null or empty list leaves the title's choices unchanged.
        if (bean.getList()!= null && !bean.getList().isEmpty()){
            List<Pair<String, String>> chList=new ArrayList<>();
            chList.clear();
            for (ChildrenListBean childrenListBean : bean.getList()){
                // Each channel becomes an (id, name) pair, and the id is what the title listener
                // reads back.
                chList.add(new Pair<>(childrenListBean.getId(), childrenListBean.getName()));
            }
            tvTitle.setPairData(chList, true);
        }
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> call, int errorCode, String msg) {
        LogUtils.log(errorCode + "-----" + msg);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
