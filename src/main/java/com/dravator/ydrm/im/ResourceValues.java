/*
 * Groups fixed integer constants into nested holder classes by count: one string-resource value,
 * two attribute-resource values and three id-resource values. The annotations let Android lint
 * check that each constant is passed only where that kind of resource is expected.
 */
package com.dravator.ydrm.im;

import androidx.annotation.StringRes;
import androidx.annotation.IdRes;
import androidx.annotation.AttrRes;

public final class ResourceValues {

  public final static class SingleIntValues {
    /**
     * The annotation only marks the kind of resource for lint; the value itself is a plain literal
     * and is not looked up from any generated resource table here.
     */
    @StringRes
    public static final int VALUE = 8811;
  }

  public final static class PairIntValues {
    @AttrRes
    public static final int FIRST_PAIR_VALUE = 705;

    @AttrRes
    public static final int SECOND_PAIR_VALUE = 1523;
  }

  public final static class TripleIntValues {
    @IdRes
    public static final int FIRST_VALUE = 5737;

    @IdRes
    public static final int SECOND_VALUE = 6378;

    @IdRes
    public static final int THIRD_VALUE = 6693;
  }

  public final static class ReservedB {
  }

  public final static class ReservedD {
  }

  public final static class ReservedE {
  }

  public final static class ReservedF {
  }

  public final static class ReservedG {
  }

  public final static class EmptyNested {
  }

  public final static class ReservedI {
  }

  public final static class ReservedJ {
  }

  public final static class ReservedK {
  }

  public final static class ReservedL {
  }

  public final static class ReservedN {
  }

  public final static class ReservedO {
  }
}
