/*
 * Hosts a ClueLocationFragment built from the latitude and longitude extras of the launching
 * Intent, under a header with a back button that finishes the activity. If either extra is
 * missing, or there is no Intent, that value stays 0.0. Each time the activity stops, the soft
 * keyboard is hidden.
 */
package com.dravator.ydrm.work.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.fragment.ClueLocationFragment;

@Route(path = "/work/ClueLocationActivity")
public class ClueLocationActivity extends BaseActivity {

    private double latitude, longitude;

    @Override
    protected int getContentView() {
        return R.layout.activity_journalist_map;
    }

    @Override
    protected void initData() {
        setHeader(R.drawable.ic_left_back, getResources().getString(R.string.string_clue_location), 0);
        leftBtn.setOnClickListener(v -> finish());
        if (getIntent() != null) {
            latitude = getIntent().getDoubleExtra("latitude", 0.0);
            longitude = getIntent().getDoubleExtra("longitude", 0.0);
        }
        ClueLocationFragment fragment = ClueLocationFragment.newInstance(latitude,longitude);
        showFragment(R.id.fl_content, fragment);
    }

    /**
     * Does nothing when the window has no decor view yet, since peekDecorView then returns null.
     */
    private void hideSoftInput() {
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getWindow().peekDecorView();
        if (view != null) {
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the keyboard after the activity leaves the screen, so it does not stay open over
        // the next screen.
        hideSoftInput();
    }
}
