// Stand-in for the Alivc live pusher's WaterMarkInfo (not served here).
package com.alivc.live.pusher;

public class WaterMarkInfo {
    public String mWaterMarkPath;
    public float mWaterMarkCoordX;
    public float mWaterMarkCoordY;
    public float mWaterMarkWidth;
}
