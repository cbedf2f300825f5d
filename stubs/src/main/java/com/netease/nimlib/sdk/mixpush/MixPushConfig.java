// Stand-in for the NIM SDK's MixPushConfig (not served here): vendor push settings the app fills in.
package com.netease.nimlib.sdk.mixpush;

public class MixPushConfig {
    public String xmAppId, xmAppKey, xmCertificateName, hwAppId, hwCertificateName, vivoCertificateName,
            oppoAppId, oppoAppKey, oppoAppSercet, oppoCertificateName;
}
