// Stand-in for the Alivc live pusher's AlivcAudioAACProfileEnum (not served here).
package com.alivc.live.pusher;

public enum AlivcAudioAACProfileEnum { AAC_LC, HE_AAC, HE_AAC_v2, AAC_LD }
