// Stand-in for NIM UIKit's MessageListPanelHelper (not served here): tells open message lists that a
// session's history was cleared.
package com.netease.nim.uikit.business.session.helper;

import java.util.ArrayList;
import java.util.List;

public class MessageListPanelHelper {
    private static final MessageListPanelHelper INSTANCE = new MessageListPanelHelper();
    private final List<ClearObserver> observers = new ArrayList<>();

    public interface ClearObserver {
        void onClearMessages(String account);
    }

    public static MessageListPanelHelper getInstance() {
        return INSTANCE;
    }

    public void registerObserver(ClearObserver o, boolean register) {
        observers.remove(o);
        if (register) {
            observers.add(o);
        }
    }

    public void notifyClearMessages(String account) {
        for (ClearObserver o : new ArrayList<>(observers)) {
            o.onClearMessages(account);
        }
    }
}
