/*
 * Fragment screen with four clickable controls bound through ButterKnife's OnClick. Only the back
 * control acts, and it finishes the host activity. Its data setup is empty and onBackPressed
 * returns false.
 */
package com.dravator.ydrm.video.fragment;

import android.view.View;

import butterknife.OnClick;

import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.video.R;

public class LiveControllerFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_controller;
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @OnClick({R.id.tv_back, R.id.tv_light, R.id.tv_camera, R.id.btn_start_push})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            getActivity().finish();
        }
    }
}
