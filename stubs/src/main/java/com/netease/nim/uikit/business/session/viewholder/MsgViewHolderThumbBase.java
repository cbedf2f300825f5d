// Stand-in for NIM UIKit's MsgViewHolderThumbBase (not served here): the thumbnail size rule.
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class MsgViewHolderThumbBase {
    /** The longest edge of an image thumbnail in a message: about half the screen width. */
    public static int getImageMaxEdge() {
        return (int) (165.0 / 320.0 * ScreenUtil.getDisplayWidth());
    }
}
