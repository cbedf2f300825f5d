// Stand-in for the Alivc live pusher's AlivcSoundFormat (not served here).
package com.alivc.live.pusher;

public enum AlivcSoundFormat { SOUND_FORMAT_S16 }
