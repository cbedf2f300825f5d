/*
 * Drives one list page through its states. It opens a topic's materials tab with no materials and
 * expects the no-data view, then stops the server to get the error view. It then restarts the
 * server on the same port and taps retry, expecting loading and then the content list. The open
 * helper navigates to the topic screen and returns the tab fragment's view; shown checks real
 * visibility.
 */
package com.dravator.xinhuasdk.base.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.xinhuasdk.R;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.work.fragment.TopicMaterialFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.BackendStub;

/** A list page (a topic's materials tab) switches empty / error / retry-loading / content as its request ends. */
@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerStateSwitchTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void emptyErrorRetryContent() throws Exception {
        h.signIn("13800000002");
        View empty = open("6002"); // a topic with no materials
        AppHarness.await(() -> shown(empty, R.id.tvEmptyNoData));
        // The empty state must exclude both the list and the loading view.
        assertFalse(shown(empty, R.id.refreshLayout) || shown(empty, R.id.tvEmptyLoading));
        // Kept so the restarted server listens where the app already sends its requests.
        int port = h.server.port();
        h.server.stop(); // the backend is down: the request fails
        View v = open("6001");
        AppHarness.await(() -> shown(v, R.id.tvEmptyError));
        assertFalse(shown(v, R.id.refreshLayout) || shown(v, R.id.tvEmptyNoData));
        h.server = BackendStub.start(port);
        // The restarted server is a new instance, so the user is signed in again before the retry.
        h.signIn("13800000002");
        ((View) v.findViewById(R.id.tvEmptyError).getParent()).performClick(); // tap to retry
        // Checked with no wait after the tap, so the loading view must appear synchronously.
        assertTrue(shown(v, R.id.tvEmptyLoading));
        assertFalse(shown(v, R.id.tvEmptyError) || shown(v, R.id.refreshLayout));
        // Finding an item of topic 6001 shows that the retry loaded content.
        AppHarness.find(v, "社区航拍");
        assertTrue(shown(v, R.id.refreshLayout));
        assertFalse(shown(v, R.id.tvEmptyLoading) || shown(v, R.id.tvEmptyError) || shown(v, R.id.tvEmptyNoData));
    }

    private View open(String topicId) throws Exception {
        ARouter.getInstance().build("/work/TopicDetailMoreActivity").withString("topicId", topicId).navigation(h.app);
        FragmentActivity a = (FragmentActivity) h.next();
        AppHarness.find(a, "素材").performClick();
        // The tab's fragment is located among the activity's fragments by type, and its root view
        // is returned.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof TopicMaterialFragment) return f.getView();
        throw new AssertionError("no materials tab");
    }

    private static boolean shown(View root, int id) {
        View v = root.findViewById(id);
        // isShown is false if the view or any ancestor is not visible, so a hidden parent hides
        // the state; a missing id counts as not shown.
        return v != null && v.isShown();
    }
}
