/*
 * Fixed integer resource identifiers grouped by resource kind in nested holder classes. Only
 * ColorIds, IntegerIds and StringIds declare constants; the other nested classes are empty. Every
 * constant is a compile-time int, so code that reads it gets the value inlined, and the
 * annotations let lint check where each value is passed.
 */
package com.dravator.ydrm.user;

import androidx.annotation.StringRes;
import androidx.annotation.IdRes;
import androidx.annotation.AttrRes;

public final class ResourceIds {
    public static final class AnimIds {
    }

    public static final class AttrIds {
    }

    public static final class ColorIds {
        /**
         * Three distinct fixed values; nothing here ties them to generated resources, so they
         * change only by editing this file.
         */
        @IdRes
        public static final int firstColorId = 5749;
        @IdRes
        public static final int secondColorId = 6394;
        @IdRes
        public static final int thirdColorId = 6698;
    }

    public static final class DimenIds {
    }

    public static final class DrawableIds {
    }

    public static final class IdIds {
    }

    public static final class IntegerIds {
        /**
         * Plain ints carrying a resource annotation, not entries read from any resource table.
         */
        @AttrRes
        public static final int firstIntegerId = 705;
        @AttrRes
        public static final int secondIntegerId = 1523;
    }

    public static final class LayoutIds {
    }

    public static final class MenuIds {
    }

    public static final class MipmapIds {
    }

    public static final class RawIds {
    }

    public static final class StringIds {
        /**
         * The only string identifier here; it has the same form as the other constants.
         */
        @StringRes
        public static final int stringResId = 8885;
    }

    public static final class StyleIds {
    }

    public static final class StyleableIds {
    }

    public static final class ValueIds {
    }
}
