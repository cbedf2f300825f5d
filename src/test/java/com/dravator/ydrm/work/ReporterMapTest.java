/*
 * Signs in an editor and opens the reporter map. It checks that the first load labels the one
 * located reporter on the map view, and then that a search by a single character opens a dialog
 * listing him. The search is fired through onEditorAction with the search action, as the
 * keyboard's search key would fire it.
 */
package com.dravator.ydrm.work;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.testing.AppHarness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The reporter map finds a reporter by name, marks him with his name and lists him in the sheet. */
@RunWith(RobolectricTestRunner.class)
public class ReporterMapTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void searchShowsReporter() throws Exception {
        h.signIn("13800000001");
        ARouter.getInstance().build("/work/JournalistMapActivity").navigation(h.app);
        Activity map = h.next();
        // the first load marks the only located reporter with his name
        AppHarness.find(map.findViewById(R.id.mMapView), "李记者");
        AutoCompleteTextView search = map.findViewById(R.id.search_title);
        search.setText("李");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The result sheet is a dialog that appears only after the search reply, hence the wait
        // for it to be showing.
        AppHarness.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppHarness.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "李记者");
    }
}
