/*
 * Gives every callback of UploadTaskReceiver an empty body, so an instance can be registered as
 * is, receiving upload broadcasts and ignoring them, or subclassed to override only the callbacks
 * that matter. It stores nothing, and unknown actions still reach the base class's empty
 * onUnknownAction.
 */
package com.dravator.xinhuasdk.ossUpload.broadcast;

import com.dravator.xinhuasdk.ossUpload.oss.OssResult;

import java.util.List;

public class DefaultTaskReceiver extends UploadTaskReceiver {


    @Override
    public void onStateChanged(String id, int oldState, int currentState) {

    }

    @Override
    public void onProgressAll(int progress) {

    }

    @Override
    public void onProgressEach(String url, int progress) {

    }

    @Override
    public void onSuccessEach(String url, OssResult result) {

    }

    @Override
    public void onFailureEach(String url, OssResult result) {

    }

    @Override
    public void onPauseEach(String url, OssResult result) {

    }

    @Override
    public void onCompleteAll(List<OssResult> results) {

    }

    @Override
    public void onPauseAll(List<OssResult> results) {

    }

    @Override
    public void onFailureAll(List<OssResult> results) {

    }

    @Override
    public void onSuccessAll(List<OssResult> results) {

    }
}
