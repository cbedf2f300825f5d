/*
 * Callbacks from preparation through progress to the saved file, with separate failures for
 * preparing and stopping.
 */
package com.luck.picture.lib.media.record;

/**
 * Recording events of MVideoRecorder.
 */
public interface MVideoRecordListener {
    void onRecordPre();

    void onRecordPreError();

    void onRecordStart();

    void onRecording(int time);

    void onRecordStopError();

    void onRecordFinish(String filePath, int time);
}
