/*
 * Exercises TeamworkSearchActivity in two modes: scoped to one team session through the contact_id
 * and extra_type extras, and global with no extras. team() builds the fixture. It creates a task
 * group on the server, pulls the new team id from the team list, posts two member messages into
 * that team, logs into IM, and waits until ImStore knows the team. The last test fills the
 * AppExecutors background pool with blocked jobs to delay a team avatar load while the same
 * recycled row is bound to another team. It then checks that the late result does not replace the
 * row's image.
 */
package com.dravator.ydrm.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.dravator.ydrm.common.util.AppExecutors;
import com.dravator.ydrm.dao.api3.UserCache;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.im.activity.GroupChatDetailActivity;
import com.dravator.ydrm.im.activity.TeamworkSearchActivity;
import com.dravator.ydrm.testing.AppHarness;
import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

/** Searching one team chat (as chat settings opens it) finds the member's message by a word in it.; the global search finds the team and opens its chat. */
@RunWith(RobolectricTestRunner.class)
public class MessageSearchTest {
    @Rule
    public AppHarness h = new AppHarness();

    /** The reporter's team chat 检索组 with two messages from a member, as the IM centre keeps it. */
    private String team() throws Exception {
        LoginBean me = h.signIn("13800000002");
        // Saving the task comes before reading the team list, and that list is expected to hold
        // the team this task made.
        h.post("mtwgateway/rmcbGroupApi/center/task/saveTask", "token=" + me.getToken() + "&name=检索组&executors=10001");
        // The regex keeps only the digits of a "tid" field. With (?s) and a greedy leading .*, a
        // body listing several teams yields the last tid in it, and a body with no tid comes back
        // unchanged.
        String tid = h.post("stub/im/team/list", "account=10002").replaceAll("(?s).*\"tid\":\"(\\d+)\".*", "$1");
        // The uuids are built from the team id with distinct suffixes -s and -t, so the two
        // messages differ in uuid as well as in content.
        h.post("stub/im/send", "from=10001&to=" + tid + "&sessionType=Team&type=text&content=防汛物资已到位&uuid=" + tid + "-s");
        h.post("stub/im/send", "from=10001&to=" + tid + "&sessionType=Team&type=text&content=收到&uuid=" + tid + "-t");
        ConversationsTest.imLogin(h, me);
        // The fixture returns only after ImStore holds the team, so callers can open searches on
        // it at once.
        AppHarness.await(() -> ImStore.get().team(tid) != null);
        return tid;
    }

    @Test
    public void searchInTeamChatFindsMessage() throws Exception {
        String tid = team();
        Intent open = new Intent(h.app, TeamworkSearchActivity.class).putExtra("contact_id", tid).putExtra("extra_type", SessionTypeEnum.Team);
        Activity search = Robolectric.buildActivity(TeamworkSearchActivity.class, open).setup().get();
        EditText et = search.findViewById(R.id.et_search);
        et.setText("物资");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // 物资 occurs inside the first message only, so finding its full text shows that the search
        // matches part of a message.
        AppHarness.find(search, "防汛物资已到位");
    }

    /** The global search (no session given) lists the team whose name holds the word; a tap opens its chat. */
    @Test
    public void teamHitInGlobalSearchOpensItsChat() throws Exception {
        String tid = team();
        Activity search = Robolectric.buildActivity(TeamworkSearchActivity.class).setup().get();
        EditText et = search.findViewById(R.id.et_search);
        et.setText("检索");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ((View) AppHarness.find(search, "检索组").getParent().getParent()).performClick();
        Activity chat = h.next();
        assertTrue(chat instanceof GroupChatDetailActivity);
        assertEquals(tid, chat.getIntent().getStringExtra("contact_id"));
    }

    private static ImageView searchHead(Activity search, String word, String team) throws Exception {
        EditText et = search.findViewById(R.id.et_search);
        et.setText(word);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Runs the search for word, then returns the head image of the row showing the team name;
        // the list may reuse the same ImageView across searches.
        return ((View) AppHarness.find(search, team).getParent().getParent()).findViewById(R.id.contacts_item_head);
    }

    /** A team's member head, built while its row was taken over by another team (slow avatar loads), stays off that row. */
    @Test
    public void lateTeamHeadIsNotDrawnOnAnotherTeamsRow() throws Exception {
        LoginBean me = h.signIn("13800000002");
        h.post("mtwgateway/rmcbGroupApi/center/task/saveTask", "token=" + me.getToken() + "&name=值班组&executors=10001");
        // Read before team() creates 检索组, so this picks out the 值班组 team.
        String other = h.post("stub/im/team/list", "account=10002").replaceAll("(?s).*\"tid\":\"(\\d+)\".*", "$1");
        String tid = team();
        AppHarness.await(() -> ImStore.get().team(other) != null);
        // A separate UserCache on the app context is used only to poll whether a team's head image
        // has been built.
        UserCache cache = new UserCache(h.app);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) new AppExecutors().backgroundExecutor();
        Activity search = Robolectric.buildActivity(TeamworkSearchActivity.class).setup().get();
        searchHead(search, "值班", "值班组");
        // Waits until the first team's head is cached and the pool is idle, so no earlier load is
        // still running when the pool gets blocked.
        AppHarness.await(() -> cache.getTeamImg(other) != null && pool.getActiveCount() == 0);
        CountDownLatch gate = new CountDownLatch(1);
        // Three jobs wait on gate to tie up the pool's threads, so avatar work submitted while
        // they wait is held back until countDown.
        for (int i = 0; i < 3; i++) pool.execute(() -> { try { gate.await(); } catch (InterruptedException ignored) { } });
        // Searching 检索 binds the row to that team and queues its delayed head load. Searching 值班
        // again rebinds the same view, as assertSame confirms, to the team whose head is already
        // cached.
        ImageView row = searchHead(search, "检索", "检索组");
        ImageView head = searchHead(search, "值班", "值班组");
        assertSame(row, head);
        Drawable shown = head.getDrawable();
        // Releasing the gate lets the delayed load for tid finish. The wait then needs the pool
        // idle with an empty queue, and idling the main looper delivers any posted result before
        // the drawables are compared.
        gate.countDown();
        AppHarness.await(() -> cache.getTeamImg(tid) != null && pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        ShadowLooper.idleMainLooper();
        assertSame(shown, head.getDrawable());
    }
}
