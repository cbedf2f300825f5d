/*
 * Drives the main screen's conversations tab against the back-end and IM stubs. tab builds a team
 * task through the task API, posts a message into its team from account 10001, logs the signed-in
 * user into IM and waits until that team is a recent contact before opening the tab. The tests
 * then act on the row through its long-press popup and check the result on the back end or in the
 * local IM store. The static helpers imLogin, centreMenu, teamChat, row and shown are shared with
 * the other IM tests, and imLogin must run before any helper that needs a logged-in IM client.
 */
package com.dravator.ydrm.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.im.fragment.TeamworkFragment;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.user.activities.LoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The conversations tab lists the team task's chat; pin goes to the back end, delete drops it; kick-out -> login. */
@RunWith(RobolectricTestRunner.class)
public class ConversationsTest {
    @Rule
    public AppHarness h = new AppHarness();
    /**
     * Set by tab and read later by task and by the tests, so tab must run first in every test.
     */
    private LoginBean me;
    /**
     * Team id of the task made by tab, read from the tid field of that task's entry in the task
     * list.
     */
    private String tid;

    /** 李记者 in a fresh team task (with 张编辑, who wrote in it), signed in to IM, on the conversations tab. */
    private Activity tab(String team) throws Exception {
        me = h.signIn("13800000002");
        // Creates the task with 10001 as executor; the task's team id comes back through the task
        // list, not through this reply.
        h.post("mtwgateway/rmcbGroupApi/center/task/saveTask", "token=" + me.getToken() + "&name=" + team + "&executors=10001");
        tid = task(team).get("tid").getAsString();
        // The uuid is built from tid so each test's message is distinct, e.g. team 42 gives 42-1.
        h.post("stub/im/send", "from=10001&to=" + tid + "&sessionType=Team&type=text&content=hello&uuid=" + tid + "-1");
        imLogin(h, me);
        // The wait ends once the message posted above is in the local store as a recent contact,
        // so the tab has a row to show.
        AppHarness.await(() -> NIMClient.getService(MsgService.class).queryRecentContact(tid, SessionTypeEnum.Team) != null); // synced
        ARouter.getInstance().build("/main/MainActivity").navigation(h.app);
        // Takes the main activity the route started; the view pager is then moved to page 1, the
        // conversations tab.
        Activity main = h.next();
        ((ViewPager) main.findViewById(com.dravator.ydrm.main.R.id.view_pager_main)).setCurrentItem(1);
        return main;
    }

    /**
     * Logs the given app user into the IM client and blocks until the status is LOGINED, so every
     * caller starts with a reset toast, a foreground process and no earlier session.
     */
    public static void imLogin(AppHarness h, LoginBean bean) throws Exception {
        java.lang.reflect.Field toast = com.dravator.ydrm.common.util.ToastUtils2.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null); // the app's one shared Toast would outlive this test's Application in the test JVM
        // Reports this package as the only running process, in the foreground, through the shadow
        // ActivityManager, for any code that asks whether the app is in front.
        android.app.ActivityManager.RunningAppProcessInfo p = new android.app.ActivityManager.RunningAppProcessInfo(
                h.app.getPackageName(), 1, new String[]{h.app.getPackageName()});
        p.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        org.robolectric.Shadows.shadowOf((android.app.ActivityManager) h.app.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setProcesses(java.util.Collections.singletonList(p));
        NIMClient.init(h.app, null, null);
        // Logging out first drops whatever account an earlier helper or test left logged in, since
        // the tests switch accounts within one run.
        NIMClient.getService(AuthService.class).logout();
        // The IM account is the user id in lower case, e.g. an id ABC logs in as abc, with the IM
        // token from the sign-in reply.
        NIMClient.getService(AuthService.class).login(new LoginInfo(bean.getUserId().toLowerCase(), bean.getImToken()));
        AppHarness.await(() -> NIMClient.getStatus() == StatusCode.LOGINED);
    }

    /**
     * Scans the first 100 tasks of the signed-in user and returns the first whose name matches
     * exactly, or null; a caller that reads a field of a missing task gets an exception, which the
     * polling lambda in pinGoesToTheBackEnd treats as not yet.
     */
    private JsonObject task(String name) throws Exception {
        for (com.google.gson.JsonElement e : JsonParser.parseString(h.post("mtwgateway/rmcbGroupApi/center/task/taskList",
                "token=" + me.getToken() + "&pageSize=100")).getAsJsonObject().getAsJsonArray("list")) {
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** The tab re-sorts its rows once the back end's task list answers: rows are looked up after that. */
    private void taskListed() throws Exception {
        AppHarness.await(() -> TeamworkFragment.getTaskId(NIMClient.getService(MsgService.class).queryRecentContact(tid, SessionTypeEnum.Team)) != null);
        // Runs the queued re-sort on the main thread so row lookups see the rows in their sorted
        // order.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Climbs from a view inside a list item to the item itself, the ancestor whose parent is the
     * RecyclerView, which is where the long click must go; the given view must lie inside a
     * RecyclerView.
     */
    static View row(View text) {
        while (!(text.getParent() instanceof RecyclerView)) text = (View) text.getParent();
        return text;
    }

    /** A shown view by id in the newest window holding one (popups, dialogs). */
    @SuppressWarnings("unchecked")
    /** Signs in to IM as me, opens the main screen's message tab and taps its centre button (new group / new task). */
    static Activity centreMenu(AppHarness h, LoginBean me) throws Exception {
        imLogin(h, me);
        ARouter.getInstance().build("/main/MainActivity").navigation(h.app);
        Activity main = h.next();
        ((ViewPager) main.findViewById(com.dravator.ydrm.main.R.id.view_pager_main)).setCurrentItem(1);
        // The button is polled for because the tab's views may only exist after the page change
        // has been processed.
        AppHarness.await(() -> main.findViewById(R.id.fg_center_btn) != null);
        main.findViewById(R.id.fg_center_btn).performClick();
        return main;
    }

    /** Signs in to IM as me and opens the chat of the team named name by its route. */
    static Activity teamChat(AppHarness h, LoginBean me, String name) throws Exception {
        imLogin(h, me);
        String tid = null;
        // Takes the id of the last of the user's teams with this exact name; with no match tid
        // stays null and the route gets a null contactId.
        for (Team t : ImStore.get().myTeams()) if (name.equals(t.getName())) tid = t.getId();
        ARouter.getInstance().build("/im/GroupChatDetailActivity").withString("contactId", tid).navigation(h.app);
        return h.next();
    }

    /**
     * Polls every window root, newest first, until one holds a shown view with this id, so a popup
     * or dialog opened on top wins over the activity below it.
     */
    static View shown(int id) throws Exception {
        // The window root list is reachable only by reflection on the WindowManagerGlobal
        // singleton; the list object is read once and rescanned on every poll.
        Object g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field f = g.getClass().getDeclaredField("mViews");
        f.setAccessible(true);
        List<View> roots = (List<View>) f.get(g);
        // A one-slot array because the lambda cannot assign a local variable; it carries the view
        // found out of the poll.
        View[] hit = new View[1];
        AppHarness.await(() -> {
            for (int i = roots.size() - 1; i >= 0; i--) if ((hit[0] = roots.get(i).findViewById(id)) != null && hit[0].isShown()) return true;
            return false;
        });
        return hit[0];
    }

    @Test
    public void pinGoesToTheBackEnd() throws Exception {
        Activity main = tab("晚报采访组");
        taskListed();
        // The long click opens the row's popup, where top_session is the pin action.
        row(AppHarness.find(main, "晚报采访组")).performLongClick();
        shown(R.id.top_session).performClick();
        // Passes once the back end's task entry has isTop equal to 1; a missing task or field
        // throws and counts as not yet.
        AppHarness.await(() -> {
            try {
                return task("晚报采访组").get("isTop").getAsInt() == 1;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void deleteDropsTheSession() throws Exception {
        Activity main = tab("早报采访组");
        taskListed();
        row(AppHarness.find(main, "早报采访组")).performLongClick();
        // del_session asks for confirmation; in that dialog cancel_tv is the control that goes
        // ahead, as the wait below shows the session gone.
        shown(R.id.del_session).performClick();
        shown(R.id.cancel_tv).performClick();
        // The delete is done when the team's recent contact can no longer be queried.
        AppHarness.await(() -> NIMClient.getService(MsgService.class).queryRecentContact(tid, SessionTypeEnum.Team) == null);
        assertNull(NIMClient.getService(MsgService.class).queryRecentContact(tid, SessionTypeEnum.Team));
    }

    @Test
    public void signInElsewhereShowsKickOutAndLeadsToLogin() throws Exception {
        tab("夜班组");
        // A second IM login for the same account from another client; its kick-out dialog's
        // confirm button must lead to the login screen with the IM client logged out.
        h.post("stub/im/login", "account=10002&token=" + me.getImToken() + "&client=other-phone");
        shown(R.id.tv_confirm).performClick();
        assertEquals(LoginActivity.class, h.next().getClass());
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
    }
}
