package com.dravator.ydrm.dao;

import androidx.annotation.a1;
import androidx.annotation.b0;
import androidx.annotation.f_2;

/**
 * Groups of annotated int constants. Only C, H and M hold values, and the rest are empty. Being
 * compile-time constants, they are copied into the classes that use them, so changing a value
 * needs those classes rebuilt.
 */
public final class DaoRes {

    public static final class ResGroupA {
    }

    public static final class ResGroupB {
    }

    public static final class ResGroupC {

        @f_2
        public static final int valueOne = 705;

        @f_2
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

        @b0
        public static final int valueOne = 5651;

        @b0
        public static final int valueTwo = 6181;

        @b0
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

        @a1
        public static final int value = 8339;
    }

    public static final class ResGroupN {
    }

    public static final class ResGroupO {
    }
}
