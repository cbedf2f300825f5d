/*
 * Groups integer resource constants into nested classes, most of them empty. Each value carries an
 * androidx resource-type annotation, so lint can flag it when it is passed where another resource
 * type is expected.
 */
package com.dravator.ydrm.dao;

import androidx.annotation.StringRes;
import androidx.annotation.IdRes;
import androidx.annotation.AttrRes;

public final class DaoRes {

    public static final class ResGroupA {
    }

    public static final class ResGroupB {
    }

    /**
     * Both constants here are marked as attribute resources.
     */
    public static final class ResGroupC {

        @AttrRes
        public static final int valueOne = 705;

        @AttrRes
        public static final int valueTwo = 1523;
    }

    public static final class ResGroupD {
    }

    public static final class ResGroupE {
    }

    public static final class ResGroupF {
    }

    public static final class ResGroupG {
    }

    public static final class ResGroupH {

        @IdRes
        public static final int valueOne = 5651;

        @IdRes
        public static final int valueTwo = 6181;

        @IdRes
        public static final int valueThree = 6452;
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
        public static final int value = 8339;
    }

    public static final class ResGroupN {
    }

    public static final class ResGroupO {
    }
}
