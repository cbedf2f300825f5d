// Stand-in for the Aliyun short-video SDK's AliyunVideoClip (not served here): a video from start to end (ms).
package com.aliyun.svideo.sdk.external.struct.common;

import org.json.JSONException;
import org.json.JSONObject;

public class AliyunVideoClip extends AliyunClip {
    private long startTime, endTime;

    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }
    public void setStartTime(long ms) { startTime = ms; }
    public void setEndTime(long ms) { endTime = ms; }

    @Override
    public long getDurationMs() {
        return Math.max(0, endTime - startTime);
    }

    @Override
    JSONObject toJson() throws JSONException {
        return new JSONObject().put("type", "video").put("source", source).put("start", startTime).put("end", endTime);
    }

    public static class Builder {
        private final AliyunVideoClip c = new AliyunVideoClip();

        public Builder source(String path) { c.source = path; return this; }
        public Builder startTime(long ms) { c.startTime = ms; return this; }
        public Builder endTime(long ms) { c.endTime = ms; return this; }

        public AliyunVideoClip build() {
            if (c.source == null) throw new IllegalArgumentException("clip source is null");
            return c;
        }
    }
}
