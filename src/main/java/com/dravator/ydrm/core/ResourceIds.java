/*
 * Groups resource identifier constants by resource kind in nested classes, one class per kind.
 * Each field carries the androidx annotation for its kind, so tools can check that a value of one
 * resource type is not used where another is expected. Most groups are empty; only the attribute,
 * id and string groups hold values.
 */
package com.dravator.ydrm.core;

public final class ResourceIds {
    public static final class AnimRes {
    }

    public static final class AnimatorRes {
    }

    /**
     * Attribute ids; the annotation marks these values as attribute references.
     */
    public static final class AttrRes {
        public static final @androidx.annotation.AttrRes int idA = 705;
        public static final @androidx.annotation.AttrRes int idB = 1523;
    }

    public static final class BoolRes {
    }

    public static final class ColorRes {
    }

    public static final class DimenRes {
    }

    public static final class DrawableRes {
    }

    /**
     * Fields annotated as view ids.
     */
    public static final class IdRes {
        public static final @androidx.annotation.IdRes int colorIdA = 5706;
        public static final @androidx.annotation.IdRes int colorIdB = 6318;
        public static final @androidx.annotation.IdRes int colorIdC = 6616;
    }

    public static final class IntegerRes {
    }

    public static final class InterpolatorRes {
    }

    public static final class LayoutRes {
    }

    public static final class MipmapRes {
    }

    public static final class StringRes {
        public static final @androidx.annotation.StringRes int resourceId = 8691;
    }

    public static final class StyleRes {
    }

    public static final class StyleableRes {
    }
}
