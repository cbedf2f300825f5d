// Stand-in for PictureSelector 2.2's permissions.RxPermissions (absent from the served 2.7.3): the same request through the Activity.
package com.luck.picture.lib.permissions;

import android.app.Activity;

public class RxPermissions extends com.tbruyelle.rxpermissions2.RxPermissions {
    public RxPermissions(Activity activity) { super(activity); }
}
