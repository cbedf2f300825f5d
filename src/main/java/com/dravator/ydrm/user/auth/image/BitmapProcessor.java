package com.dravator.ydrm.user.auth.image;

import android.graphics.Bitmap;

/**
 * 执行处理一个位图，并且在必要时返回一个新的位图。
 */
public interface BitmapProcessor {

    /**
     * 处理位图，返回处理后的位图（可能就是传入的位图本身）。
     *
     * @param source 要处理的图像。
     *
     * @return 处理后的位图。
     */
    Bitmap process(Bitmap source);

}
