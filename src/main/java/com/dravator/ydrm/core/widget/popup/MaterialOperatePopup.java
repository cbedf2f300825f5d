/*
 * Adds nothing to FileItemMenuPopup; the constructor only forwards the context and the confirm
 * listener.
 */
package com.dravator.ydrm.core.widget.popup;

import android.content.Context;

/**
 * Long-press menu of a material: left button renames, right button deletes (FileItemMenuPopup).
 */
public class MaterialOperatePopup extends FileItemMenuPopup {
    public MaterialOperatePopup(Context context, ConfirmPopup.ConfirmListener listener) {
        super(context, listener);
    }
}
