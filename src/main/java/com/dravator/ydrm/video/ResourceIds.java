/*
 * Resource identifiers as int constants, grouped in nested classes, most of which are empty. The
 * AttrRes, IdRes and StringRes annotations let lint check that each constant is passed only where
 * an attribute, view id or string resource is expected.
 */
package com.dravator.ydrm.video;

import androidx.annotation.StringRes;
import androidx.annotation.IdRes;
import androidx.annotation.AttrRes;

public final class ResourceIds {
    public static final class ResGroupA {

    }

    public static final class ResGroupB {

    }

    public static final class ResGroupC {

        @AttrRes
        public static final int first = 717;

        @AttrRes
        public static final int second = 1537;

    }

    public static final class ResGroupD {

    }

    public static final class ResGroupE {

    }

    public static final class ResGroupF {

    }

    public static final class ResGroupG {

    }

    /**
     * Three view id constants; only the annotation, not the value, tells what kind of resource
     * each one refers to.
     */
    public static final class ResGroupH {

        @IdRes
        public static final int first = 5760;

        @IdRes
        public static final int second = 6402;

        @IdRes
        public static final int third = 6705;

    }

    public static final class ResGroupI {

    }

    public static final class ResGroupJ {

    }

    public static final class ResGroupK {

    }

    public static final class ResGroupL {

    }

    public static final class ResGroupM {

        @StringRes
        public static final int first = 8836;

    }

    public static final class ResGroupN {

    }

    public static final class ResGroupO {

    }
}
