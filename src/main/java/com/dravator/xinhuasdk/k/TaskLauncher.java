/*
 * Starts a task service from an Activity and binds to it, so the service runs uploads for given
 * task IDs. A Builder collects settings, and the constructor copies them into an OssConfig and
 * plain fields. Each start call goes through bindAndStart, which starts the service and then binds
 * a new TaskConnection. When the service connects, that connection hands over the OssConfig and
 * begins uploads. The binder it receives is kept in the shared taskBinder field, which stopTasks
 * uses, and unbind releases every connection bound so far.
 */
package com.dravator.xinhuasdk.k;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.dravator.xinhuasdk.k.c.TaskStateListener;
import com.dravator.xinhuasdk.ossUpload.oss.AuthRequest;
import com.dravator.xinhuasdk.ossUpload.oss.KeyGenerator2;
import com.dravator.xinhuasdk.ossUpload.oss.OssConfig;
import com.dravator.xinhuasdk.ossUpload.oss.TokenDecoder;
import com.dravator.xinhuasdk.ossUpload.service.DefaultTaskService;
import com.dravator.xinhuasdk.ossUpload.service.TaskService;

import java.util.ArrayList;
import java.util.List;

public class TaskLauncher {
    /**
     * Must be an Activity by the time a start call runs, or bindAndStart throws.
     */
    private Context context;
    /**
     * Connection from the latest bindAndStart; each earlier one moves to earlierConnections so
     * unbind can release them all.
     */
    private TaskConnection connection = null;
    private final List<TaskConnection> earlierConnections = new ArrayList<>();
    private boolean replaceExisting;
    private boolean enableNotification;
    private Class<?> serviceClass;
    private OssConfig ossClient;
    /**
     * Becomes the builder's list in the constructor and is placed in the service intent's extras;
     * it is null if the builder was given null through setTaskIds.
     */
    public ArrayList<String> taskIds= new ArrayList<>();
    private TaskStateListener taskListener;
    /**
     * Created on the first bindAndStart and reused afterwards, so later calls keep wrapping the
     * Activity seen first.
     */
    private ContextWrapper contextWrapper;
    /**
     * Written by whichever TaskConnection last connected and cleared on any disconnect; it stays
     * null until the asynchronous bind completes, so stopTasks does nothing before then.
     */
    public TaskService.TaskBinder taskBinder = null;

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public void stopTasks() {
        if (taskBinder != null) {
            taskBinder.stopService();
        }
    }

    /**
     * Does nothing before bindAndStart has run. The connection is cleared afterwards, so a
     * second call does nothing.
     */
    public void unbind() {

        if (contextWrapper != null && connection != null) {
            // Earlier connections are released before the current one, then dropped, so a second
            // unbind does not unbind them again.
            for (TaskConnection earlier : earlierConnections) {
                contextWrapper.unbindService(earlier);
            }
            earlierConnections.clear();
            contextWrapper.unbindService(connection);
            connection = null;
        }

    }

    /**
     * Builder values land in OssConfig under other setter names: appKey goes to setBucket, secret
     * to setObjectKey and bucketName to setRegion; the three KeyGenerator2 values go to the path,
     * name and URL generators. A null builder leaves every field at its default, including a null
     * serviceClass.
     */
    private TaskLauncher(Builder builder) {
        if (builder != null) {
            context = builder.getContext();
            serviceClass = builder.getServiceClass();
            // Without an explicit service class, DefaultTaskService is the one started and bound.
            if (serviceClass == null) {
                serviceClass = DefaultTaskService.class;
            }
            // One OssConfig per launcher, and every connection it makes passes this same instance
            // to the service.
            ossClient = new OssConfig();
            ossClient.setBucket(builder.getAppKey());
            ossClient.setObjectKey(builder.getSecret());
            ossClient.setEndpoint(builder.getEndpoint());
            ossClient.setPathGenerator(builder.getUploadCallback());
            ossClient.setNameGenerator(builder.getProgressCallback());
            ossClient.setUrlGenerator(builder.getFailureCallback());
            ossClient.setRegion(builder.getBucketName());
            ossClient.setTokenFetcher(builder.getProgressListener());
            ossClient.setSigner(builder.getResultListener());

            // Shares the builder's list instance, so changes made through either one are seen by
            // both.
            taskIds = builder.getTaskIds();
            replaceExisting = builder.isReplaceExisting();
            enableNotification = builder.isEnableNotification();
            taskListener = builder.getTaskListener();
        }
    }

    public TaskStateListener getTaskListener() {
        return taskListener;
    }

    /**
     * Null or empty lists return before any service is started. Each call makes a new connection
     * and binds again; the previous connection is replaced, and unbind releases all of them.
     */
    private void bindAndStart(List<String> taskIds) {
        if (taskIds == null || taskIds.isEmpty()) {
            return;
        }
        // A null or non-Activity context falls to the else branch and throws
        // IllegalArgumentException.
        if (context != null && context instanceof Activity) {
            // For an Activity embedded in a parent, the wrapper wraps the parent instead; for a
            // top-level Activity getParent is null and the Activity itself is used.
            Activity activity = ((Activity) context).getParent();
            if (activity == null) {
                activity = (Activity) context;
            }
            if (contextWrapper == null) {
                contextWrapper = new ContextWrapper(activity);
            }

            // Starting the service before binding makes it a started service, which keeps running
            // when unbound until it is stopped.
            Intent intent = new Intent(contextWrapper, serviceClass);
            Bundle bundle = new Bundle();
            bundle.putBoolean("ENABLE_NOTIFICATION", enableNotification);
            // Extras carry the launcher's own taskIds field, while the connection below gets the
            // list passed to this call; for startTask("a"), the extra holds the builder's list and
            // the connection holds [a].
            bundle.putStringArrayList("TASK_ID_LIST", this.taskIds);
            intent.putExtras(bundle);
            contextWrapper.startService(intent);

            // The previous connection is kept so unbind can still release it; it stays bound and
            // can still receive connection callbacks.
            if (connection != null) {
                earlierConnections.add(connection);
            }
            // Listener and replace flag are copied now, so a later setTaskListener affects only
            // later starts.
            connection = new TaskConnection(ossClient);
            connection.setTaskIds(taskIds);
            connection.setTaskListener(taskListener);
            connection.setReplaceExisting(replaceExisting);

            // BIND_AUTO_CREATE creates the service if needed; the connection callback arrives
            // later, and only then do uploads begin.
            contextWrapper.bindService(
                    new Intent().setClass(contextWrapper, serviceClass)
                    , connection
                    , Context.BIND_AUTO_CREATE);
        } else {
            throw new IllegalArgumentException("the context must be null or not is activity");
        }
    }

    public void setTaskListener(TaskStateListener taskListener) {
        this.taskListener = taskListener;
    }

    /**
     * Repeats bindAndStart's check, so a null or empty list binds nothing.
     */
    public void start(List<String> taskIds) {
        if (taskIds != null && !taskIds.isEmpty()) {
            bindAndStart(taskIds);
        }
    }

    /**
     * TextUtils.isEmpty rejects null and "", and a valid ID is wrapped in a one-element list.
     */
    public void startTask(String taskId) {
        if (!TextUtils.isEmpty(taskId)) {
            List<String> list = new ArrayList<>();
            list.add(taskId);
            start(list);
        }
    }


    /**
     * Collects settings through chained setters; build passes the builder itself to the
     * constructor, which reads each getter once, so later setter calls do not reach an existing
     * launcher.
     */
    public static class Builder {
        private Context context;
        private String appKey;
        private String secret;
        private String endpoint;
        private KeyGenerator2 uploadCallback;
        private KeyGenerator2 progressCallback;
        private KeyGenerator2 failureCallback;
        private boolean replaceExisting;
        private boolean enableNotification;
        private Class<?> serviceClass;
        /**
         * Starts empty, so a launcher built without setTaskIds sends an empty list in the intent
         * extras.
         */
        private ArrayList<String> taskIds= new ArrayList<>();
        private TaskStateListener taskListener;
         private  String bucketName;
        private TokenDecoder progressListener;
        private  AuthRequest resultListener;

        public Builder(Context context) {
            this.context = context;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getSecret() {
            return secret;
        }

        public KeyGenerator2 getProgressCallback() {
            return progressCallback;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public KeyGenerator2 getUploadCallback() {
            return uploadCallback;
        }

        public  KeyGenerator2 getFailureCallback() {
            return failureCallback;
        }

        public String getBucketName() {
            return this.bucketName;
        }

        public TokenDecoder getProgressListener() {
            return progressListener;
        }

        public AuthRequest getResultListener() {
            return resultListener;
        }

        public Class<?> getServiceClass() {
            return serviceClass;
        }

        public TaskStateListener getTaskListener() {
            return taskListener;
        }

        public ArrayList<String> getTaskIds() {
            return taskIds;
        }

        public boolean isEnableNotification() {
            return enableNotification;
        }

        public boolean isReplaceExisting() {
            return replaceExisting;
        }


        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }


        public Builder setSecret(String secret) {
            this.secret = secret;
            return this;
        }

        public Builder setEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public Builder setBucketName(String bucketName) {
            this.bucketName = bucketName;
            return this;
        }

        public Builder setProgressCallback(KeyGenerator2 progressCallback) {
            this.progressCallback = progressCallback;
            return this;
        }

        public Builder setReplaceExisting(boolean replaceExisting) {
            this.replaceExisting = replaceExisting;
            return this;
        }

        public Builder setFailureCallback(KeyGenerator2 failureCallback) {
            this.failureCallback = failureCallback;
            return this;
        }

        public Builder setEnableNotification(boolean enableNotification) {
            this.enableNotification = enableNotification;
            return this;
        }

        public Builder setUploadCallback(KeyGenerator2 uploadCallback) {
            this.uploadCallback = uploadCallback;
            return this;
        }

        public Builder setServiceClass(Class<?> serviceClass) {
            this.serviceClass = serviceClass;
            return this;
        }


        public Builder setTaskListener(TaskStateListener taskListener) {
            this.taskListener = taskListener;
            return this;
        }

        public Builder setTaskIds(ArrayList<String> taskIds) {
            this.taskIds = taskIds;
            return this;
        }

        public Builder setProgressListener(TokenDecoder progressListener) {
            this.progressListener = progressListener;
            return this;
        }

        public Builder setResultListener(AuthRequest resultListener) {
            this.resultListener = resultListener;
            return this;
        }

        public TaskLauncher build() {
            return new TaskLauncher(this);
        }
    }

    /**
     * Inner, non-static class, so connect and disconnect write the outer taskBinder; each instance
     * keeps the task IDs, listener and replace flag of the bind that made it.
     */
    private class TaskConnection implements ServiceConnection {
        private OssConfig ossClient;
        private TaskStateListener taskListener;
        private List<String> taskIds;
        private boolean replaceExisting;


        public TaskConnection(OssConfig ossClient) {
            this.ossClient = ossClient;
        }

        public List<String> getTaskIds() {
            return taskIds;
        }

        public TaskStateListener getTaskListener() {
            return taskListener;
        }

        public boolean isReplaceExisting() {
            return replaceExisting;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Binders of any other type are ignored and leave taskBinder unchanged.
            if (service instanceof TaskService.TaskBinder) {
                taskBinder = (TaskService.TaskBinder) service;
                TaskService taskService = taskBinder.getService();
                // A binder without a service starts nothing, though taskBinder is already set.
                if (taskService == null) {
                    return;
                }
                // Runs on every connect, including a reconnect after the service restarts, so
                // config and uploads for this connection's IDs are applied again.
                taskService.setOssClient(ossClient);
                taskService.startUpload(taskListener, replaceExisting, taskIds);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Any connection's disconnect clears the shared field, even while a newer connection
            // holds the binder.
            taskBinder = null;
        }

        public void setTaskIds(List<String> taskIds) {
            this.taskIds = taskIds;
        }

        public void setTaskListener(TaskStateListener taskListener) {
            this.taskListener = taskListener;
        }

        public void setReplaceExisting(boolean replaceExisting) {
            this.replaceExisting = replaceExisting;
        }
    }


}
