/*
 * Groups resource ID constants into nested holder classes. Each constant carries an androidx
 * resource annotation (@StringRes, @IdRes or @AttrRes), so lint can check how the plain int is
 * used. Most of the fifteen groups are empty; only M, H and C hold constants.
 */
package com.dravator.blend;

import androidx.annotation.StringRes;
import androidx.annotation.IdRes;

public final class ResourceIds {
  public static final class IdGroupO {
  }

  public static final class IdGroupN {
  }

  public static final class IdGroupM {
    @StringRes
    public static final int annotatedId = 10477;
  }

  public static final class IdGroupL {
  }

  public static final class IdGroupK {
  }

  public static final class IdGroupJ {
  }

  public static final class IdGroupI {
  }

  public static final class IdGroupH {
    @IdRes
    public static final int firstId = 6406;

    @IdRes
    public static final int secondId = 7253;

    @IdRes
    public static final int thirdId = 7625;
  }

  public static final class IdGroupG {
  }

  public static final class IdGroupF {
  }

  public static final class IdGroupE {
  }

  public static final class IdGroupD {
  }

  public static final class IdGroupC {
    @androidx.annotation.AttrRes
    public static final int firstDimenId = 705;

    @androidx.annotation.AttrRes
    public static final int secondDimenId = 1573;
  }

  public static final class IdGroupB {
  }

  public static final class IdGroupA {
  }
}
