// Stand-in for the Baidu Map SDK's OverlayOptions (not served here).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
