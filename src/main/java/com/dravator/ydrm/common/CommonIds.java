/*
 * Groups int constants in nested final classes by kind. Only ResultCodes, ErrorCodes and
 * StatusCodes hold values, and every other nested class is empty.
 */
package com.dravator.ydrm.common;

import androidx.annotation.StringRes;
import androidx.annotation.IdRes;

public final class CommonIds {

    public static final class ViewIds {

    }

    public static final class LayoutIds {

    }

    public static final class DrawableIds {

    }

    public static final class StringIds {
    }


    public static final class BoolIds {

    }

    public static final class ResultCodes {

        /**
         * The annotation is a hint for static checks only and leaves the value unchanged. Because
         * this is a static final int literal, it is inlined into calling code at compile time, so
         * changing it requires recompiling callers.
         */
        @androidx.annotation.AttrRes
        public static final int RESULT_694 = 694;


        @androidx.annotation.AttrRes
        public static final int RESULT_1503 = 1503;
    }

    public static final class StyleIds {

    }

    public static final class ErrorCodes {

        @StringRes
        public static final int ERROR_7115 = 7115;
    }

    public static final class StatusCodes {

        @IdRes
        public static final int STATUS_5006 = 5006;

        @IdRes
        public static final int STATUS_5407 = 5407;

        @IdRes
        public static final int STATUS_5609 = 5609;

    }

        /**
         * Despite the extra indentation, this is still a nested class of CommonIds, like its
         * siblings.
         */
        public static final class MenuIds {

        }

    public static final class AttrIds {

    }

    public static final class RawIds {

    }

    public static final class InterpolatorIds {

    }

    public static final class StyleableIds {

    }

    public static final class PluralsIds {

    }

}
