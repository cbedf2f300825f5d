// Stand-in for the Baidu Map SDK's Overlay (not served here): something added to a BaiduMap.
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;
    int zIndex;

    public void remove() {
        if (map != null) map.remove(this);
        map = null;
    }
}
