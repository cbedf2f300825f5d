// Stand-in for NIM UIKit's NimMessageRevokeObserver (not served here): a revoked message leaves a local tip
// in its session.
package com.netease.nim.uikit.api.wrapper;

import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

public class NimMessageRevokeObserver implements Observer<RevokeMsgNotification> {
    @Override
    public void onEvent(RevokeMsgNotification notification) {
        if (notification == null || notification.getMessage() == null) {
            return;
        }
        IMMessage m = notification.getMessage();
        IMMessage tip = MessageBuilder.createTipMessage(m.getSessionId(), m.getSessionType());
        tip.setContent(MessageRevokeTip.getRevokeTipContent(m, notification.getRevokeAccount()));
        tip.time = m.getTime();
        ImStore.get().saveLocal(tip);
    }
}
