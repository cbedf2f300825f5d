package com.dravator.ydrm.video.enums;

/**
 * Recorder state: either recording is in progress or it has stopped.
 */
public enum RecordState {
    RECORDING, // 录音
    STOP // 停止

}
