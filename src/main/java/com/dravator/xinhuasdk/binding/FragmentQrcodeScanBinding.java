/*
 * Binds the scan screen layout, a RelativeLayout holding a CommonTitleBar, a status-bar background
 * view and a QRCodeScanView. The inflate overloads inflate the layout and then call bind, and bind
 * can also wrap a root inflated elsewhere. bind resolves the three children in order and throws on
 * the first one missing, so each public field of a returned binding is non-null.
 */
package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.rqcode.scan.view.QRCodeScanView;
import com.dravator.xinhuasdk.widget.titlebar.CommonTitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentQrcodeScanBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Typed as plain View, so the lookup accepts any view class placed under this ID.
   */
  @NonNull
  public final View vStatusBarBg;

  @NonNull
  public final QRCodeScanView zxingScanView;

  /**
   * Private, so instances exist only after bind has located all three children.
   */
  private FragmentQrcodeScanBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTitleBar titleBar, @NonNull View vStatusBarBg,
      @NonNull QRCodeScanView zxingScanView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.vStatusBarBg = vStatusBarBg;
    this.zxingScanView = zxingScanView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params but is not attached by the inflater; attaching happens
    // below and throws a NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.xinhua_fragment_qrcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrcodeScanBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing.
    String missingId;
    // Lookups go title bar, status bar background, scan view, and missingId is set before each
    // one. If the title bar is found but v_status_bar_bg is not, the exception names
    // "vStatusBarBg" and the scan view is never looked up.
    missingId: {
      missingId = "titleBar";
      CommonTitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "vStatusBarBg";
      View vStatusBarBg = rootView.findViewById(R.id.v_status_bar_bg);
      if (vStatusBarBg == null) {
        break missingId;
      }

      missingId = "zxingScanView";
      QRCodeScanView zxingScanView = rootView.findViewById(R.id.zxing_scan_view);
      if (zxingScanView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentQrcodeScanBinding((RelativeLayout) rootView, titleBar, vStatusBarBg,
          zxingScanView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
