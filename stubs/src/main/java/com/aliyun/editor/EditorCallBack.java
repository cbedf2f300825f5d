// Stand-in for the Aliyun short-video SDK's EditorCallBack (not served here): what the editor reports while playing.
package com.aliyun.editor;

public abstract class EditorCallBack {
    /** How many render callbacks the app wants; the stand-in renders nothing, so they are not called. */
    public int mNeedRenderCallback;

    public abstract void onEnd(int state);

    public abstract void onError(int errorCode);

    public abstract int onCustomRender(int textureId, int width, int height);

    public abstract int onTextureRender(int textureId, int width, int height);

    /** Times in microseconds. */
    public abstract void onPlayProgress(long currentPlayTime, long totalTime);

    public abstract void onDataReady();
}
