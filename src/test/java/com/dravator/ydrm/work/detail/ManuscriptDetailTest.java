/*
 * Drives ManuscriptDetailPresenter directly with a view that records every callback into seen,
 * then asks for the detail of manuscript 8001 as its author. next() waits for the first callback
 * and removes it, so replies are consumed in arrival order. The checks cover the title, state 1
 * and the recall flag offered to the author.
 */
package com.dravator.ydrm.work.detail;

import static org.junit.Assert.assertEquals;

import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.model.params.work.ManscriptDetailParams;
import com.dravator.ydrm.dao.model.response.work.ManuscriptResponse;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.presenter.work.ManuscriptDetailPresenter;
import com.dravator.ydrm.dao.wrapper.work.ManuscriptDetailWrapper;
import com.dravator.ydrm.testing.AppHarness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The detail's presenter loads manuscript 8001 from the stand-in; its author may recall (撤回) it while submitted. */
@RunWith(RobolectricTestRunner.class)
public class ManuscriptDetailTest {
    @Rule
    public AppHarness h = new AppHarness();
    /**
     * Polled by next() through AppHarness.await until an entry appears.
     */
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void detailLoadsForItsAuthor() throws Exception {
        h.signIn("13800000002"); // the author (李记者)
        ManuscriptDetailPresenter presenter = new ManuscriptDetailPresenter(h.app, new ManuscriptDetailWrapper.View() {
            public void handleManuscriptDetailResult(ManuscriptResponse r) { seen.add(r); }
            public void handleManusCheck(BaseResponse r) { seen.add(r); }
            public void handleCheckerList(ReporterListBean r) { seen.add(r); }
            public void handleCancleCheck(BaseResponse r) { seen.add(r); }
            public void setPresenter(ManuscriptDetailWrapper.Presenter p) { }
            // Errors are recorded as their message string, so a failed request makes next() return
            // a String and the cast to ManuscriptResponse throws.
            public <T extends BaseLogic> void handleError(Class<T> clz, int eCode, String eMsg) { seen.add(eMsg); }
        });
        ManscriptDetailParams params = new ManscriptDetailParams();
        params.setId("8001");
        presenter.requestManuscriptDetailResult(params);
        ManuscriptResponse detail = (ManuscriptResponse) next();
        assertEquals("老旧小区焕新颜", detail.getManus().getTitle());
        // State 1 is also the value the review-flow tests expect before any review action.
        assertEquals(1, detail.getManus().getState());
        assertEquals(true, detail.isRecall());
    }

    private Object next() throws InterruptedException {
        AppHarness.await(() -> !seen.isEmpty());
        return seen.remove(0);
    }
}
