/*
 * Static entry point that forwards straight to ResourceDialog.showDialog, leaving type handling
 * and the request to that dialog.
 */
package com.dravator.ydrm.core.helper.material;

import androidx.fragment.app.FragmentManager;

import com.dravator.ydrm.core.dialog.ResourceDialog;

/**
 * Opens the material dialog: type 1 deletes, type 2 renames the material with that id.
 */
public class MaterialDialogHelper {
    public static void show(FragmentManager manager, int type, String id) {
        ResourceDialog.showDialog(manager, type, id);
    }
}
