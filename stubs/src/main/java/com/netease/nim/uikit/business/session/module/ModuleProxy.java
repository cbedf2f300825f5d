// Stand-in for NIM UIKit's ModuleProxy (not served here): what a session screen offers its actions.
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ModuleProxy {
    /**
     * Only sendMessage is declared here; NIM UIKit's ModuleProxy also has callbacks for the input
     * panel and message items.
     */
    boolean sendMessage(IMMessage message);
}
