/*
 * Drives the clue list screen from end to end. Each test signs in, opens the list through the
 * router, takes the new activity from h.next and then acts on it. openClueList and filter are the
 * shared steps. filter opens the filter popup, taps each row-and-choice pair in order and
 * confirms, so every call makes the list reload. A title's absence is checked by awaiting until it
 * is no longer shown, because the reloaded list arrives later.
 */
package com.dravator.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.work.activity.ClueDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The clue list shows the backend's seeded clue, filtered by source or type (全部 takes a type back); tapping it opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class ClueFlowTest {
    /**
     * Title of the clue the backend seeds for this account; every test either finds it or waits
     * for it to disappear.
     */
    private static final String TITLE = "老旧小区改造进展";
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void clueListOpensDetail() throws Exception {
        Activity list = openClueList();
        View row = AppHarness.find(list, TITLE);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        // h.next returns the activity the row click started.
        Activity detail = h.next();
        assertEquals(ClueDetailActivity.class, detail.getClass());
        assertEquals(TITLE, ((TextView) AppHarness.find(detail, TITLE)).getText().toString());
    }

    @Test
    public void sourceFilterKeepsThatSourcesClues() throws Exception {
        Activity list = openClueList();
        AppHarness.find(list, TITLE);
        // Picking a different source hides the clue; picking 采访部 afterwards brings it back.
        filter(list, R.id.clue_sources, "编辑部");
        AppHarness.await(() -> !AppHarness.shown(list.getWindow().getDecorView(), TITLE));
        filter(list, R.id.clue_sources, "采访部");
        AppHarness.find(list, TITLE);
    }

    @Test
    public void allTypesAgainDropsTheEarlierTypeFilter() throws Exception {
        Activity list = openClueList();
        AppHarness.find(list, TITLE); // a 民生 clue
        filter(list, R.id.clue_types, "时政");
        AppHarness.await(() -> !AppHarness.shown(list.getWindow().getDecorView(), TITLE));
        // Both choices go through one popup pass. Picking 全部 must clear the earlier 时政 type, and
        // the source row is set as well. The title reappearing proves the type filter was dropped.
        filter(list, R.id.clue_types, "全部", R.id.clue_sources, "采访部");
        AppHarness.find(list, TITLE);
    }

    /** A clue time in another layout (no seconds) is listed as sent. */
    @Test
    public void clueTimeInAnotherLayoutIsListedAsSent() throws Exception {
        String token = h.signIn("13800000002").getToken();
        // Saves a clue whose occurtime has no seconds part, with "+" encoding the space; the list
        // must still show that same time.
        h.post("mtwgateway/rmcbPlanApi/clue/saveClue", "token=" + token + "&title=夜市开张&type=1&significance=1&occurtime=2024-05-06+09:30");
        ARouter.getInstance().build("/work/ClueActivity").navigation(h.app);
        AppHarness.find(h.next(), "2024-05-06 09:30");
    }

    private Activity openClueList() throws Exception {
        h.signIn("13800000002");
        ARouter.getInstance().build("/work/ClueActivity").navigation(h.app);
        return h.next();
    }

    /**
     * Arguments alternate a row view id and the text to tap inside that row. The length must be
     * even, because each step reads index i + 1.
     */
    private void filter(Activity list, Object... rowThenChoice) throws Exception {
        list.findViewById(R.id.ibt_filter).performClick();
        View popup = shadowOf(h.app).getLatestPopupWindow().getContentView();
        for (int i = 0; i < rowThenChoice.length; i += 2) {
            AppHarness.find(popup.findViewById((Integer) rowThenChoice[i]), (String) rowThenChoice[i + 1]).performClick();
        }
        // Confirming applies the choices; without this tap the list keeps its old filter.
        popup.findViewById(R.id.tv_sure).performClick();
    }
}
