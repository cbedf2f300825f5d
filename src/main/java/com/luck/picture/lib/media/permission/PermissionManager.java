/*
 * Keeps one process-wide list of permission tasks and passes each new request to a single
 * registered listener. A task is added to the list before the listener is told, so the listener
 * can find it through getPermissionTasks. Requests made while no listener is set are still stored
 * but not announced.
 */
package com.luck.picture.lib.media.permission;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager {
    private OnPermissionRequestListener mListener;
    private List<PermissionTask> mTasks;

    /**
     * The holder's static initializer builds the instance on the first getInstance call, under the
     * JVM's class-initialization lock.
     */
    private static class PermissionManagerHolder {
        public static PermissionManager permissionManager;

        static {
            permissionManager = new PermissionManager();
        }
    }

    private PermissionManager() {
        this.mTasks = new ArrayList<>();
    }

    public static PermissionManager getInstance() {
        return PermissionManagerHolder.permissionManager;
    }

    /**
     * Returns the list itself, so callers' changes alter the manager's own queue.
     */
    public List<PermissionTask> getPermissionTasks() {
        return this.mTasks;
    }

    public void removeRequestTask(PermissionTask permissionTask) {
        if (this.mTasks.contains(permissionTask)) {
            this.mTasks.remove(permissionTask);
        }
    }

    public void requestPermission(PermissionTask permissionTask) {
        // The same task can be added twice; removeRequestTask then removes only one occurrence.
        this.mTasks.add(permissionTask);
        if (this.mListener != null) {
            this.mListener.onPermissionRequest(permissionTask);
        }
    }

    public void setOnPermissionRequestListener(OnPermissionRequestListener listener) {
        this.mListener = listener;
    }
}
