// Stand-in for NIM UIKit's DropManager (not served here): while an unread bubble is dragged the list holds
// its updates; the drag's end tells the listeners.
package com.netease.nim.uikit.common.ui.drop;

import java.util.ArrayList;
import java.util.List;

public class DropManager {
    private static final DropManager INSTANCE = new DropManager();
    private final List<DropCover.IDropCompletedListener> listeners = new ArrayList<>();
    private boolean touchable = true;

    public static DropManager getInstance() {
        return INSTANCE;
    }

    public boolean isTouchable() {
        return touchable;
    }

    /**
     * Nothing here ever calls onCompleted, unlike the UIKit, where a drag's end does.
     */
    public void addDropCompletedListener(DropCover.IDropCompletedListener l) {
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void removeDropCompletedListener(DropCover.IDropCompletedListener l) {
        listeners.remove(l);
    }
}
