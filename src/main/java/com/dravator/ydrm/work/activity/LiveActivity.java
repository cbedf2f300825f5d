/*
 * Shows the live-stream list screen: it sets up a header with a back button, gets a
 * ContentFragment through ARouter with the LIVE fragment type and a params object that carries
 * only the page size, and places it in fl_content. For a logged-in user flagged as reporter or
 * reporter admin, the header's right text becomes a push button. That button configures the push
 * module with the resolved API base and the site id, then opens PushSettingActivity with the user
 * id and type 1.
 */
package com.dravator.ydrm.work.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.push.app.PushConfigure;
import com.dravator.ydrm.common.util.AppConfig;
import com.example.push.mvp.ui.activity.PushSettingActivity;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.constants.EnumFragment;
import com.dravator.ydrm.dao.model.params.work.LiveListParams;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.fragment.ContentFragment;

@Route(path = "/work/LiveActivity")
public class LiveActivity extends BaseActivity {
    private ContentFragment contentFragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_live_pdmi;
    }

    @Override
    protected void initData() {
        setHeaderResources(R.drawable.ic_left_back,R.string.live,0);
        leftBtn.setOnClickListener(v -> finish());

        // The cast assumes the "/work/contentFragment" route resolves to a ContentFragment. For a
        // fragment route, navigation() returns a new instance with the fragment type and params
        // attached as its arguments.
        contentFragment = (ContentFragment) ARouter.getInstance().build("/work/contentFragment")
                .withString("fragmentType", EnumFragment.LIVE.toString())
                .withParcelable("param", buildParams())
                .navigation();

        showFragment(R.id.fl_content, contentFragment);

        // The login record is reloaded for each flag, and a value of 1 in either flag is enough.
        // Any other user leaves rightTv untouched, so no push entry is added.
        if (UserSession.getInstance().reloadLoginBean().getIsReporter() == 1
                || UserSession.getInstance().reloadLoginBean().getIsReporterAdmin() == 1) {

            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText(getString(R.string.live_push));
            rightTv.setTextColor(ContextCompat.getColor(mContext, R.color.blue_5095EB));

            rightTv.setOnClickListener(v -> {
                // A tap that ClickUtils reports as a fast double click is ignored, so quick
                // repeated taps do not stack several settings screens.
                if (!ClickUtils.isFastDoubleClick()) {
                    // The push module is initialised on every accepted tap, before the settings
                    // activity starts, so it always receives the current site id.
                    PushConfigure.init(AppConfig.resolve("api/"), UserSession.getInstance().getSiteId(), true);
                    Intent intent = new Intent(LiveActivity.this, PushSettingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("SKIP_ID", UserSession.getInstance().getUserId());
                    bundle.putInt("SKIP_TYPE", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
    }


    /**
     * Builds the list request from the inherited pageSize field alone. Every other filter keeps
     * the default of LiveListParams.
     */
    private LiveListParams buildParams() {
        LiveListParams liveListParams = new LiveListParams();
        liveListParams.setPageSize(pageSize);

        return liveListParams;
    }
}
