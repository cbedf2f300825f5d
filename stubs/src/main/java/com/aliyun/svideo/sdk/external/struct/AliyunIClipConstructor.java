// Stand-in for the Aliyun short-video SDK's AliyunIClipConstructor (not served here): the editor's list of clips.
package com.aliyun.svideo.sdk.external.struct;

import com.aliyun.svideo.sdk.external.struct.common.AliyunClip;

import java.util.List;

public interface AliyunIClipConstructor {
    List<AliyunClip> getAllClips();

    AliyunClip getMediaPart(int index);

    int addMediaClip(AliyunClip clip);

    int deleteMediaClip(int index);

    int swap(int from, int to);
}
