/*
 * Logs in to the NIM SDK as one account, opens ChatDetailActivity for a second account, and sends
 * through the chat screen's send button. An empty send must leave no recent contact for the peer,
 * and a typed send must create one. Signing in as the peer then shows the message as its latest
 * content with one unread. The private await polls with sleeps and main-looper idles because the
 * SDK works on its own threads and posts back to the main thread.
 */
package com.dravator.ydrm.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dravator.ydrm.im.activity.ChatDetailActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Text typed in the app's one-to-one chat screen reaches the other account; empty text is not sent. */
@RunWith(RobolectricTestRunner.class)
public class ChatSendTest {

    /**
     * Checks up to 250 times, 20 ms apart (about 5 seconds), and idles the main looper each round
     * so posted callbacks run; the final assert fails the test if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Logs out first so that switching accounts starts from a signed-out client, then blocks until
     * the status is LOGINED so callers can use the services as that account.
     */
    private static void signIn(String account) throws InterruptedException {
        NIMClient.getService(AuthService.class).logout();
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, "token-" + account));
        await(() -> NIMClient.getStatus() == StatusCode.LOGINED);
    }

    @Test
    public void typedTextReachesTheContact() throws Exception {
        // Initialized with null options and login info; the test signs in on its own right after.
        NIMClient.init(RuntimeEnvironment.getApplication(), null, null);
        MsgService msg = NIMClient.getService(MsgService.class);
        signIn("reporter1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatDetailActivity.class)
                .putExtra("contact_id", "reporter2").putExtra("name", "Reporter Two");
        // The contact_id and name extras pick the peer that the screen chats with.
        ChatDetailActivity chat = Robolectric.buildActivity(ChatDetailActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        chat.findViewById(com.netease.nim.uikit.R.id.buttonSendMessage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty input leaves no recent contact for reporter2, so the tap sent nothing.
        assertNull(msg.queryRecentContact("reporter2", SessionTypeEnum.P2P));

        ((EditText) chat.findViewById(com.netease.nim.uikit.R.id.editTextMessage)).setText("see you at 9");
        chat.findViewById(com.netease.nim.uikit.R.id.buttonSendMessage).performClick();
        // A recent contact for the peer appears once the typed message is recorded as sent.
        await(() -> msg.queryRecentContact("reporter2", SessionTypeEnum.P2P) != null);

        signIn("reporter2");
        RecentContact recent = msg.queryRecentContact("reporter1", SessionTypeEnum.P2P);
        assertEquals("see you at 9", recent.getContent());
        // One unread shows that the earlier empty tap added nothing on the receiver's side either.
        assertEquals(1, recent.getUnreadCount());
    }
}
