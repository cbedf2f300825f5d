// Stand-in for the Aliyun short-video SDK's AliyunEditorFactory (not served here).
package com.aliyun.qupai.editor.impl;

import android.net.Uri;

import com.aliyun.editor.EditorCallBack;
import com.aliyun.qupai.editor.AliyunIEditor;

public class AliyunEditorFactory {
    public static AliyunIEditor creatAliyunEditor(Uri projectUri, EditorCallBack callBack) {
        return new TimelineEditor(projectUri.getPath(), callBack);
    }
}
