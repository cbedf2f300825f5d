/*
 * Opens MediaNumberActivity for content 9002 through ARouter, checks the title, taps the check
 * button and confirms in mPopView. It then reads the content's circulation record straight from
 * the backend stub to find the approval text. Waiting for the popup to hide gives the confirm
 * request time to run before the record is read.
 */
package com.dravator.ydrm.main;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.main.activity.MediaNumberActivity;
import com.dravator.ydrm.testing.AppHarness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A media-account item opens in its detail; "审核" and confirm approve it at the backend. */
@RunWith(RobolectricTestRunner.class)
public class MediaNumberTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void mediaItemDetailApproves() throws Exception {
        String token = h.signIn("13800000001").getToken();
        ARouter.getInstance().build("/main/MediaNumberActivity").withString("contentId", "9002").navigation(h.app);
        MediaNumberActivity detail = (MediaNumberActivity) h.next();
        AppHarness.find(detail, "融媒号：社区新貌");
        detail.findViewById(R.id.tv_check).performClick();
        AppHarness.find(detail.mPopView.getContentView(), "确定").performClick();
        AppHarness.await(() -> !detail.mPopView.isShowing());
        assertTrue(h.post("mtwgateway/contentapi/mtw/content/getCirculationRecordByContentId", "token=" + token + "&contentId=9002").contains("审核通过"));
    }
}
