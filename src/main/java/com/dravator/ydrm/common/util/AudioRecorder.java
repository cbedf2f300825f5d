/*
 * Records the microphone to an AAC ADTS file through one MediaRecorder. Calls go setOutputPath,
 * prepare, start, stop, then release; a failed prepare releases the recorder, after which start
 * and stop do nothing.
 */
package com.dravator.ydrm.common.util;

import android.media.MediaRecorder;

import java.io.File;

/**
 * Microphone recording into an AAC file over MediaRecorder.
 */
public class AudioRecorder {
    private final boolean highQuality;
    private MediaRecorder recorder;
    private String outputPath;

    private AudioRecorder(boolean highQuality) {
        this.highQuality = highQuality;
    }

    public static AudioRecorder create(boolean highQuality) {
        return new AudioRecorder(highQuality);
    }

    /**
     * "a" and ".aac" give the absolute path of "audio/a.aac" under the app storage root, creating
     * the folder if needed.
     */
    public String generateFilePath(String fileName, String extension) {
        File dir = new File(StorageUtil2.getRootPath(AppUtils.getContext()), "audio");
        dir.mkdirs();
        return new File(dir, fileName + extension).getAbsolutePath();
    }

    public void setOutputPath(String path) {
        outputPath = path;
    }

    public void prepare() {
        try {
            recorder = new MediaRecorder();
            // MediaRecorder needs the source, then the format, then the encoder, all before
            // prepare; a different order throws.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // High quality means 44.1 kHz at 128 kbps, otherwise 16 kHz at 32 kbps.
            recorder.setAudioSamplingRate(highQuality ? 44100 : 16000);
            recorder.setAudioEncodingBitRate(highQuality ? 128000 : 32000);
            recorder.setOutputFile(outputPath);
            recorder.prepare();
        } catch (Exception e) {
            LogUtils.error(e);
            release();
        }
    }

    public void start() {
        if (recorder != null) recorder.start();
    }

    public void stop() {
        try {
            if (recorder != null) recorder.stop();
        } catch (RuntimeException e) {
            LogUtils.error(e);
        }
    }

    public void release() {
        if (recorder != null) recorder.release();
        recorder = null;
    }
}
