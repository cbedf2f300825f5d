// Stand-in for the Aliyun short-video SDK's AliyunImageClip (not served here): a still shown for a duration (ms).
package com.aliyun.svideo.sdk.external.struct.common;

import org.json.JSONException;
import org.json.JSONObject;

public class AliyunImageClip extends AliyunClip {
    private long duration;

    @Override
    public long getDurationMs() {
        return duration;
    }

    @Override
    JSONObject toJson() throws JSONException {
        return new JSONObject().put("type", "image").put("source", source).put("duration", duration);
    }

    public static class Builder {
        private final AliyunImageClip c = new AliyunImageClip();

        public Builder source(String path) { c.source = path; return this; }
        public Builder duration(long ms) { c.duration = ms; return this; }

        public AliyunImageClip build() {
            if (c.source == null) throw new IllegalArgumentException("clip source is null");
            return c;
        }
    }
}
