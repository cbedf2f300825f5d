// Stand-in for the Alivc live pusher's AlivcAudioChannelEnum (not served here).
package com.alivc.live.pusher;

public enum AlivcAudioChannelEnum { AUDIO_CHANNEL_ONE, AUDIO_CHANNEL_TWO }
