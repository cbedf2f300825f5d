/*
 * Walks manuscript 8001 through its review states as different users and reads each state back
 * from the editor API's detail reply. The author's recall gives 0, sending on for review gives 2
 * with the reviewer appended to the audit flow, passing gives 3, and cancelling the final goes
 * back to 2. Refusing to send without a reviewer leaves 1. One test drives the presenter directly
 * to check that a cancel-check reply reaches handleCancleCheck and not the detail handler. Actions
 * that reload the detail go through reloaded(), so later menu taps see the rebuilt menu.
 */
package com.dravator.ydrm.work.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.model.params.work.ManscriptDetailParams;
import com.dravator.ydrm.dao.model.response.work.ManuscriptResponse;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.presenter.work.ManuscriptDetailPresenter;
import com.dravator.ydrm.dao.wrapper.work.ManuscriptDetailWrapper;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.work.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The editor manuscript detail, its review actions, sending on for review and cancelling the final. */
@RunWith(RobolectricTestRunner.class)
public class ManuscriptReviewFlowTest {
    @Rule
    public AppHarness h = new AppHarness();
    private final DetailSteps s = new DetailSteps(h);

    /** The author recalls the submitted manuscript; the detail reloads and now offers editing. */
    @Test
    public void authorRecallsSubmittedManuscript() throws Exception {
        Activity a = s.open("13800000002", "8001");
        s.menu(a, "撤回");
        // The confirm tap starts the recall and a fresh detail load; waiting for the rebuilt popup
        // keeps the next button press from opening the stale menu.
        s.reloaded(a, () -> s.tapPopup("确定"));
        a.findViewById(com.dravator.ydrm.core.R.id.right_btn).performClick();
        // The edit entry only appears on the menu rebuilt after the recall.
        AppHarness.find(shadowOf(h.app).getLatestPopupWindow().getContentView(), "编辑");
        assertTrue(s.ed("detail", "id=8001").contains("\"state\":0"));
    }

    /** The cancel-check reply reaches its own handler, after exactly one detail reply (each bind used to resend). */
    @Test
    public void cancelCheckReplyIsNotTakenForADetail() throws Exception {
        h.signIn("13800000002");
        List<String> seen = new ArrayList<>();
        ManuscriptDetailPresenter p = new ManuscriptDetailPresenter(h.app, new ManuscriptDetailWrapper.View() {
            public void handleManuscriptDetailResult(ManuscriptResponse r) { seen.add("detail"); }
            public void handleManusCheck(BaseResponse r) { seen.add("check"); }
            public void handleCheckerList(ReporterListBean r) { seen.add("checkers"); }
            public void handleCancleCheck(BaseResponse r) { seen.add("cancel"); }
            public void setPresenter(ManuscriptDetailWrapper.Presenter x) { }
            public <T extends BaseLogic> void handleError(Class<T> c, int code, String msg) { seen.add(msg); }
        });
        ManscriptDetailParams params = new ManscriptDetailParams();
        params.setId("8001");
        p.requestManuscriptDetailResult(params);
        // The cancel request is sent only after the detail reply has landed, so the expected order
        // is fixed.
        AppHarness.await(() -> !seen.isEmpty());
        p.requestCancleCheckResult(params);
        AppHarness.await(() -> seen.size() >= 2);
        // A second "detail" entry or an error message would change the string, so "[detail,
        // cancel]" is the only list that passes.
        assertEquals("[detail, cancel]", seen.toString());
    }

    /** The editor sends the submitted manuscript on to 王记者 for review. */
    @Test
    public void editorSendsOnForReview() throws Exception {
        Activity a = s.open("13800000001", "8001");
        s.menu(a, "送审");
        Activity send = h.next();
        send.findViewById(R.id.tv_name).performClick();
        // Unlike the return picker, this one needs its confirm button tapped before its result is
        // handed back.
        s.pick(send, "王记者", R.id.confirm_tv);
        AppHarness.find(send, "王记者");
        send.findViewById(com.dravator.ydrm.core.R.id.right_tv).performClick();
        AppHarness.await(send::isFinishing);
        String d = s.ed("detail", "id=8001");
        // The audit flow lists the existing reviewer first with the new one appended after, in
        // that order.
        assertTrue(d, d.contains("\"state\":2") && d.contains("\"auditflowList\":[\"张编辑\",\"王记者\"]"));
    }

    /** The editor passes the manuscript (final), then cancels the final review back to 王记者. */
    @Test
    public void editorPassesThenCancelsFinal() throws Exception {
        Activity a = s.open("13800000001", "8001");
        s.menu(a, "通过");
        // The menu item opens a confirmation popup whose button has the same label, so "通过" is
        // tapped once by menu() and again inside reloaded().
        s.reloaded(a, () -> s.tapPopup("通过"));
        assertTrue(s.ed("detail", "id=8001").contains("\"state\":3"));
        // The cancel-final item is looked for only after reloaded(), on the menu rebuilt once the
        // pass had gone through.
        s.menu(a, "取消终审");
        Activity cancel = h.next();
        cancel.findViewById(R.id.tv_name).performClick();
        s.pick(cancel, "王记者", R.id.confirm_tv);
        cancel.findViewById(com.dravator.ydrm.core.R.id.right_tv).performClick();
        AppHarness.await(cancel::isFinishing);
        assertTrue(s.ed("detail", "id=8001").contains("\"state\":2"));
    }

    /** Sending on for review needs a reviewer: nothing is sent without one. */
    @Test
    public void sendingOnWithoutReviewerStays() throws Exception {
        Activity a = s.open("13800000001", "8001");
        s.menu(a, "送审");
        Activity send = h.next();
        send.findViewById(com.dravator.ydrm.core.R.id.right_tv).performClick();
        // The toast is awaited, which also covers it being posted after the click.
        AppHarness.await(() -> "请选择审核人".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // State 1 still in the server reply shows no send request went through.
        assertTrue(!send.isFinishing() && s.ed("detail", "id=8001").contains("\"state\":1"));
    }
}
