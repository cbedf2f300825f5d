// Stand-in for MagicIndicator's PositionData (not served here): where a title view lies in the navigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft, mTop, mRight, mBottom, mContentLeft, mContentRight;

    public int horizontalCenter() { return mLeft + (mRight - mLeft) / 2; }
}
