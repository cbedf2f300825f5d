/*
 * Binds an Activity to a task service chosen by class, keeps the binder that arrives and forwards
 * connect and disconnect events to a TaskListener. Queries such as getTasks, isRunning and
 * cancelTask go through that binder and return null or false until the asynchronous bind
 * completes. One ConnectionRelay is made in the constructor and reused for every bind.
 */
package com.dravator.xinhuasdk.k;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dravator.xinhuasdk.k.c.UploadTask;
import com.dravator.xinhuasdk.ossUpload.service.TaskService;

import java.util.List;

public class TaskServiceClient {
    /**
     * Set only by ConnectionRelay on connect; null before then.
     */
    public TaskService.TaskBinder taskBinder;
    private Context context;
    public ConnectionRelay connection;
    public TaskListener listener;

    public TaskServiceClient(Context context) {
        this.context = context;

        connection = new ConnectionRelay();
    }

    public void start(Class<?> clazz, TaskListener listener) {

        // A null listener keeps the one set earlier, so start(clazz) does not clear it.
        if (listener != null) {
            setListener(listener);
        }
        // Only an Activity context is accepted, and its parent is used when it is embedded;
        // anything else, null included, throws.
        if (context != null && context instanceof Activity) {
            Activity activity = ((Activity) context).getParent();

            if (activity == null) {
                activity = (Activity) context;
            }
            ContextWrapper contextWrapper = new ContextWrapper(activity);
            Intent intent = new Intent(contextWrapper, clazz);
            // Started before binding, so the service keeps running once unbound until it is
            // stopped.
            contextWrapper.startService(intent);
            contextWrapper.bindService(
                    new Intent().setClass(contextWrapper, clazz)
                    , connection
                    , Context.BIND_AUTO_CREATE);
        } else {
            throw new IllegalArgumentException("the context must be null or not is activity");
        }
    }

    public List<UploadTask> getTasks() {
        if (taskBinder != null) {
            return taskBinder.getTasks();
        }
        return null;
    }

    public void unbind() {
        context.unbindService(connection);
    }

    public boolean isRunning() {


        if (taskBinder != null) {
            return taskBinder.isServiceRunning();
        }
        return false;
    }

    /**
     * Also false before connecting, so isRunning and isStopped are both false until the binder
     * arrives.
     */
    public boolean isStopped() {
        if (taskBinder != null) {
            return !taskBinder.isServiceRunning();
        }
        return false;
    }

    public void stopTasks() {
        if (taskBinder != null) {
            taskBinder.stopService();
        }
    }

    public void start(Class<?> clazz) {
        start(clazz, null);

    }

    /**
     * Stops a waiting or running task; resumeTask pauses those and would resume a paused one, so
     * a paused task is left paused.
     */
    public boolean cancelTask(String id) {
        // Returns false when not connected or when no task's file key equals id; the first match
        // decides, and the && means resumeTask runs only for states 0 and 1.
        List<UploadTask> tasks = getTasks();
        if (tasks != null) {
            for (UploadTask task : tasks) {
                if (task.getFileKey().equals(id)) {
                    return (task.getState() == 0 || task.getState() == 1) && taskBinder.resumeTask(id);
                }
            }
        }
        return false;
    }

    public TaskListener getListener() {
        return listener;
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    class ConnectionRelay implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof TaskService.TaskBinder) {
                taskBinder = (TaskService.TaskBinder) service;

                // A service that reports it is not running is told to stop right after binding.
                if (taskBinder != null && !taskBinder.isServiceRunning()) {
                    taskBinder.stopService();
                }

            }
            // The listener hears every connect, even when the binder is not a TaskBinder.
            if (listener != null) {
                listener.onServiceConnected(name, service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Drops the relay reference, while taskBinder keeps its last value.
            connection = null;
            if (listener != null) {
                listener.onServiceDisconnected(name);
            }
        }
    }

    public interface TaskListener {
        void onServiceConnected(ComponentName name, IBinder service);

        void onServiceDisconnected(ComponentName name);
    }
}
