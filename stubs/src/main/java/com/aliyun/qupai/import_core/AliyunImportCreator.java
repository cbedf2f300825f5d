// Stand-in for the Aliyun short-video SDK's AliyunImportCreator (not served here): projects go to files/svideo/.
package com.aliyun.qupai.import_core;

import android.content.Context;

import com.aliyun.svideo.sdk.external.struct.common.AliyunClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AliyunImportCreator {
    public static AliyunIImport getImportInstance(Context context) {
        File dir = new File(context.getApplicationContext().getFilesDir(), "svideo");
        return new AliyunIImport() {
            private final List<AliyunClip> clips = new ArrayList<>();
            private AliyunVideoParam param;

            @Override
            public void setVideoParam(AliyunVideoParam p) {
                param = p;
            }

            @Override
            public int addMediaClip(AliyunClip clip) {
                clips.add(clip);
                return 0;
            }

            @Override
            public String generateProjectConfigure() {
                try {
                    return AliyunClip.writeProject(new File(dir, "project_" + System.nanoTime() + ".json"), clips);
                } catch (IOException e) {
                    return null;
                }
            }

            @Override
            public void release() {
                clips.clear();
            }
        };
    }
}
