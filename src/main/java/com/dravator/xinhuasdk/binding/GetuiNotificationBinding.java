/*
 * Binds the 36 child views of the notification layout to final, typed fields under a
 * RelativeLayout root. inflate builds the layout and hands its root to bind. bind looks up every
 * child by id in field order, stops at the first one missing and throws with that view's name.
 * Only when all 36 are found does bind call the private constructor, which copies them into the
 * fields one by one. The field list, the constructor parameters and the argument list in bind must
 * stay in the same order, because the views are passed by position.
 */
package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.R;

public final class GetuiNotificationBinding implements ViewBinding {

  /**
   * getRoot returns this. It is the same object bind received, typed through the RelativeLayout
   * cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once in the constructor from a successful lookup, so none of them is
   * null once a binding exists.
   */
  @NonNull
  public final TextView bigBigtextDefaultView;

  @NonNull
  public final ImageView bigBigviewDefaultView;

  @NonNull
  public final RelativeLayout bigDefaultContent;

  @NonNull
  public final RelativeLayout bigDefaultView;

  @NonNull
  public final ImageView bigImageViewHeadsup;

  @NonNull
  public final ImageView bigImageViewHeadsup2;

  @NonNull
  public final LinearLayout bigNotification;

  @NonNull
  public final TextView bigNotificationContent;

  @NonNull
  public final TextView bigNotificationDate;

  @NonNull
  public final ImageView bigNotificationIcon;

  @NonNull
  public final ImageView bigNotificationIcon2;

  @NonNull
  public final TextView bigNotificationTitle;

  @NonNull
  public final TextView bigNotificationTitleCenter;

  @NonNull
  public final TextView bigTextHeadsup;

  @NonNull
  public final ImageView bigviewBanner;

  @NonNull
  public final ImageView bigviewExpanded;

  /**
   * Fields of the same type sit next to each other throughout this list. Swapping two of them,
   * such as the two icon ImageViews, still compiles but mixes up which view a caller gets.
   */
  @NonNull
  public final ImageView headsupBanner;

  @NonNull
  public final ImageView iconHeadsup;

  @NonNull
  public final TextView messageHeadsup;

  @NonNull
  public final ImageView notificationBg;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final TextView notificationDownloadContent;

  @NonNull
  public final ProgressBar notificationDownloadProgressbar;

  @NonNull
  public final RelativeLayout notificationHeadsup;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ImageView notificationIcon2;

  @NonNull
  public final LinearLayout notificationStyle1;

  @NonNull
  public final TextView notificationStyle1Content;

  @NonNull
  public final TextView notificationStyle1Title;

  @NonNull
  public final LinearLayout notificationStyle2;

  @NonNull
  public final TextView notificationStyle2Title;

  @NonNull
  public final LinearLayout notificationStyle3;

  @NonNull
  public final TextView notificationStyle3Content;

  @NonNull
  public final LinearLayout notificationStyle4;

  @NonNull
  public final TextView timeHeadsup;

  @NonNull
  public final TextView titleHeadsup;

  /**
   * There are 36 parameters: 15 TextViews, 12 ImageViews, 5 LinearLayouts, 3 RelativeLayouts and 1
   * ProgressBar, in the same order as the fields. Adding a view means changing the field list,
   * this signature, the assignments and the call in bind together.
   */
  private GetuiNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bigBigtextDefaultView, @NonNull ImageView bigBigviewDefaultView,
      @NonNull RelativeLayout bigDefaultContent, @NonNull RelativeLayout bigDefaultView,
      @NonNull ImageView bigImageViewHeadsup, @NonNull ImageView bigImageViewHeadsup2,
      @NonNull LinearLayout bigNotification, @NonNull TextView bigNotificationContent,
      @NonNull TextView bigNotificationDate, @NonNull ImageView bigNotificationIcon,
      @NonNull ImageView bigNotificationIcon2, @NonNull TextView bigNotificationTitle,
      @NonNull TextView bigNotificationTitleCenter, @NonNull TextView bigTextHeadsup,
      @NonNull ImageView bigviewBanner, @NonNull ImageView bigviewExpanded,
      @NonNull ImageView headsupBanner, @NonNull ImageView iconHeadsup,
      @NonNull TextView messageHeadsup, @NonNull ImageView notificationBg,
      @NonNull TextView notificationDate, @NonNull TextView notificationDownloadContent,
      @NonNull ProgressBar notificationDownloadProgressbar, @NonNull RelativeLayout notificationHeadsup,
      @NonNull ImageView notificationIcon, @NonNull ImageView notificationIcon2,
      @NonNull LinearLayout notificationStyle1, @NonNull TextView notificationStyle1Content,
      @NonNull TextView notificationStyle1Title, @NonNull LinearLayout notificationStyle2,
      @NonNull TextView notificationStyle2Title, @NonNull LinearLayout notificationStyle3,
      @NonNull TextView notificationStyle3Content, @NonNull LinearLayout notificationStyle4,
      @NonNull TextView timeHeadsup, @NonNull TextView titleHeadsup) {
    this.rootView = rootView;
    this.bigBigtextDefaultView = bigBigtextDefaultView;
    this.bigBigviewDefaultView = bigBigviewDefaultView;
    this.bigDefaultContent = bigDefaultContent;
    this.bigDefaultView = bigDefaultView;
    this.bigImageViewHeadsup = bigImageViewHeadsup;
    this.bigImageViewHeadsup2 = bigImageViewHeadsup2;
    this.bigNotification = bigNotification;
    this.bigNotificationContent = bigNotificationContent;
    this.bigNotificationDate = bigNotificationDate;
    this.bigNotificationIcon = bigNotificationIcon;
    this.bigNotificationIcon2 = bigNotificationIcon2;
    this.bigNotificationTitle = bigNotificationTitle;
    this.bigNotificationTitleCenter = bigNotificationTitleCenter;
    this.bigTextHeadsup = bigTextHeadsup;
    this.bigviewBanner = bigviewBanner;
    this.bigviewExpanded = bigviewExpanded;
    this.headsupBanner = headsupBanner;
    this.iconHeadsup = iconHeadsup;
    this.messageHeadsup = messageHeadsup;
    this.notificationBg = notificationBg;
    this.notificationDate = notificationDate;
    this.notificationDownloadContent = notificationDownloadContent;
    this.notificationDownloadProgressbar = notificationDownloadProgressbar;
    this.notificationHeadsup = notificationHeadsup;
    this.notificationIcon = notificationIcon;
    this.notificationIcon2 = notificationIcon2;
    this.notificationStyle1 = notificationStyle1;
    this.notificationStyle1Content = notificationStyle1Content;
    this.notificationStyle1Title = notificationStyle1Title;
    this.notificationStyle2 = notificationStyle2;
    this.notificationStyle2Title = notificationStyle2Title;
    this.notificationStyle3 = notificationStyle3;
    this.notificationStyle3Content = notificationStyle3Content;
    this.notificationStyle4 = notificationStyle4;
    this.timeHeadsup = timeHeadsup;
    this.titleHeadsup = titleHeadsup;
  }

  @NonNull
  public static GetuiNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used here, so the root is built without container layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetuiNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is given the parent for layout params, but attachment is done by hand below.
    // This way the inflater returns the layout's own RelativeLayout root, not the parent, which is
    // what bind casts.
    View root = inflater.inflate(R.layout.getui_notification, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetuiNotificationBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with the name of its binding.
    int id;
    String missingId;
    missingId: {
      // The type of each local variable sets what findViewById returns. If the layout has a view
      // with this id but of another type, the assignment throws a ClassCastException instead of
      // taking the missing-view path.
      id = R.id.getui_big_bigtext_defaultView;
      TextView bigBigtextDefaultView = rootView.findViewById(id);
      if (bigBigtextDefaultView == null) {
        // Each reported name is built from the resource id and keeps a prefix the field lacks. To
        // find the view that caused an error, search the layout by that name, not by the field
        // name.
        missingId = "getuiBigBigtextDefaultView";
        break missingId;
      }

      id = R.id.getui_big_bigview_defaultView;
      ImageView bigBigviewDefaultView = rootView.findViewById(id);
      if (bigBigviewDefaultView == null) {
        missingId = "getuiBigBigviewDefaultView";
        break missingId;
      }

      // Resource ids are matched by their exact name, so the capital letter in this id must also
      // appear in the layout.
      id = R.id.getui_big_default_Content;
      RelativeLayout bigDefaultContent = rootView.findViewById(id);
      if (bigDefaultContent == null) {
        missingId = "getuiBigDefaultContent";
        break missingId;
      }

      id = R.id.getui_big_defaultView;
      RelativeLayout bigDefaultView = rootView.findViewById(id);
      if (bigDefaultView == null) {
        missingId = "getuiBigDefaultView";
        break missingId;
      }

      // The two headsup image lookups differ only by the trailing 2 in the id. Each must exist
      // separately, and a missing second one is reported under its own name.
      id = R.id.getui_big_imageView_headsup;
      ImageView bigImageViewHeadsup = rootView.findViewById(id);
      if (bigImageViewHeadsup == null) {
        missingId = "getuiBigImageViewHeadsup";
        break missingId;
      }

      id = R.id.getui_big_imageView_headsup2;
      ImageView bigImageViewHeadsup2 = rootView.findViewById(id);
      if (bigImageViewHeadsup2 == null) {
        missingId = "getuiBigImageViewHeadsup2";
        break missingId;
      }

      id = R.id.getui_big_notification;
      LinearLayout bigNotification = rootView.findViewById(id);
      if (bigNotification == null) {
        missingId = "getuiBigNotification";
        break missingId;
      }

      id = R.id.getui_big_notification_content;
      TextView bigNotificationContent = rootView.findViewById(id);
      if (bigNotificationContent == null) {
        missingId = "getuiBigNotificationContent";
        break missingId;
      }

      id = R.id.getui_big_notification_date;
      TextView bigNotificationDate = rootView.findViewById(id);
      if (bigNotificationDate == null) {
        missingId = "getuiBigNotificationDate";
        break missingId;
      }

      id = R.id.getui_big_notification_icon;
      ImageView bigNotificationIcon = rootView.findViewById(id);
      if (bigNotificationIcon == null) {
        missingId = "getuiBigNotificationIcon";
        break missingId;
      }

      id = R.id.getui_big_notification_icon2;
      ImageView bigNotificationIcon2 = rootView.findViewById(id);
      if (bigNotificationIcon2 == null) {
        missingId = "getuiBigNotificationIcon2";
        break missingId;
      }

      id = R.id.getui_big_notification_title;
      TextView bigNotificationTitle = rootView.findViewById(id);
      if (bigNotificationTitle == null) {
        missingId = "getuiBigNotificationTitle";
        break missingId;
      }

      id = R.id.getui_big_notification_title_center;
      TextView bigNotificationTitleCenter = rootView.findViewById(id);
      if (bigNotificationTitleCenter == null) {
        missingId = "getuiBigNotificationTitleCenter";
        break missingId;
      }

      id = R.id.getui_big_text_headsup;
      TextView bigTextHeadsup = rootView.findViewById(id);
      if (bigTextHeadsup == null) {
        missingId = "getuiBigTextHeadsup";
        break missingId;
      }

      id = R.id.getui_bigview_banner;
      ImageView bigviewBanner = rootView.findViewById(id);
      if (bigviewBanner == null) {
        missingId = "getuiBigviewBanner";
        break missingId;
      }

      id = R.id.getui_bigview_expanded;
      ImageView bigviewExpanded = rootView.findViewById(id);
      if (bigviewExpanded == null) {
        missingId = "getuiBigviewExpanded";
        break missingId;
      }

      id = R.id.getui_headsup_banner;
      ImageView headsupBanner = rootView.findViewById(id);
      if (headsupBanner == null) {
        missingId = "getuiHeadsupBanner";
        break missingId;
      }

      id = R.id.getui_icon_headsup;
      ImageView iconHeadsup = rootView.findViewById(id);
      if (iconHeadsup == null) {
        missingId = "getuiIconHeadsup";
        break missingId;
      }

      id = R.id.getui_message_headsup;
      TextView messageHeadsup = rootView.findViewById(id);
      if (messageHeadsup == null) {
        missingId = "getuiMessageHeadsup";
        break missingId;
      }

      id = R.id.getui_notification_bg;
      ImageView notificationBg = rootView.findViewById(id);
      if (notificationBg == null) {
        missingId = "getuiNotificationBg";
        break missingId;
      }

      id = R.id.getui_notification_date;
      TextView notificationDate = rootView.findViewById(id);
      if (notificationDate == null) {
        missingId = "getuiNotificationDate";
        break missingId;
      }

      id = R.id.getui_notification_download_content;
      TextView notificationDownloadContent = rootView.findViewById(id);
      if (notificationDownloadContent == null) {
        missingId = "getuiNotificationDownloadContent";
        break missingId;
      }

      // The ProgressBar is looked up the same way as the other views, so a layout that lacks it
      // fails the whole bind. The content views before it are still found, but they are not
      // returned.
      id = R.id.getui_notification_download_progressbar;
      ProgressBar notificationDownloadProgressbar = rootView.findViewById(id);
      if (notificationDownloadProgressbar == null) {
        missingId = "getuiNotificationDownloadProgressbar";
        break missingId;
      }

      id = R.id.getui_notification_headsup;
      RelativeLayout notificationHeadsup = rootView.findViewById(id);
      if (notificationHeadsup == null) {
        missingId = "getuiNotificationHeadsup";
        break missingId;
      }

      id = R.id.getui_notification_icon;
      ImageView notificationIcon = rootView.findViewById(id);
      if (notificationIcon == null) {
        missingId = "getuiNotificationIcon";
        break missingId;
      }

      id = R.id.getui_notification_icon2;
      ImageView notificationIcon2 = rootView.findViewById(id);
      if (notificationIcon2 == null) {
        missingId = "getuiNotificationIcon2";
        break missingId;
      }

      id = R.id.getui_notification_style1;
      LinearLayout notificationStyle1 = rootView.findViewById(id);
      if (notificationStyle1 == null) {
        missingId = "getuiNotificationStyle1";
        break missingId;
      }

      id = R.id.getui_notification_style1_content;
      TextView notificationStyle1Content = rootView.findViewById(id);
      if (notificationStyle1Content == null) {
        missingId = "getuiNotificationStyle1Content";
        break missingId;
      }

      id = R.id.getui_notification_style1_title;
      TextView notificationStyle1Title = rootView.findViewById(id);
      if (notificationStyle1Title == null) {
        missingId = "getuiNotificationStyle1Title";
        break missingId;
      }

      id = R.id.getui_notification_style2;
      LinearLayout notificationStyle2 = rootView.findViewById(id);
      if (notificationStyle2 == null) {
        missingId = "getuiNotificationStyle2";
        break missingId;
      }

      // This id has a double underscore, unlike its style neighbours. findViewById needs the
      // layout to use that exact name, while the reported name is camel-cased without it.
      id = R.id.getui_notification__style2_title;
      TextView notificationStyle2Title = rootView.findViewById(id);
      if (notificationStyle2Title == null) {
        missingId = "getuiNotificationStyle2Title";
        break missingId;
      }

      id = R.id.getui_notification_style3;
      LinearLayout notificationStyle3 = rootView.findViewById(id);
      if (notificationStyle3 == null) {
        missingId = "getuiNotificationStyle3";
        break missingId;
      }

      id = R.id.getui_notification_style3_content;
      TextView notificationStyle3Content = rootView.findViewById(id);
      if (notificationStyle3Content == null) {
        missingId = "getuiNotificationStyle3Content";
        break missingId;
      }

      id = R.id.getui_notification_style4;
      LinearLayout notificationStyle4 = rootView.findViewById(id);
      if (notificationStyle4 == null) {
        missingId = "getuiNotificationStyle4";
        break missingId;
      }

      id = R.id.getui_time_headsup;
      TextView timeHeadsup = rootView.findViewById(id);
      if (timeHeadsup == null) {
        missingId = "getuiTimeHeadsup";
        break missingId;
      }

      // This is the last lookup, so passing it means all 36 views were found and the block falls
      // through to the return.
      id = R.id.getui_title_headsup;
      TextView titleHeadsup = rootView.findViewById(id);
      if (titleHeadsup == null) {
        missingId = "getuiTitleHeadsup";
        break missingId;
      }

      // The arguments are passed by position in the constructor's order. The RelativeLayout cast
      // throws a ClassCastException if the layout root has a different type.
      return new GetuiNotificationBinding((RelativeLayout) rootView, bigBigtextDefaultView,
          bigBigviewDefaultView, bigDefaultContent, bigDefaultView, bigImageViewHeadsup,
          bigImageViewHeadsup2, bigNotification, bigNotificationContent, bigNotificationDate,
          bigNotificationIcon, bigNotificationIcon2, bigNotificationTitle,
          bigNotificationTitleCenter, bigTextHeadsup, bigviewBanner, bigviewExpanded, headsupBanner,
          iconHeadsup, messageHeadsup, notificationBg, notificationDate, notificationDownloadContent,
          notificationDownloadProgressbar, notificationHeadsup, notificationIcon, notificationIcon2,
          notificationStyle1, notificationStyle1Content, notificationStyle1Title,
          notificationStyle2, notificationStyle2Title, notificationStyle3, notificationStyle3Content,
          notificationStyle4, timeHeadsup, titleHeadsup);
    }
    // This line is reached only by a break. For example, if the view for bigDefaultContent is
    // absent, the message ends with the name built from its id, and the lookups after it are
    // skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
