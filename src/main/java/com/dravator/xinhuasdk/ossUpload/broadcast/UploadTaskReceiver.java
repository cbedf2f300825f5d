/*
 * Turns upload broadcasts into typed callbacks. The constructor seeds the list of actions to
 * listen for, addAction may extend it, register builds an IntentFilter from that list and
 * registers the receiver with the context, and unregister undoes it once. For each delivered
 * intent, onReceive reads the task id and payload from the extras under fixed keys and dispatches
 * on the action string to one abstract callback per event, or to onUnknownAction for anything
 * else. The registered flag is the only state shared between register and unregister. The action
 * list must be complete before register, because the filter is built only at that point.
 */
package com.dravator.xinhuasdk.ossUpload.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.dravator.xinhuasdk.ossUpload.oss.OssResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于广播的批量任务接收器抽象基类
 */

public abstract class UploadTaskReceiver extends BroadcastReceiver {

    public static final String TAG = UploadTaskReceiver.class.getSimpleName();

    /**
     * Actions the IntentFilter is built from; read only in register, so changes made after
     * registration take effect only when the receiver is registered again.
     */
    protected List<String> actions;
    /**
     * Set true after registerReceiver returns and cleared by unregister, so unregister calls
     * unregisterReceiver at most once per registration.
     */
    public boolean registered;

    /**
     * Eight default actions; the pause actions handled in onReceive are not among them, so
     * pauseTaskEach and pauseTaskAll broadcasts arrive only if added through addAction before
     * register.
     */
    public UploadTaskReceiver() {
        this.actions = new ArrayList<>();
        this.actions.add("com.dravator.upload.state");
        this.actions.add("com.dravator.upload.successTaskAll");
        this.actions.add("com.dravator.upload.successTaskEach");
        this.actions.add("com.dravator.upload.failureTaskAll");
        this.actions.add("com.dravator.upload.failureTaskEach");
        this.actions.add("com.dravator.upload.progressAll");
        this.actions.add("com.dravator.upload.progressEach");
        this.actions.add("com.dravator.upload.completeTaskAll");
    }

    public void addAction(String action) {
        // Null or empty actions are ignored; duplicates are not filtered out.
        if (!TextUtils.isEmpty(action) && this.actions != null) {
            this.actions.add(action);
        }
    }

    public void unregister(Context context) {
        if (context == null) {
            return;
        }
        if (registered == true) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing intent, action or extras bundle ends handling silently, so no callback fires
        // for an intent without extras.
        if (intent == null) return;

        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        Bundle bundle = intent.getExtras();
        if(bundle==null){
          return;
        }
        // TASK_ID may be absent, in which case key is null and the state and per-task callbacks
        // receive null as their id; the all-task actions do not use it.
        String key = bundle.getString("TASK_ID");
        int oldState, currentSate;
        // 进度
        int progress;
        OssResult ret;
        List<OssResult> uris;
        switch (action) {
            case "com.dravator.upload.state": // 状态改变广播
                // Bundle.getInt yields 0 for a missing key, so a state broadcast lacking either
                // state extra reports 0 for that state.
                oldState = bundle.getInt("TASK_UPLOAD_OLD_STATE");
                currentSate = bundle.getInt("TASK_UPLOAD_CURRENT_STATE");
                onStateChanged(key, oldState, currentSate);
                break;
            case "com.dravator.upload.progressAll": // 总的进度广播
                progress = bundle.getInt("TASK_UPLOAD_ALL_PROGRESS");
                onProgressAll(progress);
                break;
            case "com.dravator.upload.progressEach": // 单个任务的进度广播
                progress = bundle.getInt("TASK_UPLOAD_EACH_PROGRESS");
                onProgressEach(key, progress);
                break;
            case "com.dravator.upload.successTaskEach": // 单个任务成功
                // getParcelable returns null when the key is missing, so result arguments may be
                // null; the same holds for the lists read with getParcelableArrayList below.
                ret = bundle.getParcelable("TASK_UPLOAD_OSS_RET");
                onSuccessEach(key, ret);
                break;
            case "com.dravator.upload.failureTaskEach": // 单个任务失败
                ret = bundle.getParcelable("TASK_UPLOAD_OSS_RET");
                onFailureEach(key, ret);
                break;
            case "com.dravator.upload.pauseTaskEach": // 单个任务暂停
                ret = bundle.getParcelable("TASK_UPLOAD_OSS_RET");
                onPauseEach(key, ret);
                break;
            case "com.dravator.upload.pauseTaskAll": // 所有任务暂停
                uris = bundle.getParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST");
                onPauseAll(uris);
                break;
            case "com.dravator.upload.successTaskAll": // 所有任务成功
                uris = bundle.getParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST");
                onSuccessAll(uris);
                break;
            case "com.dravator.upload.failureTaskAll": // 所有任务失败
                uris = bundle.getParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST");
                onFailureAll(uris);
                break;
            case "com.dravator.upload.completeTaskAll": // 所有任务完成
                uris = bundle.getParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST");
                onCompleteAll(uris);
                break;
            default:
                // Actions added through addAction that match no case above end up here.
                onUnknownAction(context, intent);
                break;
        }
    }

    /**
     * Empty by default; subclasses override it to handle their extra actions with the full intent.
     */
    protected void onUnknownAction(Context context, Intent intent) {


    }

    /**
     * 上传状态改变时回调
     *
     * @param id           上传任务的ID
     * @param oldState     上一个状态
     * @param currentState 当前状态
     */
    public abstract void onStateChanged(String id, int oldState, int currentState);

    /**
     * 上传进度
     *
     * @param progress 进度值
     */
    public abstract void onProgressAll(int progress);

    /**
     * 上传进度
     *
     * @param url      上传任务的ID
     * @param progress 进度值
     */
    public abstract void onProgressEach(String url, int progress);

    /**
     * 上传成功
     *
     * @param url    上传任务的ID
     * @param result 返回的结果
     */
    public abstract void onSuccessEach(String url, OssResult result);

    /**
     * 上传失败
     *
     * @param url    上传任务的ID
     * @param result 失败原因和错误码
     */
    public abstract void onFailureEach(String url, OssResult result);

    /**
     * 上传暂停
     *
     * @param url    上传任务的ID
     */
    public abstract void onPauseEach(String url,OssResult result);

    /**
     * 全部任务上传完成
     *
     * @param results 上传完成后的附件
     */
    public abstract void onCompleteAll(List<OssResult> results);

    /**
     * 上传暂停
     * 暂停某个上传的任务结果 id
     */
    public abstract void onPauseAll(List<OssResult> ids);

    /**
     * 全部任务上传失败
     */
    public abstract void onFailureAll(List<OssResult> failures);

    /**
     * 全部任务上传成功
     */
    public abstract void onSuccessAll(List<OssResult> success);

    /**
     * 注册广播接收器
     */
    public void register(Context context) {
        // A null context makes register a no-op and leaves registered untouched.
        if (context == null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        if (actions != null && !actions.isEmpty()) {
            for (String action : actions) {
                filter.addAction(action);
            }
        }
        // From API 33, receivers for non-system broadcasts must declare export state. NOT_EXPORTED
        // keeps out broadcasts from other apps; below 33 a signature permission that only this app
        // holds (declared in the manifest) does the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter,
                    context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        // Set only after registration, so an exception from registerReceiver leaves the flag
        // unchanged.
        registered = true;
    }

}
