/*
 * Carries the finished MP4's path to EventBus subscribers; the path is fixed at construction.
 */
package com.aliyun.svideo.editor.bean;

/** Posted on the EventBus when a short video is ready at filePath. */
public class VideoEditCompleteEvent {
    private final String filePath;

    public VideoEditCompleteEvent(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
