// Stand-in for the Alivc live pusher's SurfaceStatus (not served here).
package com.alivc.live.pusher;

public enum SurfaceStatus { UNINITED, CREATED, CHANGED, DESTROYED, RECREATED }
