/*
 * Screen reached by the router path /video/LivePushActivity. It hosts a camera preview SurfaceView
 * and puts a LiveControllerFragment into fl_controller. On setup it adjusts the status bar, asks
 * for camera, audio and storage permissions, and shows the fragment in the same pass, without
 * waiting for the permission result. A denial is only logged.
 */
package com.dravator.ydrm.video.activity;

import android.Manifest;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.stetho.common.LogUtil;
import com.dravator.ydrm.common.util.StatusBarUtils;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.video.R;
import com.dravator.ydrm.video.fragment.LiveControllerFragment;

import java.util.List;

@Route(path = "/video/LivePushActivity")
public class LivePushActivity extends BaseActivity {
    //需要申请的权限
    String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @BindView(R.id.live_preview_view)
    public SurfaceView mPreviewView;
    @BindView(R.id.fl_controller)
    FrameLayout frameLayout;

    @Override
    protected int getContentView() {
        return R.layout.activity_live_push;
    }

    private Fragment initContentView() {
        return new LiveControllerFragment();
    }

    @Override
    protected void initData() {
        // Uses frameLayout, so the bound views must be in place before initData runs.
        StatusBarUtils.setStatusBarMode(this, 1, frameLayout);
        checkPermission(permissions);
        showFragment(R.id.fl_controller, initContentView());
    }

    @Override
    public void onDenied(List list) {
        super.onDenied(list);
        LogUtil.e("暂无权限");
    }

    @Override
    public void onGranted() {
        super.onGranted();
    }
}
