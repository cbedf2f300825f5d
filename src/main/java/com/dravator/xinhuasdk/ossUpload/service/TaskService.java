/*
 * Runs a queue of OSS upload tasks one at a time as an Android service and reports every task
 * event as a broadcast limited to the app's own package, followed by an abstract hook for
 * subclasses. onStartCommand stores the notification switch and caller-chosen task IDs;
 * startUpload then builds tasks from names, pairing IDs by position, and starts the queue.
 * currentIndex walks the list: each completed, failed or paused task moves it on, and tasks not in
 * state 0 are skipped. Reaching the end either rewinds to a still-waiting task or resets the
 * counters. Bound clients steer the queue through TaskBinder.
 */
package com.dravator.xinhuasdk.ossUpload.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.k.c.TaskListener;
import com.dravator.xinhuasdk.k.c.TaskStateListener;
import com.dravator.xinhuasdk.k.c.UploadTask;
import com.dravator.xinhuasdk.k.c.UploadTaskBase;
import com.dravator.xinhuasdk.ossUpload.oss.OssConfig;
import com.dravator.xinhuasdk.ossUpload.oss.OssUploadInfo;
import com.dravator.xinhuasdk.ossUpload.oss.OssUploadTask;
import com.dravator.xinhuasdk.utils.FileNameUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TaskService extends Service {
    /**
     * Upload queue in run order, appended to by createTasks and emptied by resetAndStop, so tasks
     * added mid-run are reached when currentIndex gets to them.
     */
    protected List<UploadTask> tasks;

    /**
     * Count of tasks that advanceAndCount marked as skipped (paused, or not in state 0 when
     * reached); it is subtracted from both the index and the task count in the overall progress
     * formula. Completed and failed tasks are not counted here.
     */
    public int completedCount;
    protected int allProgress;//进度0-100
    /**
     * Highest overall progress already broadcast; only a larger value is reported, so the overall
     * figure never goes back. Reset to 0 with the other counters.
     */
    protected int lastProgress;
    /**
     * Passed to each OssUploadTask at construction, so setOssClient must run before createTasks
     * for new tasks to receive it.
     */
    protected OssConfig ossClient;
    /**
     * True from the first task started until the counters are reset; startUpload, resumeAll,
     * resumeTask and pauseAll only restart the queue while it is false.
     */
    protected boolean running = false;

    protected final TaskBinder binder = new TaskBinder(this);

    /**
     * Binder handed to bound clients. It holds the service weakly so a client keeping the binder
     * does not keep a destroyed service alive, and each method returns null or false, or does
     * nothing, once the service is gone.
     */
    public static final class TaskBinder extends Binder {
        private final WeakReference<TaskService> serviceRef;     //持有Service的弱引用

        public TaskService getService() {
            if (serviceRef == null || serviceRef.get() == null) return null;
            return serviceRef.get();
        }

        /**
         * Returns only tasks in states 0, 1 or 4, as filtered by getActiveTasks, in a new list on
         * each call.
         */
        public List<UploadTask> getTasks() {
            if (serviceRef.get() == null) return null;
            return serviceRef.get().getActiveTasks();
        }

        public boolean isServiceBound() {
            if (serviceRef.get() == null) return false;
            return serviceRef.get().isBound();
        }

        public boolean isServiceRunning() {
            if (serviceRef.get() == null) return false;
            return serviceRef.get().isRunning();
        }

        public boolean pauseAll() {
            if (serviceRef.get() == null) return false;
            return serviceRef.get().pauseAll();
        }

        public boolean resumeAll() {
            if (serviceRef.get() == null) return false;
            return serviceRef.get().resumeAll();
        }

        public boolean resumeTask(String taskId) {
            if (serviceRef.get() == null) return false;
            return serviceRef.get().resumeTask(taskId);
        }

        /**
         * stopSelf ends the started service; Android keeps it alive while clients remain bound.
         */
        public void stopService() {
            if (serviceRef.get() != null) serviceRef.get().stopSelf();
        }

        /**
         * Private, so only the outer class's binder field creates one.
         */
        private TaskBinder(TaskService service) {
            serviceRef = new WeakReference<>(service);
        }

    }

    /**
     * IDs from the last start intent, matched to task names by position in createTasks; replaced
     * on each start intent carrying extras and cleared by resetAndStop.
     */
    protected List<String> taskIds = new ArrayList<>();
    protected List<UploadTask> failedTasks;//失败
    protected List<UploadTask> successTasks;//成功
    protected List<UploadTask> pausedTasks;//已经暂停的任务
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    // 运行时变量
    protected boolean bound = false;
    /**
     * Index of the task the queue is on; it may equal tasks.size() after the last task, which
     * advanceQueue treats as the end of a pass.
     */
    protected volatile int currentIndex = 0;
    /**
     * Read from the ENABLE_NOTIFICATION extra; when false every notification method returns at
     * once.
     */
    protected boolean notificationEnabled = false;

    /**
     * Each per-task notify method broadcasts the task's file key as TASK_ID with its result or
     * progress, then calls the matching subclass hook, so receivers hear of the event before the
     * hook runs.
     */
    protected void notifySuccessEach(UploadTask task) {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.successTaskEach");
        Bundle mBundle = new Bundle();
        mBundle.putString("TASK_ID", task.getFileKey());
        mBundle.putParcelable("TASK_UPLOAD_OSS_RET", task.getResult());
        intent.putExtras(mBundle);
        sendLocalBroadcast(intent);
        onSuccessEach(task);
    }

    protected void notifyFailureEach(UploadTask task) {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.failureTaskEach");
        Bundle mBundle = new Bundle();
        mBundle.putString("TASK_ID", task.getFileKey());
        mBundle.putParcelable("TASK_UPLOAD_OSS_RET", task.getResult());
        intent.putExtras(mBundle);
        sendLocalBroadcast(intent);
        onFailureEach(task);
    }

    protected void notifyPauseEach(UploadTask task) {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.pauseTaskEach");
        Bundle mBundle = new Bundle();
        mBundle.putString("TASK_ID", task.getFileKey());
        mBundle.putParcelable("TASK_UPLOAD_OSS_RET", task.getResult());
        intent.putExtras(mBundle);
        sendLocalBroadcast(intent);
        onPauseEach(task);
    }

    public abstract void onProgressEach(UploadTask task);

    /**
     * Sends only this task's progress; the overall figure goes out separately through
     * notifyProgressAll.
     */
    protected void notifyProgressEach(UploadTask task) {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.progressEach");
        Bundle mBundle = new Bundle();
        mBundle.putString("TASK_ID", task.getFileKey());
        mBundle.putInt("TASK_UPLOAD_EACH_PROGRESS", task.getProgress());
        intent.putExtras(mBundle);
        sendLocalBroadcast(intent);
        this.onProgressEach(task);
    }

    /**
     * A null or empty list still sends the broadcast, just without the TASK_UPLOAD_OSS_RET_LIST
     * extra, and the hook receives that same list. The failure, pause and complete variants below
     * work the same way.
     */
    protected void notifySuccessAll(List<UploadTask> tasks) {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.successTaskAll");
        if (tasks != null && !tasks.isEmpty()) {
            ArrayList<Parcelable> rsts = new ArrayList<>();
            for (UploadTask task : tasks) {
                rsts.add(task.getResult());
            }
            Bundle mBundle = new Bundle();
            mBundle.putParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST", rsts);
            intent.putExtras(mBundle);
        }

        sendLocalBroadcast(intent);
        onSuccessAll(tasks);
    }

    protected void notifyFailureAll(List<UploadTask> tasks) {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.failureTaskAll");
        if (tasks != null && !tasks.isEmpty()) {
            ArrayList<Parcelable> rsts = new ArrayList<>();
            for (UploadTask task : tasks) {
                rsts.add(task.getResult());
            }
            Bundle mBundle = new Bundle();
            mBundle.putParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST", rsts);
            intent.putExtras(mBundle);
        }
        sendLocalBroadcast(intent);
        onFailureAll(tasks);
    }

    protected void notifyPauseAll(List<UploadTask> tasks) {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.pauseTaskAll");
        if (tasks != null && !tasks.isEmpty()) {
            ArrayList<Parcelable> rsts = new ArrayList<>();
            for (UploadTask task : tasks) {
                rsts.add(task.getResult());
            }
            Bundle mBundle = new Bundle();
            mBundle.putParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST", rsts);
            intent.putExtras(mBundle);
        }
        sendLocalBroadcast(intent);
        onPauseAll(tasks);
    }

    protected void notifyCompleteAll(List<UploadTask> tasks) {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.completeTaskAll");
        if (tasks != null && !tasks.isEmpty()) {
            ArrayList<Parcelable> rsts = new ArrayList<>();
            for (UploadTask task : tasks) {
                rsts.add(task.getResult());
            }
            Bundle mBundle = new Bundle();
            mBundle.putParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST", rsts);
            intent.putExtras(mBundle);
        }
        sendLocalBroadcast(intent);
        onCompleteAll(tasks);
    }

    protected void notifyProgressAll(int progress) {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.progressAll");
        Bundle mBundle = new Bundle();
        mBundle.putInt("TASK_UPLOAD_ALL_PROGRESS", progress);
        intent.putExtras(mBundle);
        sendLocalBroadcast(intent);
        onProgressAll(progress);
    }

    /**
     * Reports old and new state; unlike the other notify methods it has no subclass hook.
     */
    protected void notifyStateChanged(UploadTask task, int oldState, int state) {
        Intent intent = new Intent();
        intent.setAction("com.dravator.upload.state");
        Bundle mBundle = new Bundle();
        mBundle.putString("TASK_ID", task.getFileKey());
        mBundle.putInt("TASK_UPLOAD_OLD_STATE", oldState);
        mBundle.putInt("TASK_UPLOAD_CURRENT_STATE", state);
        intent.putExtras(mBundle);
        sendLocalBroadcast(intent);
    }

    /**
     * setPackage restricts delivery to receivers inside this app, so other apps do not receive
     * upload results.
     */
    private void sendLocalBroadcast(Intent intent) {
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    protected abstract void onCompleteAll(List<UploadTask> tasks);

    protected abstract void onFailureAll(List<UploadTask> tasks);

    protected abstract void onPauseAll(List<UploadTask> tasks);

    protected abstract void onSuccessAll(List<UploadTask> tasks);

    protected abstract void onProgressAll(int progress);

    protected abstract void onFailureEach(UploadTask task);

    protected abstract void onPauseEach(UploadTask task);

    protected abstract void onSuccessEach(UploadTask task);

    //========================= 生命周期 ================================================
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as the system passes when restarting a sticky service, carries nothing to
        // read; START_NOT_STICKY asks the system not to restart it again.
        if (intent == null) return START_NOT_STICKY;
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            this.notificationEnabled = bundle.getBoolean("ENABLE_NOTIFICATION");
            // Old IDs are dropped before the new list is copied, so IDs from an earlier start
            // never pair with new names; without the list extra, taskIds stays empty and
            // createTasks generates IDs from names.
            taskIds.clear();
            ArrayList<String> ids = bundle.getStringArrayList("TASK_ID_LIST");
            if (ids != null) taskIds.addAll(ids);
        }
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Stays true until onDestroy, since unbinding does not reset it.
        bound = true;
        return binder;
    }

    public boolean isBound() {
        return bound;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void onDestroy() {
        bound = false;
        notificationManager = null;
        super.onDestroy();
    }

    //================= 核心规则 ==============================================================

    /**
     * 判断队列中是否还有需要启动的任务（status == 0）
     */
    private boolean hasPendingTask() {
        if (tasks == null || tasks.isEmpty()) return false;
        for (UploadTask task : tasks) {
            if (task.getState() == 0) return true;
        }
        return false;
    }

    /**
     * Decides whether startCurrentTask may run the task at currentIndex. Past the end it closes
     * the notification, then rewinds to 0 when any task still has state 0, or ends the pass: with
     * nothing paused everything is cleared and the service stops, otherwise only counters reset so
     * the paused tasks survive for a later resume. Returns false when nothing should start.
     */
    private boolean advanceQueue() {
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }

        if (currentIndex >= tasks.size()) {
            cancelNotification();
            if (hasPendingTask()) {
                // Example: states 2, 0, 3 with index 3 rewind to 0; startCurrentTask then skips
                // index 0 and executes index 1.
                currentIndex = 0;
                return true;
            } else {
                if (pausedTasks == null || pausedTasks.isEmpty()) resetAndStop();//暂停列表中有数据，不能stopSelf
                else resetCounters();
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null for an empty list or an index outside it, such as currentIndex == tasks.size()
     * after the last task.
     */
    private UploadTask currentTask() {
        if (tasks == null || tasks.isEmpty() || currentIndex < 0 || currentIndex >= tasks.size()) {
            return null;
        }
        return tasks.get(currentIndex);
    }

    private static final CharSequence channelName = "upload_service_channel";

    private void showNotification() {
        if (!notificationEnabled) {
            return;
        }

        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }

        // Android 8+ 必须先创建通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel with an existing ID does not add a second one, so repeating
            // this on each pass leaves a single channel.
            NotificationChannel channel = new NotificationChannel("upload_service_id", channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(false);
            channel.enableLights(false);
            notificationManager.createNotificationChannel(channel);
        }

        // A new builder on each pass; updateNotificationProgress reuses it and returns early until
        // this has run.
        notificationBuilder = new NotificationCompat.Builder(this, "upload_service_id");

        notificationBuilder.setContentTitle(getString(R.string.start_upload)).setContentText(getString(R.string.start_connection_service)).setSmallIcon(R.mipmap.ic_launcher).setOngoing(true).setAutoCancel(true).setWhen(System.currentTimeMillis());
        // ID 0 is shared with updateNotificationProgress, so progress updates replace this
        // notification instead of adding new ones.
        notificationManager.notify(0, notificationBuilder.build());
    }

    public void updateNotificationProgress(int progress) {
        if (!notificationEnabled) {
            return;
        }
        if (notificationBuilder == null) return;
        notificationBuilder.setContentTitle(getString(R.string.uploading)).setContentText(progress + "%").setProgress(100, progress, false).setWhen(System.currentTimeMillis());
        Notification notification = notificationBuilder.build();
        // Assigning flags replaces those the builder set, so the progress notification carries
        // only auto-cancel and only-alert-once; the latter keeps each update from sounding or
        // vibrating again.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE;
        if (notificationManager != null) notificationManager.notify(0, notification);
    }

    private void cancelNotification() {
        if (!notificationEnabled) {
            return;
        }
        if (notificationManager != null) {
            // cancelAll removes every notification this app has posted, not only ID 0.
            notificationManager.cancelAll();
        }
    }

    /**
     * Full reset when a pass ends with nothing paused: counters, result lists, tasks and IDs are
     * cleared before stopSelf. tasks is non-null here because advanceQueue returns early on a null
     * list.
     */
    private void resetAndStop() {
        running = false;
        completedCount = 0;
        currentIndex = 0;
        allProgress = 0;
        lastProgress = 0;
        if (successTasks != null) successTasks.clear();
        if (failedTasks != null) failedTasks.clear();
        if (pausedTasks != null) pausedTasks.clear();
        tasks.clear();
        taskIds.clear();

        stopSelf();
    }

    /**
     * Reset used when paused tasks remain: counters and the success and failure lists are cleared,
     * but tasks, taskIds and pausedTasks are kept so a resume can restart from index 0.
     */
    private void resetCounters() {
        running = false;
        completedCount = 0;
        currentIndex = 0;
        allProgress = 0;
        lastProgress = 0;
        if (successTasks != null) successTasks.clear();
        if (failedTasks != null) failedTasks.clear();
    }

    //=============== 任务接口 ====================================================================

    public void advanceTask() {
        // Moves on without counting the task as skipped, so it stays in the progress divisor; used
        // after a task completes or fails.
        advanceAndCount(false);
    }

    /**
     * While the queue is running, new tasks are only appended and start when currentIndex reaches
     * them.
     */
    public void startUpload(TaskStateListener listener, boolean watermarkEnabled, List<String> taskNames) {
        createTasks(listener, watermarkEnabled, taskNames);
        if (!running) startCurrentTask();
    }

    /**
     * Runs the task at currentIndex or passes it. A task not in state 0 is counted as skipped and
     * the call recurses through advanceAndCount, so a run of such tasks is passed in one call
     * chain.
     */
    public void startCurrentTask() {
        if (!advanceQueue()) return;

        // The notification appears only on the change to running, not for every task.
        if (!running) showNotification();
        running = true;

        UploadTask task = currentTask();
        if (task == null) return;

        // A new listener per run ties the task's callbacks to this queue; each ending callback
        // advances the queue, which is what keeps uploads sequential.
        task.setListener(new TaskListener() {
            @Override
            public void onStateChanged(UploadTask task, int oldState, int state) {
                notifyStateChanged(task, oldState, state);
            }

            @Override
            public void onStarted(UploadTask task) {
                notifyProgressEach(task);
                int each = task.getProgress();
                // Overall progress averages over tasks not skipped: with 4 tasks, completedCount
                // 1, currentIndex 2 and this task at 50, all = (2-1)*100+50 = 150 and allProgress
                // = 150/3 = 50.
                int all = (currentIndex - completedCount) * 100 + each;
                allProgress = all / (tasks.size() - completedCount);

                // Only a rise is sent, so each new value is broadcast once.
                if (lastProgress != allProgress && allProgress > lastProgress) {
                    updateNotificationProgress(allProgress);
                    notifyProgressAll(allProgress);
                    lastProgress = allProgress;
                }
            }

            @Override
            public void onPaused(UploadTask task) {
                // A paused task is recorded, counted as skipped and passed; it stays in
                // pausedTasks until resumed, completed or failed.
                notifyPauseEach(task);

                if (pausedTasks == null) pausedTasks = new ArrayList<>();
                if (!pausedTasks.contains(task)) {
                    pausedTasks.add(task);
                }

                // Summaries fire when the task at the last index ends, before the queue advances,
                // so they reflect the lists at that moment; lists never created are passed as
                // null.
                if (tasks != null && currentIndex == tasks.size() - 1) {
                    notifySuccessAll(successTasks);
                    notifyFailureAll(failedTasks);
                    notifyPauseAll(pausedTasks);
                    notifyCompleteAll(tasks);
                }
                // Counted as skipped so the paused task leaves the progress divisor.
                advanceAndCount(true);
            }

            @Override
            public void onFailed(UploadTask task) {
                notifyFailureEach(task);

                if (failedTasks == null) failedTasks = new ArrayList<>();
                if (!failedTasks.contains(task)) {
                    failedTasks.add(task);
                }

                // A task that was paused earlier and then fails is no longer reported as paused.
                if (pausedTasks != null && !pausedTasks.isEmpty()) {
                    if (pausedTasks.contains(task)) pausedTasks.remove(task);
                }

                if (tasks != null && currentIndex == tasks.size() - 1) {
                    notifySuccessAll(successTasks);
                    notifyFailureAll(failedTasks);
                    notifyPauseAll(pausedTasks);
                    notifyCompleteAll(tasks);
                }
                // Not counted as skipped, so the failed task still counts toward overall progress.
                advanceTask();
            }

            @Override
            public void onCompleted(UploadTask task) {
                notifySuccessEach(task);

                if (successTasks == null) successTasks = new ArrayList<>();
                if (!successTasks.contains(task)) {
                    successTasks.add(task);
                }

                if (pausedTasks != null && !pausedTasks.isEmpty()) {
                    if (pausedTasks.contains(task)) pausedTasks.remove(task);
                }

                if (tasks != null && currentIndex == tasks.size() - 1) {
                    notifySuccessAll(successTasks);
                    notifyFailureAll(failedTasks);
                    notifyPauseAll(pausedTasks);
                    notifyCompleteAll(tasks);
                }
                advanceTask();
            }
        });

        // State 0 is the only state that starts an upload; any other task reached here, such as
        // one paused or finished earlier, is skipped and counted.
        if (task.getState() == 0) {
            task.execute();
        } else {
            advanceAndCount(true);
        }
    }

    /**
     * skipped adds the task to completedCount before moving on, shrinking the progress divisor;
     * the call into startCurrentTask is what starts the next task.
     */
    public void advanceAndCount(boolean skipped) {
        if (skipped) completedCount++;
        currentIndex++;
        startCurrentTask();
    }

    /**
     * New list of tasks whose state is 0, 1 or 4, which the comments below call waiting, running
     * and paused; returns an empty list, never null.
     */
    public List<UploadTask> getActiveTasks() {
        List<UploadTask> ret = new ArrayList<>();
        if (tasks == null || tasks.isEmpty()) return ret;
        for (UploadTask task : tasks) {
            if (task.getState() == 0 || task.getState() == 1 || task.getState() == 4) {
                ret.add(task);
            }
        }
        return ret;
    }

    /**
     * Builds one OssUploadTask per non-empty name and appends it to the queue. The index i counts
     * blank names too, so taskIds stay aligned with positions in taskNames; names beyond the
     * supplied IDs get an ID made from the name.
     */
    public void createTasks(TaskStateListener listener, boolean watermarkEnabled, List<String> taskNames) {
        if (tasks == null) {
            // Created once and kept across passes; resetAndStop only clears it.
            tasks = Collections.synchronizedList(new ArrayList<UploadTask>());
        }
        if (taskNames == null || taskNames.isEmpty()) return;
        for (int i = 0; i < taskNames.size(); i++) {
            String taskName = taskNames.get(i);
            if (TextUtils.isEmpty(taskName)) continue;
            UploadTaskBase<OssUploadInfo> task = new OssUploadTask(this, ossClient, taskName);
            task.setOptions(listener);
            task.setName(taskName);
            task.setWatermarkEnabled(watermarkEnabled);
            task.setRunning(true);
            tasks.add(task);
            // Example: names [a, "", c] with IDs [x, y] give a the ID x, skip the blank, and c at
            // i=2 gets a generated ID.
            if (i >= taskIds.size()) {
                task.setFileKey(FileNameUtils.createTaskId(taskName));//如果没有外部传入的ID则根据任务名生成
            } else {
                task.setFileKey(taskIds.get(i));
            }
        }
    }

    /**
     * Resumes every task in state 4 and drops it from pausedTasks, then restarts the queue if
     * idle. Returns true whenever the list is non-empty, even if nothing was paused.
     */
    public boolean resumeAll() {
        if (tasks != null && !tasks.isEmpty()) {
            // 恢复所有已暂停的任务
            for (UploadTask task : tasks) {
                if (task.getState() == 4) {
                    task.resume();
                    removeFromPaused(task);
                }
            }
        }
        // When idle, currentIndex is 0, so the queue restarts from the start and skips tasks not
        // in state 0.
        if (!running) startCurrentTask();
        return tasks != null && !tasks.isEmpty();
    }

    /**
     * Matches on the file key, the value broadcast as TASK_ID; returns the first match or null.
     */
    private UploadTask findTask(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return null;
        }
        if (tasks != null && !tasks.isEmpty()) {
            for (UploadTask task : tasks) {
                if (task.getFileKey().equals(taskId)) {
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * Toggles one task by its TASK_ID: a waiting or running task is paused, any other except state
     * 2 is resumed. Returns false for an empty or unknown ID or state 2, otherwise true.
     */
    public boolean resumeTask(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return false;
        }

        UploadTask task = findTask(taskId);
        if (task == null) return false;

        // A task other than the current one gets a listener that only forwards state changes, so
        // its ending does not advance the queue or touch the result lists; startCurrentTask
        // replaces it if the queue later reaches this task.
        if (!task.equals(currentTask())) {
            task.setListener(new TaskListener() {
                @Override
                public void onStateChanged(UploadTask task, int oldState, int state) {
                    notifyStateChanged(task, oldState, state);
                }

                @Override
                public void onCompleted(UploadTask task) {

                }

                @Override
                public void onStarted(UploadTask task) {

                }

                @Override
                public void onPaused(UploadTask task) {

                }

                @Override
                public void onFailed(UploadTask task) {

                }
            });
        }

        // State 2 tasks are neither paused nor resumed.
        if (task.getState() == 2) return false;

        // 运行中或等待中则暂停，否则恢复
        if (task.getState() == 1 || task.getState() == 0) {
            task.pause();
            addToPaused(task);
        } else {
            // Captured before resume so the check below sees the state the task had.
            boolean wasPaused = task.getState() == 4;
            task.resume();
            removeFromPaused(task);
            // While running, a paused task the queue has already passed was counted as skipped then,
            // so resuming it lowers completedCount. That returns it to the divisor used for overall
            // progress. A failed task (3) was never counted.
            if (running && wasPaused && tasks.indexOf(task) < currentIndex) completedCount--;

        }

        // Restarts the queue if idle so a resumed task is picked up from index 0.
        if (!running) startCurrentTask();
        return true;
    }

    /**
     * Pauses every waiting or running task and records it in pausedTasks. Returns true when the
     * list is non-empty, however many were paused.
     */
    public boolean pauseAll() {
        if (tasks != null && !tasks.isEmpty()) {
            // 暂停并收集任务
            for (UploadTask task : tasks) {
                if (task.getState() == 0 || task.getState() == 1) {
                    task.pause();
                    addToPaused(task);
                }
            }
        }

        // If idle, this starts a pass; with no task left in state 0 it runs past the end and
        // advanceQueue keeps the paused tasks by only resetting counters.
        if (!running) startCurrentTask();
        return tasks != null && !tasks.isEmpty();
    }

    /**
     * Must be called before createTasks; tasks already built keep the client they were given.
     */
    public void setOssClient(OssConfig ossClient) {
        this.ossClient = ossClient;
    }

    /**
     * Both helpers keep pausedTasks free of duplicates; the list is created lazily, so other code
     * null-checks it.
     */
    private void addToPaused(UploadTask task) {
        if (pausedTasks == null) pausedTasks = new ArrayList<>();
        if (!pausedTasks.contains(task)) {
            pausedTasks.add(task);
        }
    }

    private void removeFromPaused(UploadTask task) {
        if (pausedTasks != null && !pausedTasks.isEmpty()) {
            if (pausedTasks.contains(task)) pausedTasks.remove(task);
        }
    }

}
