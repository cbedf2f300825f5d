// Stand-in for the Alivc live pusher's AlivcEncodeModeEnum (not served here).
package com.alivc.live.pusher;

public enum AlivcEncodeModeEnum { Encode_MODE_HARD, Encode_MODE_SOFT }
