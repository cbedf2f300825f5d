package com.dravator.ydrm.core;

import androidx.annotation.a1;
import androidx.annotation.b0;

/**
 * Constant int ids grouped into nested kinds, most of them empty. Each value is a fixed literal,
 * so nothing updates it if what it refers to changes.
 */
public final class ResourceIds {
    public static final class ResKindA{
    }

    public static final class ResKindB{
    }

    public static final class ResKindC{
        public static final @androidx.annotation.f_2 int idA = 705;
        public static final @androidx.annotation.f_2 int idB = 1523;
    }

    public static final class ResKindD{
    }

    public static final class ResKindE{
    }

    public static final class ResKindF{
    }

    public static final class ResKindG{
    }

    public static final class ResKindH{
        public static final @b0 int colorIdA = 5706;
        public static final @b0 int colorIdB = 6318;
        public static final @b0 int colorIdC = 6616;
    }

    public static final class ResKindI{
    }

    public static final class ResKindJ{
    }

    public static final class ResKindK{
    }

    public static final class ResKindL{
    }

    public static final class ResKindM{
        public static final @a1 int resourceId = 8691;
    }

    public static final class ResKindN{
    }

    public static final class ResKindO{
    }
}
