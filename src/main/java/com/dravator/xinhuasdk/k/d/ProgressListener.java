/*
 * Receives an upload's progress as an int on each update.
 */
package com.dravator.xinhuasdk.k.d;

public interface ProgressListener {
    void onProgress(int progress);
}
