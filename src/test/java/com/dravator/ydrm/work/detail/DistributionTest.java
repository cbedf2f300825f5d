/*
 * Tests signing manuscript 8001 out to channels. signOut() first passes the manuscript through the
 * editor API, then opens the detail as the same user and picks the sign-out item, leaving a
 * channel list as the next activity. The tests then complete a sign-out and read it back from the
 * records endpoint and the records screen, list a paper channel's columns, or seed a sign-out
 * through the API and revoke it from the author's detail.
 */
package com.dravator.ydrm.work.detail;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.work.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Signing a final manuscript out to a channel (a paper channel lists its columns), its records, and revoking it. */
@RunWith(RobolectricTestRunner.class)
public class DistributionTest {
    @Rule
    public AppHarness h = new AppHarness();
    private final DetailSteps s = new DetailSteps(h);

    /**
     * Sent with whatever token s.token holds, so the reply is seen as the user signed in last.
     */
    private String records() throws Exception {
        return h.post("mtwgateway/dis/api/dispenseRecord", "token=" + s.token + "&sourceId=8001");
    }

    /** The editor passes manuscript 8001 and opens its 签发 channel list; returns the detail screen. */
    private Activity signOut() throws Exception {
        s.token = h.signIn("13800000001").getToken();
        // Passing comes before opening, because the detail builds its menu from the state it
        // loads.
        s.ed("doCheck", "id=8001&type=3");
        Activity a = s.open("13800000001", "8001");
        s.menu(a, "签发");
        return a;
    }

    /** The editor signs the passed manuscript out to 要闻; its records then list the channel. */
    @Test
    public void editorSignsToChannel() throws Exception {
        Activity a = signOut();
        DetailSteps.tapRow(h.next(), "要闻");
        Activity issue = h.next();
        DetailSteps.pause();
        issue.findViewById(R.id.btn_ok).performClick();
        // Confirming opens a dialog for the paper date, and accepting it unchanged lets the
        // records check match any date in yyyy-MM-dd form.
        AppHarness.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick(); // paper date
        DetailSteps.pause();
        s.tapPopup("确定");
        AppHarness.await(issue::isFinishing);
        String r = records();
        assertTrue(r, r.contains("\"name\":\"要闻\"") && r.matches(".*\"paperDate\":\"\\d{4}-\\d{2}-\\d{2}\".*"));
        s.menu(a, "签发记录");
        // The date is cut out of the records reply with a regex, so the expected text is built
        // from whatever date was stored.
        AppHarness.find(h.next(), "签发成功渠道：要闻-" + r.replaceAll(".*\"paperDate\":\"([^\"]+)\".*", "$1"));
    }

    /** A paper channel lists its columns to sign out to. */
    @Test
    public void paperChannelListsItsColumns() throws Exception {
        signOut();
        DetailSteps.tapRow(h.next(), "日报");
        AppHarness.find(h.next(), "二版");
    }

    /** The author revokes the signed-out manuscript from its channel. */
    @Test
    public void authorRevokesDistribution() throws Exception {
        s.token = h.signIn("13800000001").getToken();
        s.ed("doCheck", "id=8001&type=3");
        // Seeding the sign-out through the API lets the author's detail open with a distribution
        // already in place.
        s.ed("manuscriptSign", "id=8001&channelId=301&channelType=1");
        Activity a = s.open("13800000002", "8001");
        s.menu(a, "一键撤回");
        Activity revoke = h.next();
        AppHarness.find(revoke, "要闻");
        DetailSteps.pause();
        revoke.findViewById(R.id.btn_ok).performClick();
        DetailSteps.pause();
        s.tapPopup("确定");
        AppHarness.await(revoke::isFinishing);
        // An empty list shows the revoke removed every record for source 8001.
        assertTrue(records().contains("\"list\":[]"));
    }
}
