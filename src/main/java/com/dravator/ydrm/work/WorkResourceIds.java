/*
 * Holds integer resource ids for the work module, with one nested holder class per Android
 * resource kind. Only the string, id and attr holders carry constants; every other holder is
 * empty. The androidx annotation on each constant lets lint check that the value is passed only
 * where that kind of resource is expected, such as a view id or a string id.
 */
package com.dravator.ydrm.work;

import androidx.annotation.AttrRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

/**
 * Resource ids of the work module, grouped by resource type.
 */
public final class WorkResourceIds {
  public static final class StyleableIds {
  }

  public static final class StyleIds {
  }

  public static final class StringIds {
      @StringRes
      public static final int firstString = 10800;
  }

  public static final class PluralsIds {
  }

  public static final class LayoutIds {
  }

  public static final class InterpolatorIds {
  }

  public static final class IntegerIds {
  }

  public static final class IdIds {
      @IdRes
      public static final int firstId = 6808;
      @IdRes
      public static final int secondId = 7596;
      @IdRes
      public static final int thirdId = 7957;
  }

  public static final class DrawableIds {
  }

  public static final class DimenIds {
  }

  public static final class ColorIds {
  }

  public static final class BoolIds {
  }

  public static final class AttrIds {
      @AttrRes
      public static final int firstAttr = 754;
      @AttrRes
      public static final int secondAttr = 1717;
  }

  public static final class AnimatorIds {
  }

  public static final class AnimIds {
  }
}
