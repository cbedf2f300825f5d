/*
 * Concrete TaskService whose event hooks are all empty, so running it produces only the base
 * class's package-local broadcasts and its sequential queue handling.
 */
package com.dravator.xinhuasdk.ossUpload.service;

import com.dravator.xinhuasdk.k.c.UploadTask;

import java.util.List;

/**
 * Usable directly where callers need the upload queue and its broadcasts but no extra handling per
 * event.
 */
public class DefaultTaskService extends TaskService {
    @Override
    protected void onFailureEach(UploadTask task) {

    }

    @Override
    protected void onPauseEach(UploadTask task) {

    }

    @Override
    protected void onSuccessEach(UploadTask task) {

    }

    @Override
    protected void onFailureAll(List<UploadTask> failureTasks) {

    }

    @Override
    protected void onPauseAll(List<UploadTask> pausedTasks) {

    }

    @Override
    protected void onSuccessAll(List<UploadTask> successTasks) {

    }

    @Override
    protected void onCompleteAll(List<UploadTask> completeTasks) {

    }

    @Override
    protected void onProgressAll(int progress) {

    }

    @Override
    public void onProgressEach(UploadTask task) {

    }


}
