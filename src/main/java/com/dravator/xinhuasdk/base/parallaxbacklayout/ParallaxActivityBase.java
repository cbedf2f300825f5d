package com.dravator.xinhuasdk.base.parallaxbacklayout;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 使用侧滑Activity 基类 <br/>
 * 使用非该基类的 在创建的类里面自己加入以下代码：<br/>
 * private ParallaxBackHelper parallaxHelper;<br>
 * Override<br>
 * public View findViewById(int id) {<br>
 * View v = super.findViewById(id);<br>
 * if (v == null && parallaxHelper != null) {<br>
 * return parallaxHelper.findViewById(id);<br>
 * }<br>
 * return v;<br>
 * }<br>
 */

public abstract class ParallaxActivityBase extends AppCompatActivity {
    private ParallaxBackHelper parallaxHelper;

    @Override
    @NonNull
    public View findViewById(int id) {
        // Falls back to the helper's lookup. parallaxHelper is null until onCreate runs.
        View v = super.findViewById(id);
        if (v == null && parallaxHelper != null) {
            return parallaxHelper.findViewById(id);
        }
        return v;
    }

    public ParallaxBackLayout getBackLayout() {
        return this.parallaxHelper.getBackLayout();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is never called. When popBackStackImmediate() is false, the activity closes only
        // through the slide-out.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            scrollToFinishActivity();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parallaxHelper = new ParallaxBackHelper(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this helper from the shared stack so no later activity draws this one behind
        // itself.
        parallaxHelper.unregister();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs in onPostCreate, after onCreate, so the content set there is already in the decor
        // when attach moves it under the back layout.
        parallaxHelper.attach();
    }

    public void scrollToFinishActivity() {
        this.parallaxHelper.scrollToFinish();
    }

    public void setBackEnable(boolean enable) {
        parallaxHelper.setGestureEnabled(enable);
    }
}
