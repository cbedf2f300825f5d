// Stand-in for the Aliyun short-video SDK's VideoQuality (not served here).
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoQuality { SSD, HD, SD, LD, PD, EPD }
