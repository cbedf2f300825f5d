/*
 * Drives a reporter's push end to end through the app harness. A signed-in user with camera and
 * microphone granted is routed to the live list and opens the push setting screen, where a start
 * with an empty address must start nothing. With an address and a definition set, the push is
 * registered and the pusher singleton is checked. Its bitrate is then changed through the setting
 * dialog, the push is stopped, and the flow list is read back from the server. A second test
 * round-trips a task detail with nested materials through a Bundle written into a Parcel.
 */
package com.example.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alivc.live.pusher.AlivcLivePusher;
import com.dravator.ydrm.testing.AppHarness;
import com.example.push.core.LivePusherManager;
import com.example.push.mvp.model.entity.LiveRecordListData;
import com.example.push.mvp.model.entity.LiveTaskDetailData;
import com.example.pushlibrary.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** From the live list a reporter registers a push (not without an address), pushes, changes the bitrate and ends it. */
@RunWith(RobolectricTestRunner.class)
public class LivePushFlowTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void reporterPushesAndEndsLive() throws Exception {
        h.signIn("13800000002");
        shadowOf(h.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The screen is reached by router path, so the test picks up whatever activity was started
        // with h.next() rather than building it by class.
        ARouter.getInstance().build("/work/LiveActivity").navigation(h.app);
        Activity live = h.next();
        AppHarness.find(live, live.getString(com.dravator.ydrm.work.R.string.live_push)).performClick();
        Activity setting = h.next();
        setting.findViewById(R.id.push_tv_start_push).performClick(); // without a push address nothing is registered
        // Idling lets any start the click queued reach the shadow first; without it the null check
        // below would pass even if a start was posted.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(h.app).getNextStartedActivity());
        ((EditText) setting.findViewById(R.id.push_et_push_url)).setText("rtmp://127.0.0.1/live/t1");
        // The super definition option is picked before the second start click, so registration
        // happens with a definition chosen.
        setting.findViewById(R.id.tv_super_definition).performClick();
        setting.findViewById(R.id.push_tv_start_push).performClick();
        Activity anchor = h.next();
        anchor.findViewById(R.id.push_tv_start).performClick();
        // Looks up the living label by its text once start is clicked; the result itself is not
        // kept.
        AppHarness.find(anchor, anchor.getString(R.string.push_string_living));
        // The pusher comes from the manager singleton, so these checks see the instance the anchor
        // screen started.
        AlivcLivePusher pusher = LivePusherManager.getInstance().getAlivcLivePusher();
        assertTrue(pusher.isPushing());
        assertEquals("rtmp://127.0.0.1/live/t1", pusher.getPushUrl());
        anchor.findViewById(R.id.push_tv_setting).performClick();
        // The dialog is added by a fragment transaction, so the looper must run before
        // findFragmentByTag can see it under the tag "push_setting".
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) anchor).getSupportFragmentManager().findFragmentByTag("push_setting");
        ((SeekBar) dialog.getView().findViewById(R.id.bitrate_seek_bar)).setProgress(800);
        assertEquals(800, pusher.getLivePushConfig().get("targetVideoBitrate"));
        anchor.findViewById(R.id.push_tv_stop).performClick();
        // Polls until the anchor screen is finishing, so a stop that completes after the click
        // still passes.
        AppHarness.await(anchor::isFinishing);
        // Queries the flow list for reporter 10002 through the harness; the one record registered
        // above must now show flowState 2.
        assertTrue(h.post("api/sceneapi/api/scene/live/getLiveFlowList", "reporterId=10002")
                .contains("\"flowState\":2")); // the one push record is ended
    }

    /** A live task's detail with its materials goes through a Bundle as a parcel and comes back whole. */
    @Test
    public void taskDetailWithMaterialsParcels() {
        LiveRecordListData material = new LiveRecordListData();
        material.setTitle("现场");
        LiveTaskDetailData detail = new LiveTaskDetailData();
        detail.setMaterialSimpleList(Collections.singletonList(material));
        Bundle bundle = new Bundle();
        bundle.putParcelable("detail", detail);
        Parcel parcel = Parcel.obtain();
        // Writing the whole Bundle also writes the nested parcelable and its list of materials.
        bundle.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound before reading, or readBundle
        // would read past the data.
        parcel.setDataPosition(0);
        // The detail class's loader lets getParcelable find LiveTaskDetailData and the material
        // class when unparcelling.
        Bundle back = parcel.readBundle(LiveTaskDetailData.class.getClassLoader());
        LiveTaskDetailData got = back.getParcelable("detail");
        // The single material's title surviving the trip shows the nested list is both written and
        // read.
        assertEquals("现场", got.getMaterialSimpleList().get(0).getTitle());
    }
}
