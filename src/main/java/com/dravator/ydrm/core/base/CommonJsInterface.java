/*
 * Adds nothing to JsInterface; it only gives the same bridge a second class name, constructed with
 * a Context.
 */
package com.dravator.ydrm.core.base;

import android.content.Context;

/**
 * The manuscript pages' JS bridge (play video, preview images, score prompt) under the name the
 * detail fragment imports; JsInterface does the work.
 */
public class CommonJsInterface extends JsInterface {
    public CommonJsInterface(Context context) {
        super(context);
    }
}
