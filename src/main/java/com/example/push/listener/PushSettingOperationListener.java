/*
 * Callbacks carrying a chosen bitrate as an int and a resolution as a String.
 */
package com.example.push.listener;

public interface PushSettingOperationListener {

    void switchBitrate(int bitrate);

    void switchResolution(String resolution);

}
