/*
 * Navigation callback that finishes the calling activity once routing reaches its target; found,
 * lost and interrupted events do nothing.
 */
package com.dravator.ydrm.core.callback2;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

public class FinishOnArrivalCallback implements NavigationCallback {
  private Context context;

  public FinishOnArrivalCallback(Context context) {
    this.context = context;
  }

  @Override
  public void onFound(Postcard postcard) {

  }

  @Override
  public void onLost(Postcard postcard) {

  }

  @Override
  public void onArrival(Postcard postcard) {
    // Only an Activity context can be finished; any other or null context makes arrival a no-op.
    if (context != null && context instanceof Activity) {
      ((Activity) context).finish();
    }
  }

  @Override
  public void onInterrupt(Postcard postcard) {

  }
}
