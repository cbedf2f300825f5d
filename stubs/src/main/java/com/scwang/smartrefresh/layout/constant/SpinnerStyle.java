// Stand-in for SmartRefreshLayout v1's SpinnerStyle (not served here): the same styles as v2's, matched by ordinal.
package com.scwang.smartrefresh.layout.constant;

/**
 * A class with fixed instances here, where the library's v1 SpinnerStyle is an enum, so switching
 * on it or calling values() does not compile against this stub.
 */
public class SpinnerStyle {
    public static final SpinnerStyle Translate = new SpinnerStyle(0);
    public static final SpinnerStyle Scale = new SpinnerStyle(1);
    public static final SpinnerStyle FixedBehind = new SpinnerStyle(2);
    public static final SpinnerStyle FixedFront = new SpinnerStyle(3);
    public static final SpinnerStyle MatchLayout = new SpinnerStyle(4);
    public static final SpinnerStyle[] values = {Translate, Scale, FixedBehind, FixedFront, MatchLayout};
    public final int ordinal;

    protected SpinnerStyle(int ordinal) { this.ordinal = ordinal; }
}
