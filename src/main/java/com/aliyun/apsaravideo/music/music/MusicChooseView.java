/*
 * Has no members or instances; the private constructor leaves just the class object.
 */
package com.aliyun.apsaravideo.music.music;

/**
 * Its class object is the lock that music start and pause take in the choosers.
 */
public final class MusicChooseView {
    private MusicChooseView() {
    }
}
