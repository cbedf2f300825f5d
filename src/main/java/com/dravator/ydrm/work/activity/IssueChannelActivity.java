/*
 * Shows the channels a manuscript can be issued to, inside a ContentFragment built for
 * ISSUE_CHANNEL, with a search button in the header. The route extras become an IssueChannelParams
 * holding the content type. Those params go to the fragment and to the search screen, together
 * with the source type; the manuscript id goes to the fragment only. The screen listens on
 * EventBus for IssueManusEvent and closes when one arrives, which lets a finished issue on
 * IssueActivity dismiss this list too.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.constants.EnumFragment;
import com.dravator.ydrm.dao.model.events.IssueManusEvent;
import com.dravator.ydrm.dao.model.params.work.IssueChannelParams;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.fragment.ContentFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/work/IssueChannelActivity")
public class IssueChannelActivity extends BaseActivity {
    @Autowired(name = "MANUS_ID")
    String manusId;
    @Autowired(name = "CONTENT_TYPE")
    int contentType;
    @Autowired(name = "SOURCE_TYPE")
    String sourceType;
    private IssueChannelParams channelParams;
    ContentFragment contentFragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_issue_channel;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // Registration is guarded so that a repeated initData does not register twice; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(mContext)) {
            EventBus.getDefault().register(mContext);
        }
        setHeader(R.drawable.ic_left_close, getString(R.string.select_channel), R.drawable.ic_search);
        channelParams = new IssueChannelParams();
        // The content type arrives as an int and is stored as text, e.g. 3 becomes "3".
        channelParams.setContentType(String.valueOf(contentType));

        leftBtn.setOnClickListener(v -> finish());
        // The right header button, shown with the search icon, opens channel search.
        rightBtn.setOnClickListener(v -> initContentView());
        initView();
    }

    // Opens the channel search.
    private void initContentView() {

        // Taps that ClickUtils reports as a fast double click open no second search screen.
        if (!ClickUtils.isFastDoubleClick()) {
            ARouter.getInstance().build("/work/SearchActivity")
                    .withString("type", EnumFragment.ISSUE_CHANNEL.name())
                    .withParcelable("param", channelParams)
                    .withString("SOURCE_TYPE", sourceType)
                    .navigation();
        }
    }
    private void initView() {
        contentFragment = (ContentFragment) ARouter.getInstance().build("/work/contentFragment")
                .withString("fragmentType", EnumFragment.ISSUE_CHANNEL.name())
                .withParcelable("param", channelParams)
                .withString("manusId", manusId)
                .withString("SOURCE_TYPE", sourceType)
                .navigation();

        showFragment(R.id.fl_content, contentFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IssueManusEvent event) {
        finish();
    }
}
