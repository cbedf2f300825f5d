// Stand-in for the NIM SDK's NIMPushClient (not served here): keeps the handler for vendor push clicks.
package com.netease.nimlib.sdk.mixpush;

public class NIMPushClient {
    static MixPushMessageHandler handler;

    public static void registerMixPushMessageHandler(MixPushMessageHandler h) {
        handler = h;
    }
}
