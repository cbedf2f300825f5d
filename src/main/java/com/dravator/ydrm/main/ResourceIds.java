/*
 * Holds int resource id constants in nested classes named by resource kind. Only IntegerRes,
 * ColorRes and BoolRes declare values, and each value carries an androidx annotation that lint
 * uses to check where it is passed.
 */
package com.dravator.ydrm.main;

/**
 * Resource id constants of this module.
 */
public final class ResourceIds {
    public static final class AnimationRes {
    }

    public static final class LayoutRes {
    }

    /**
     * These are static final int constants, so they are copied into calling code at compile time;
     * changing one means recompiling the code that uses it.
     */
    public static final class IntegerRes {
        @androidx.annotation.StringRes
        public static final int first = 10477;
    }

    public static final class StringRes {
    }

    public static final class StyleRes {
    }

    public static final class StyleableRes {
    }

    public static final class PluralsRes {
    }

    public static final class ColorRes {
        @androidx.annotation.IdRes
        public static final int first = 6720;

        @androidx.annotation.IdRes
        public static final int second = 7456;

        @androidx.annotation.IdRes
        public static final int third = 7807;
    }

    public static final class MenuRes {
    }

    public static final class DrawableRes {
    }

    public static final class MipmapRes {
    }

    public static final class IdRes {
    }

    public static final class BoolRes {
        @androidx.annotation.AttrRes
        public static final int first = 749;

        @androidx.annotation.AttrRes
        public static final int second = 1710;
    }

    public static final class ArrayRes {
    }

    public static final class AttrRes {
    }
}
