/*
 * Covers the main screen's tab bar and message categories against the backend stub. main() opens
 * MainActivity through ARouter and brings up the started activity. tab() reaches the title view at
 * an index in the CommonNavigator behind the indicator. The unread test posts two messages from
 * different senders before IM login and waits for the SDK's total unread count to reach 2. The
 * category test adds clues and clicks the messages tab, expecting the count in the label to
 * follow.
 */
package com.dravator.ydrm.main;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.core.widget.GapMagicIndicator;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.im.ConversationsTest;
import com.dravator.ydrm.testing.AppHarness;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Two unread chats show "2" on the chats tab; the message categories stay after refreshes. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public AppHarness h = new AppHarness();

    private Activity main() throws Exception {
        ARouter.getInstance().build("/main/MainActivity").navigation(h.app);
        return h.next();
    }

    /**
     * The tests use index 1 for the chats tab and 0 for the messages tab. The cast holds only
     * while the indicator's navigator is a CommonNavigator.
     */
    private static View tab(Activity main, int index) {
        GapMagicIndicator tabs = main.findViewById(R.id.magic_indicator_main);
        return (View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(index);
    }

    @Test
    public void twoUnreadChatsShowTwoOnTheBadge() throws Exception {
        LoginBean me = h.signIn("13800000002");
        // Posted before IM login, from two different senders, so the SDK counts two unread chats.
        h.post("stub/im/send", "from=10001&to=10002&type=text&content=在吗&uuid=badge-1");
        h.post("stub/im/send", "from=10003&to=10002&type=text&content=稿子收到&uuid=badge-2");
        ConversationsTest.imLogin(h, me);
        AppHarness.await(() -> NIMClient.getService(MsgService.class).getTotalUnreadCount() == 2);
        AppHarness.find(tab(main(), 1), "2");
    }

    @Test
    public void categoriesStayAfterTwoRefreshes() throws Exception {
        String token = h.signIn("13800000002").getToken();
        Activity main = main();
        // The count starts at 1 from seeded data. Each round posts one more clue, so n runs 2 then
        // 3, and the label must show that n after the reload.
        AppHarness.find(main, "线索(今日1条)");
        for (int n = 2; n <= 3; n++) {
            h.post("mtwgateway/rmcbPlanApi/clue/saveClue", "token=" + token + "&title=新线索" + n);
            tab(main, 0).performClick(); // the messages tab reloads
            AppHarness.find(main, "线索(今日" + n + "条)");
        }
    }
}
