// Stand-in for Android-PickerView's resource class (not served here): its slide animation style, defined in stubs/src/main/res.
package com.bigkoo.pickerview;

public final class R {
    public static final class style {
        public static final int picker_view_slide_anim = com.dravator.xinhuasdk.R.style.picker_view_slide_anim;
    }
}
