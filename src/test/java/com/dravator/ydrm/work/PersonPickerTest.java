/*
 * Opens the person picker through its route with a type and a bundle of preselected people, taps
 * rows, confirms, and reads what the picker returned. Types 1 and 2 are checked through the
 * ReporterBean list returned under select_reporter. Type 4 is checked through the contacts
 * fragment's picked strip and its adapters. picker signs in first, tapRow climbs from a row's text
 * to its RecyclerView item, and ids reads the returned list.
 */
package com.dravator.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.dao.model.response.work.OrgContactBean;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.work.fragment.ContactListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;


/** The person picker's pages return the people picked (with those preselected) to their caller. */
@RunWith(RobolectricTestRunner.class)
public class PersonPickerTest {
    @Rule
    public AppHarness h = new AppHarness();

    /**
     * An empty preselected list means nobody is preselected.
     */
    private Activity picker(int type, ArrayList<? extends Parcelable> preselected) throws Exception {
        h.signIn("13800000001");
        Bundle b = new Bundle();
        b.putParcelableArrayList("mContactBeanList", preselected);
        // The list sits in a Bundle under mContactBeanList, and that bundle is itself passed under
        // the same key, alongside the int type that picks the page.
        ARouter.getInstance().build("/work/PersonListActivity").withBundle("mContactBeanList", b).withInt("type", type).navigation(h.app);
        return h.next();
    }

    private static void tapRow(Activity a, String text) throws Exception {
        View row = AppHarness.find(a, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The tap goes to the RecyclerView's direct child, the item view, rather than to the text
        // view that find returned.
        row.performClick();
    }

    private static String ids(Activity a) {
        StringBuilder s = new StringBuilder();
        // The result intent has to exist, so this is called only after a confirm that set one.
        for (ReporterBean r : shadowOf(a).getResultIntent().<ReporterBean>getParcelableArrayListExtra("select_reporter")) s.append(r.getId()).append(' ');
        // Ids are joined in the returned order with single spaces, and trim drops the last one:
        // 10002 and then 10003 give "10002 10003".
        return s.toString().trim();
    }

    @Test
    public void reporterPickKeepsPreselectedAndAddsTapped() throws Exception {
        ReporterBean li = new ReporterBean();
        // 李记者 is preselected as 10002; tapping 王记者 adds 10003, and the expected string puts the
        // preselected id first.
        li.setId("10002");
        li.setUsername("李记者");
        ArrayList<ReporterBean> pre = new ArrayList<>();
        pre.add(li);
        Activity a = picker(1, pre);
        tapRow(a, "王记者");
        a.findViewById(R.id.confirm_tv).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("10002 10003", ids(a));
    }

    @Test
    public void confirmingWithNobodyPickedCancels() throws Exception {
        Activity a = picker(1, new ArrayList<>());
        // Finding 王记者 waits for the list to load, so confirm is pressed on a filled page with no
        // row picked.
        AppHarness.find(a, "王记者");
        a.findViewById(R.id.confirm_tv).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void checkerSearchNarrowsTheList() throws Exception {
        Activity a = picker(2, new ArrayList<>());
        AppHarness.find(a, "李记者");
        ((EditText) a.findViewById(R.id.etSearch)).setText("王");
        // Waits until 李记者 can no longer be found; find failing with an exception or an assertion
        // error is what shows that the search filtered the list.
        AppHarness.await(() -> {
            try {
                AppHarness.find(a, "李记者");
                return false;
            } catch (Exception | AssertionError e) {
                return true;
            }
        });
        tapRow(a, "王记者");
        a.findViewById(R.id.confirm_tv).performClick();
        // Only the tapped 王记者 is returned, since nothing was preselected.
        assertEquals("10003", ids(a));
    }

    /** Emptying the contacts page's picked strip (nothing left to show) takes the shown heads away too. */
    @Test
    public void emptiedContactStripShowsNobody() throws Exception {
        ArrayList<OrgContactBean> pre = new ArrayList<>();
        pre.add(new OrgContactBean("10002", "李记者"));
        Activity a = picker(4, pre);
        RecyclerView strip = a.findViewById(R.id.selected_recyclerview);
        // The strip shows one head per preselected contact, so one child means 李记者 is on screen.
        AppHarness.await(() -> strip.getChildCount() == 1);
        ContactListFragment f = (ContactListFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Hands the strip's adapter a null list with true; idling lets the RecyclerView lay out
        // again before its children are counted.
        f.selectAdapter.updateOrgContacts(true, null);
        ShadowLooper.idleMainLooper();
        assertEquals(0, strip.getChildCount());
    }

    /** A passed-in contact outside the org list (910002) leaves the listed 李记者 (10002) unchecked on the contacts page. */
    @Test
    public void outsideContactChecksNoListedContact() throws Exception {
        ArrayList<OrgContactBean> pre = new ArrayList<>();
        pre.add(new OrgContactBean("910002", "外部记者"));
        Activity a = picker(4, pre);
        RecyclerView strip = a.findViewById(R.id.selected_recyclerview);
        // The outside contact still appears in the strip, which is why the wait is for one child.
        AppHarness.await(() -> strip.getChildCount() == 1);
        ContactListFragment f = (ContactListFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertEquals(0, f.adapter.getCheckedContacts().size());
    }
}
