// Stand-in for the Alivc live pusher's AlivcBeautyLevelEnum (not served here).
package com.alivc.live.pusher;

public enum AlivcBeautyLevelEnum { BEAUTY_Normal, BEAUTY_Professional }
