// Stand-in for PictureSelector 2.2's dialog.PictureDialog (absent from the served 2.7.3): the "please wait" dialog, here the served PictureLoadingDialog.
package com.luck.picture.lib.dialog;

import android.content.Context;

public class PictureDialog extends PictureLoadingDialog {
    public PictureDialog(Context context) { super(context); }
}
