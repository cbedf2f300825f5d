/*
 * Bottom dialog that asks a presenter for the site list, turns a non-empty result into pager tabs
 * and, on submit, hands the current page's selected path to a listener before closing. initView
 * creates the presenter, wires retry and submit, then sends the first request; the presenter
 * answers through handleSiteList or handleError, and is stopped in onDestroy.
 */
package com.dravator.ydrm.core.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.dialog.BaseBottomDialog;
import com.dravator.ydrm.core.picker.adapter.SitePagerAdapter;
import com.dravator.ydrm.core.ui.channel.ChannelListFragment;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.response.work.DeptListResponse;
import com.dravator.ydrm.dao.model.response.work.SiteListBean;
import com.dravator.ydrm.dao.model.work.ChannelBean;
import com.dravator.ydrm.dao.presenter.work.ChannelListPresenter;
import com.dravator.ydrm.dao.wrapper.work.ChannelWrapper;

public class ChannelListDialog extends BaseBottomDialog implements ChannelWrapper.View {

    private SitePagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private final int channelType;
    private ChannelListPresenter presenter;
    private ChannelBean channel;
    private EmptyLayout emptyLayout;
    private TextView submitButton;

    public ChannelListDialog(int channelType) {
        this.channelType = channelType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_channel_list;
    }

    @Override
    protected void initView(View dialogView) {
        // Reuses an existing presenter if initView runs again.
        if (presenter == null) {
            presenter = new ChannelListPresenter(context, this);
        }
        tabLayout = dialogView.findViewById(R.id.channel_title_tab);
        viewPager = dialogView.findViewById(R.id.view_pager_channel);
        emptyLayout = dialogView.findViewById(R.id.empty_view);
        emptyLayout.setErrorType(2);
        // Tapping the empty layout repeats the site request, acting as a retry after a failure or
        // an empty result.
        emptyLayout.setOnLayoutClickListener(v -> presenter.getSiteList(new CommonParam()));
        submitButton=  dialogView.findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(v->{
            // Before any sites load there is no adapter, so submit does nothing and the dialog
            // stays open.
            if (null == pagerAdapter) return;
            Fragment fragment = pagerAdapter.getCurrentFragment();
            // Only a ChannelListFragment page gives a selection; on any other page the dialog
            // closes without notifying.
            if (fragment instanceof  ChannelListFragment) {
                ChannelListFragment f = (ChannelListFragment) fragment;
                listener.onSelectedChannel(this,f.getSelectedPath());
            }
            dismiss();
        });
        presenter.getSiteList(new CommonParam());


    }

    @Override
    public void handleSiteList(SiteListBean bean) {
        // A null or empty list enables the submit button; a non-empty list builds the pages
        // instead.
        if (null == bean || bean.getList().isEmpty()) {
            submitButton.setEnabled(true);
        }
        if (null != bean && bean.getList().size() > 0) {
            emptyLayout.setErrorType(4);
            // The child fragment manager ties the page fragments to this dialog; channelType is
            // handed to the adapter.
            pagerAdapter = new SitePagerAdapter(getChildFragmentManager(), bean, channelType);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setCurrentItem(0);
        } else {
            emptyLayout.setErrorType(9);
        }
    }


    @Override
    public void handleChannelList(ChannelBean channel) {
        this.channel = channel;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> ignoreClass, int code, String msg) {
        // Shows the message as a toast and switches the empty layout to type 1, where a tap
        // retries the request.
        ToastUtils2.showShort(msg);
        emptyLayout.setErrorType(1);
    }

    /**
     * Injected presenters are ignored; initView builds its own.
     */
    @Override
    public void setPresenter(ChannelWrapper.Presenter presenter) {

    }

    @Override
    public void onDestroy() {
        // The null check covers a dialog destroyed before initView created the presenter.
        if (null != presenter) presenter.stop();
        super.onDestroy();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Clears the window's default background so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    @Override
    public void handleSectionList(DeptListResponse dept) {

    }
}
