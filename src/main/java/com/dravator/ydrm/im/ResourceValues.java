package com.dravator.ydrm.im;

import androidx.annotation.a1;
import androidx.annotation.b0;
import androidx.annotation.f_2;

/**
 * Constant holders grouped by one, two or three values; the Reserved and EmptyNested classes
 * declare no members.
 */
public final class ResourceValues {

  public final static class SingleIntValues {
    /**
     * All values here are compile-time constants, so callers inline them and need recompiling when
     * one changes.
     */
    @a1
    public static final int VALUE = 8811;
  }

  public final static class PairIntValues {
    @f_2
    public static final int FIRST_PAIR_VALUE = 705;

    @f_2
    public static final int SECOND_PAIR_VALUE = 1523;
  }

  public final static class TripleIntValues {
    @b0
    public static final int FIRST_VALUE = 5737;

    @b0
    public static final int SECOND_VALUE = 6378;

    @b0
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
