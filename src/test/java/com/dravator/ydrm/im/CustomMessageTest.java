/*
 * Checks two IM round trips between accounts in one process, a custom material attachment and a
 * plain text. Each test initialises the client and switches accounts through signIn, which logs
 * out before logging in with the token im plus the account name. The local await polls for
 * delivery while idling the main looper, so SDK callbacks posted there get to run.
 */
package com.dravator.ydrm.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravator.ydrm.dao.model.response.im.ImMaterialExtentBean;
import com.dravator.ydrm.dao.model.response.im.ImMessageMaterialBean;
import com.dravator.ydrm.im.attachment.CustomAttachmentParser;
import com.dravator.ydrm.im.attachment.MaterialAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.BackendStub;

/** A material card sent by one account reaches the other, parsed back, and counts as unread. */
@RunWith(RobolectricTestRunner.class)
public class CustomMessageTest {

    /**
     * Polls up to 250 times with 20 ms sleeps, about 5 seconds, idling the main looper each time,
     * then asserts the condition so a timeout fails the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void signIn(String account) throws InterruptedException {
        NIMClient.getService(AuthService.class).logout();
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, "im" + account));
        await(() -> NIMClient.getStatus() == StatusCode.LOGINED);
    }

    @Test
    public void materialCardRoundTripsBetweenTwoAccounts() throws Exception {
        // Accounts of this test only: the stand-in's store outlives test classes (ChatSendTest's reporter boxes).
        NIMClient.init(RuntimeEnvironment.getApplication(), null, null);
        MsgService msg = NIMClient.getService(MsgService.class);
        // Registered before any message is sent or read so the stored attachment comes back as a
        // MaterialAttachment, which the cast below relies on.
        msg.registerCustomAttachmentParser(new CustomAttachmentParser());
        ImMaterialExtentBean extent = new ImMaterialExtentBean();
        extent.setName("plan.pdf");
        extent.setSize("12KB");
        ImMessageMaterialBean bean = new ImMessageMaterialBean();
        bean.setContent("task material");
        bean.setExtend(extent);
        MaterialAttachment card = new MaterialAttachment();
        card.setData(bean);

        signIn("cardFrom");
        IMMessage sent = MessageBuilder.createCustomMessage("cardTo", SessionTypeEnum.P2P, card);
        msg.sendMessage(sent, false);
        // Must finish before signIn below, which logs the sender out.
        await(() -> sent.getStatus() == MsgStatusEnum.success);

        signIn("cardTo");
        RecentContact recent = msg.queryRecentContact("cardFrom", SessionTypeEnum.P2P);
        // cardTo has not opened the session, so exactly the one card counts as unread.
        assertEquals(1, recent.getUnreadCount());
        // The message is fetched by the sent uuid, so the checks run on the stored copy rather
        // than the local object.
        IMMessage got = msg.queryMessageListByUuidBlock(Collections.singletonList(sent.getUuid())).get(0);
        MaterialAttachment parsed = (MaterialAttachment) got.getAttachment();
        assertEquals("task material", parsed.getData().getContent());
        assertEquals("plan.pdf", parsed.getData().getExtend().getName());
    }

    /** A text sent by 10001 goes through the backend stand-in and reaches 10002's receive observer. */
    @Test
    public void textCrossesTheServerBetweenTwoAccounts() throws Exception {
        BackendStub server = BackendStub.start(0);
        // Points the gateway at this server for the test; cleared in finally so later tests do not
        // inherit it.
        System.setProperty("ydrm.gateway", server.url());
        try {
            NIMClient.init(RuntimeEnvironment.getApplication(), null, null);
            List<IMMessage> received = new ArrayList<>();
            // Registered before either login so a delivery on any later login is captured; true
            // registers rather than unregisters.
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(received::addAll, true);
            signIn("10001");
            IMMessage sent = MessageBuilder.createTextMessage("10002", SessionTypeEnum.P2P, "draft is in");
            NIMClient.getService(MsgService.class).sendMessage(sent, false);
            await(() -> sent.getStatus() == MsgStatusEnum.success);
            // The sender's own message does not reach the receive observer.
            assertTrue(received.isEmpty());

            signIn("10002");
            // Delivery shows up once 10002 logs in.
            await(() -> !received.isEmpty());
            assertEquals("10001", received.get(0).getFromAccount());
            assertEquals("draft is in", received.get(0).getContent());
        } finally {
            System.clearProperty("ydrm.gateway");
            server.stop();
        }
    }
}
