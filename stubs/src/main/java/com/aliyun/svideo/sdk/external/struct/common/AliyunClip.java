// Stand-in for the Aliyun short-video SDK's AliyunClip (not served here): one media part of a project.
// Projects are JSON files: {"clips":[{"type":"video","source":..,"start":ms,"end":ms} | {"type":"image","source":..,"duration":ms}]}.
package com.aliyun.svideo.sdk.external.struct.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public abstract class AliyunClip {
    String source;

    public String getSource() {
        return source;
    }

    /** Length on the timeline, in milliseconds. */
    public abstract long getDurationMs();

    abstract JSONObject toJson() throws JSONException;

    public static String writeProject(File file, List<AliyunClip> clips) throws IOException {
        try {
            JSONArray a = new JSONArray();
            for (AliyunClip c : clips) a.put(c.toJson());
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new JSONObject().put("clips", a).toString().getBytes(StandardCharsets.UTF_8));
            return file.getAbsolutePath();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public static List<AliyunClip> readProject(String path) throws IOException {
        try {
            JSONArray a = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8)).getJSONArray("clips");
            List<AliyunClip> clips = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                clips.add("image".equals(o.getString("type"))
                        ? new AliyunImageClip.Builder().source(o.getString("source")).duration(o.getLong("duration")).build()
                        : new AliyunVideoClip.Builder().source(o.getString("source")).startTime(o.getLong("start")).endTime(o.getLong("end")).build());
            }
            return clips;
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
