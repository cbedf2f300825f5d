/*
 * Covers the topic screens against the test server: list to detail, keyword search, an editor's
 * check from the detail menu, the reporter's edit form with a linked clue and radio options, the
 * charger picker result, the save guard while loading, new-form defaults and the single-topic
 * picker. State is read back through stub(), which posts to the gateway and rethrows checked
 * failures unchecked so it can sit inside await lambdas. row, shown and tapPopup are local helpers
 * for the view tree.
 */
package com.dravator.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.widget.CustomRadioGroup;
import com.dravator.ydrm.dao.model.response.work.OrgContactBean;
import com.dravator.ydrm.dao.model.response.work.TopicBean;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.work.activity.TopicEditNewActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Topic list, keyword search, detail with check and more, edit with linked clue and options, topic picker. */
@RunWith(RobolectricTestRunner.class)
public class TopicFlowTest {
    /**
     * Title of the seeded topic 6001 that the detail, edit and picker screens show.
     */
    private static final String TITLE = "城市更新系列报道";
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void topicListOpensDetail() throws Exception {
        h.signIn("13800000002");
        ARouter.getInstance().build("/work/TopicActivity").navigation(h.app);
        Activity list = h.next();
        row(AppHarness.find(list, TITLE)).performClick();
        Activity detail = h.next();
        assertEquals("TopicDetailActivity", detail.getClass().getSimpleName());
        AppHarness.find(detail, TITLE);
    }

    @Test
    public void searchListsOnlyTopicsWithTheKeyword() throws Exception {
        h.signIn("13800000002");
        ARouter.getInstance().build("/work/TopicActivity").navigation(h.app);
        Activity list = h.next();
        list.findViewById(R.id.ibt_search).performClick();
        Activity search = h.next();
        EditText et = search.findViewById(R.id.et_search);
        et.setText("城市更新");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        row(AppHarness.find(search, TITLE));
        et.setText("桥梁");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // shown is used here because it returns false instead of failing, so the wait ends once
        // the second keyword's results no longer hold the title.
        AppHarness.await(() -> !shown(search.getWindow().getDecorView(), TITLE));
    }

    @Test
    public void editorApprovesTopicThenOpensMore() throws Exception {
        String token = h.signIn("13800000001").getToken();
        ARouter.getInstance().build("/work/TopicDetailActivity").withString("topicId", "6001").navigation(h.app);
        Activity detail = h.next();
        AppHarness.find(detail, TITLE);
        detail.findViewById(R.id.right_btn).performClick();
        // The right button opens a popup menu, and two of its entries are tapped in turn to send
        // the check.
        tapPopup("审核");
        tapPopup("确认");
        // State 2 is the same value the picker test sets directly through doCheck, and the wait
        // polls the server until it appears.
        AppHarness.await(() -> stub(h, "rmcbPlanApi/topics/detail", "id=6001&token=" + token).contains("\"state\":2"));
        AppHarness.find(detail, "更多").performClick();
        Activity more = h.next();
        assertEquals("TopicDetailMoreActivity", more.getClass().getSimpleName());
        AppHarness.find(more, "城市更新采访");
    }

    @Test
    public void reporterEditsTopicAndLinksClue() throws Exception {
        String token = h.signIn("13800000002").getToken();
        // A clue is created on the server first, and its returned id is what the topic's clueId
        // must equal after saving.
        String clueId = JsonParser.parseString(h.post("mtwgateway/rmcbPlanApi/clue/saveClue", "title=桥梁检修&token=" + token))
                .getAsJsonObject().get("id").getAsString();
        ARouter.getInstance().build("/work/TopicEditActivity").withString("topicId", "6001").navigation(h.app);
        Activity edit = h.next();
        AppHarness.find(edit, TITLE);
        ((EditText) edit.findViewById(R.id.et_title)).setText("城市更新续篇");
        edit.findViewById(R.id.ll_rel_clue).performClick();
        Activity pick = h.next();
        row(AppHarness.find(pick, "老旧小区改造进展")).performClick();
        // Two rows are tapped before confirming; the saved clueId must still equal the newly
        // created clue's id.
        row(AppHarness.find(pick, "桥梁检修")).performClick();
        pick.findViewById(R.id.ll_confirm).performClick();
        // the result goes through a parcel as between processes (else both screens share one list object)
        Parcel parcel = Parcel.obtain();
        shadowOf(pick).getResultIntent().writeToParcel(parcel, 0);
        // Rewinding to position 0 lets createFromParcel read from the start of what was just
        // written.
        parcel.setDataPosition(0);
        // The edit screen receives the picker's own intent and result code as if it had started
        // the picker itself.
        shadowOf(edit).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), Intent.CREATOR.createFromParcel(parcel));
        AppHarness.find(edit, "中心选题").performClick();
        // After the first level is chosen the visibility row is hidden; choosing the second level
        // brings it back so its option can be tapped.
        assertFalse(AppHarness.shown(edit.getWindow().getDecorView(), "不可见")); // the level hides the visibility row
        AppHarness.find(edit, "部门选题").performClick();
        AppHarness.find(edit, "不可见").performClick();
        AppHarness.find(edit, "不生成任务").performClick();
        edit.findViewById(R.id.tv_save).performClick();
        AppHarness.await(() -> stub(h, "rmcbPlanApi/topics/detail", "id=6001&token=" + token).contains("城市更新续篇"));
        JsonObject topic = JsonParser.parseString(stub(h, "rmcbPlanApi/topics/detail", "id=6001&token=" + token))
                .getAsJsonObject().getAsJsonObject("topics");
        assertEquals(clueId, topic.get("clueId").getAsString());
        // The three saved fields are joined so that the chosen level, visibility and task options
        // are checked in one comparison.
        assertEquals("1/0/0", topic.get("type").getAsString() + "/" + topic.get("isShare").getAsString() + "/" + topic.get("isTask").getAsString());
    }

    @Test
    public void newChargerIsSavedWithItsName() throws Exception {
        String token = h.signIn("13800000002").getToken();
        ARouter.getInstance().build("/work/TopicEditActivity").withString("topicId", "6001").navigation(h.app);
        Activity edit = h.next();
        AppHarness.find(edit, TITLE);
        edit.findViewById(R.id.ll_person).performClick();
        OrgContactBean picked = new OrgContactBean();
        picked.setId("10003");
        picked.setUsername("王记者");
        ArrayList<OrgContactBean> list = new ArrayList<>();
        list.add(picked);
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("select_reporter_list", list));
        edit.findViewById(R.id.tv_save).performClick();
        AppHarness.await(() -> stub(h, "rmcbPlanApi/topics/detail", "id=6001&token=" + token).contains("\"chargerId\":\"10003\""));
        JsonObject topic = JsonParser.parseString(stub(h, "rmcbPlanApi/topics/detail", "id=6001&token=" + token))
                .getAsJsonObject().getAsJsonObject("topics");
        assertEquals("王记者", topic.get("chargerName").getAsString());
    }

    @Test
    public void saveTakesNoTapBeforeTheTopicArrives() throws Exception {
        h.signIn("13800000002");
        ARouter.getInstance().build("/work/TopicEditActivity").withString("topicId", "6001").navigation(h.app);
        // only created: the topic's reply waits for the looper (h.next() would run it)
        Activity edit = Robolectric.buildActivity(TopicEditNewActivity.class, shadowOf(h.app).getNextStartedActivity()).create().get();
        View save = edit.findViewById(R.id.tv_save);
        assertFalse(save.isClickable()); // a tap now would save a topic not yet loaded
        // Once the title shows, the topic has loaded and the save button must accept taps.
        AppHarness.find(edit, TITLE);
        assertTrue(save.isClickable());
    }

    @Test
    public void newTopicFormKeepsItsTaskAndVisibleDefaults() throws Exception {
        h.signIn("13800000002");
        ARouter.getInstance().build("/work/TopicEditActivity").navigation(h.app);
        Activity edit = h.next();
        // The save button turning clickable is taken as the sign that the new form is ready.
        AppHarness.await(edit.findViewById(R.id.tv_save)::isClickable);
        // index 0 is what a save sends as isTask 1 and isShare 1
        assertEquals(0, ((CustomRadioGroup) edit.findViewById(R.id.topic_team)).getCheckedItems()[0]);
        assertEquals(0, ((CustomRadioGroup) edit.findViewById(R.id.topic_visible)).getCheckedItems()[0]);
    }

    @Test
    public void pickerReturnsTheTappedApprovedTopic() throws Exception {
        String token = h.signIn("13800000001").getToken();
        // The topic is checked first so that it appears among the checked topics the picker lists.
        h.post("mtwgateway/rmcbPlanApi/topics/doCheck", "ids=6001&state=2&token=" + token);
        ARouter.getInstance().build("/work/TopicSelectActivity").withBoolean("selectOne", true).navigation(h.app);
        Activity pick = h.next();
        ((View) AppHarness.find(pick, TITLE).getParent()).performClick();
        AppHarness.await(pick::isFinishing);
        ArrayList<TopicBean> picked = shadowOf(pick).getResultIntent().getParcelableArrayListExtra("select_topic");
        assertEquals("6001", picked.get(0).getId());
    }

    /**
     * Static and package-visible, it takes the harness as a parameter instead of reading the rule
     * field.
     */
    static String stub(AppHarness h, String path, String form) {
        try {
            return h.post("mtwgateway/" + path, form);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void tapPopup(String text) throws Exception {
        // Popup menus are searched through the app's latest popup window, not the activity.
        View v = AppHarness.find(shadowOf(h.app).getLatestPopupWindow().getContentView(), text);
        v.performClick();
    }

    private static boolean shown(View v, String text) {
        // contentEquals matches only the whole text of a TextView, so a view holding the title
        // inside longer text does not count.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (shown(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
