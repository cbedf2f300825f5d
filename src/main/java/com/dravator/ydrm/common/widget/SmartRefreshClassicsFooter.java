/*
 * A footer for pull-up loading that adds nothing to XHClassicsFooter; both constructors pass
 * straight through.
 */
package com.dravator.ydrm.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dravator.xinhuasdk.smartrefresh.footer.XHClassicsFooter;

public class SmartRefreshClassicsFooter extends XHClassicsFooter {


    public SmartRefreshClassicsFooter(Context context) {
        super(context);
    }

    public SmartRefreshClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
