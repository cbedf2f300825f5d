// Stand-in for the Baidu Location SDK's LocationClientOption (not served here).
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    LocationMode mode = LocationMode.Hight_Accuracy;
    String coorType = "bd09ll";
    int scanSpan;
    boolean needAddress, openGps;

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }

    public void setCoorType(String coorType) {
        // Ignored in this stub; the SDK returns coordinates converted into this system.
        this.coorType = coorType;
    }

    /** Below 1000 ms the client locates once per start, as in the SDK. */
    public void setScanSpan(int ms) {
        scanSpan = ms;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setOpenGps(boolean open) {
        openGps = open;
    }
}
