package com.dravator.ydrm.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.core.widget.GapMagicIndicator;
import com.dravator.ydrm.testing.AppHarness;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** M-04: the "+" tab opens the create menu; "manuscript" opens the manuscript editor for a reporter with rights. */
@RunWith(RobolectricTestRunner.class)
public class AddMenuTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void plusTabOpensManuscriptEditor() throws Exception {
        h.signIn("13800000002");
        shadowOf(h.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ARouter.getInstance().build("/main/MainActivity").navigation(h.app);
        Activity main = h.next();
        GapMagicIndicator tabs = main.findViewById(R.id.magic_indicator_main);
        ((android.view.View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(2)).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow menu = shadowOf(h.app).getLatestPopupWindow();
        menu.getContentView().findViewById(com.dravator.ydrm.core.R.id.tv_text_new).performClick();
        assertEquals("com.dravator.ydrm.work.activity.CreateManusActivity", h.next().getClass().getName());
    }
}
