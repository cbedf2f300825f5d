// Stand-in for the Alivc live pusher's AlivcLivePushStats (not served here).
package com.alivc.live.pusher;

public enum AlivcLivePushStats { IDLE, INITIALIZED, PREVIEWED, PUSHED, PAUSED, ERROR }
