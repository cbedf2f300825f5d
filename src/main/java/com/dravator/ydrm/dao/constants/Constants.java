/*
 * Holds a shared key name and the path of the app's external "file" directory.
 */
package com.dravator.ydrm.dao.constants;

import com.dravator.ydrm.common.util.AppUtils;

public class Constants {
    public static final String TYPE = "type";

    /**
     * Read once, when the class loads.
     */
    public static final String FILE_PATH = AppUtils.getContext().getExternalFilesDir("file").getPath();
}
