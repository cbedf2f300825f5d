// Stand-in for the Alivc live pusher's AlivcVideoEncodeGopEnum (not served here).
package com.alivc.live.pusher;

public enum AlivcVideoEncodeGopEnum { GOP_ONE, GOP_TWO, GOP_THREE, GOP_FOUR, GOP_FIVE }
