package com.dravator.ydrm.user;

import androidx.annotation.a1;
import androidx.annotation.b0;
import androidx.annotation.f_2;

/**
 * Resource id holders grouped by resource type. Most groups declare no ids.
 */
public final class ResourceIds {
    public static final class AnimIds {
    }

    public static final class AttrIds {
    }

    public static final class ColorIds {
        /**
         * Plain int constants. Referencing classes inline them when compiled, so changing a value
         * means rebuilding those classes too.
         */
        @b0
        public static final int firstColorId = 5749;
        @b0
        public static final int secondColorId = 6394;
        @b0
        public static final int thirdColorId = 6698;
    }

    public static final class DimenIds {
    }

    public static final class DrawableIds {
    }

    public static final class IdIds {
    }

    public static final class IntegerIds {
        @f_2
        public static final int firstIntegerId = 705;
        @f_2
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
        @a1
        public static final int stringResId = 8885;
    }

    public static final class StyleIds {
    }

    public static final class StyleableIds {
    }

    public static final class ValueIds {
    }
}
