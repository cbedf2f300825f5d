/*
 * Keeps one process-wide registry keyed by notice id. A screen registers per id and is removed
 * from every id at once when it unregisters. Registration and removal are synchronized, and notify
 * copies the list under the lock before calling out.
 */
package com.luck.picture.lib.media.gallery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Hands app-wide notices (screen on/off) to the screens registered for them. */
public class ObserverManager {
    public static final int ACTION_SCREEN_ON = 1;
    public static final int ACTION_SCREEN_OFF = 2;
    private static final ObserverManager INSTANCE = new ObserverManager();
    private final Map<Integer, List<Observer>> observers = new HashMap<>();

    public interface Observer {
        void onReceiverNotify(int notifyId, Object obj, int callTag);
    }

    public static ObserverManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerObserver(int notifyId, Observer observer) {
        List<Observer> list = observers.get(notifyId);
        if (list == null) observers.put(notifyId, list = new ArrayList<>());
        // A second registration for the same id is ignored, so an observer hears each notice only
        // once.
        if (!list.contains(observer)) list.add(observer);
    }

    public synchronized void unregisterObserver(Observer observer) {
        for (List<Observer> list : observers.values()) list.remove(observer);
    }

    public void notifyObservers(int notifyId, Object obj, int callTag) {
        List<Observer> list;
        synchronized (this) {
            // Observers are called on a copy, outside the lock, so one may register or unregister
            // from inside its callback without upsetting the loop. An id with no list notifies
            // nobody.
            list = observers.containsKey(notifyId) ? new ArrayList<>(observers.get(notifyId)) : new ArrayList<>();
        }
        for (Observer o : list) o.onReceiverNotify(notifyId, obj, callTag);
    }
}
