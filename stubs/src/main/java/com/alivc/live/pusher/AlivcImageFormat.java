// Stand-in for the Alivc live pusher's AlivcImageFormat (not served here).
package com.alivc.live.pusher;

public enum AlivcImageFormat { IMAGE_FORMAT_YUVNV12, IMAGE_FORMAT_YUV420P, IMAGE_FORMAT_RGBA }
