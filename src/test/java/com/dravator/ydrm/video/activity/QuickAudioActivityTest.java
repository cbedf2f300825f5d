package com.dravator.ydrm.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** V-04: the upload form refuses a missing file, a blank or too long title and a too long description. */
@RunWith(RobolectricTestRunner.class)
public class QuickAudioActivityTest {
    @Test
    public void formRules() throws Exception {
        File f = File.createTempFile("rec", ".mp3");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        String p = f.getPath();
        assertEquals("文件不存在", QuickAudioActivity.checkForm(p + ".gone", "标题", ""));
        assertEquals("请输入标题", QuickAudioActivity.checkForm(p, "   ", ""));
        assertEquals("标题不能超过30字", QuickAudioActivity.checkForm(p, new String(new char[31]).replace('\0', '字'), ""));
        assertEquals("简介不能超过200字", QuickAudioActivity.checkForm(p, "标题", new String(new char[201]).replace('\0', 'a')));
        assertNull(QuickAudioActivity.checkForm(p, " " + new String(new char[30]).replace('\0', '字') + " ", null));
    }
}
