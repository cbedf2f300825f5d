/*
 * Collects share settings in a Builder. performShare then either opens a grid dialog of platform
 * labels or shares at once to the first platform. Sharing joins the non-empty title, description
 * and link into one text, looks up the platform's package and starts a send intent, falling back
 * to a chooser or reporting an error. The listener hears onStart first, then onResult once an
 * activity starts, or onError if none can.
 */
package com.umeng.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.umeng.share.sharePerform.IShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares a title, description and link to a platform app: on a share board of the chosen platforms,
 * or straight to the first one. The text goes to the platform's app with a send intent; with the
 * install check on, a platform whose app is missing fails instead of opening the system chooser.
 */
public class ShareManager {
    private final Builder b;

    private ShareManager(Builder b) {
        this.b = b;
    }

    public void performShare() {
        // Without the board only medias[0] is used. The list is never empty, because shareMedias
        // ignores null and empty arrays and the default holds every SHARE_MEDIA value.
        if (!b.withShareBoard) {
            share(b.medias[0]);
            return;
        }
        String[] labels = new String[b.medias.length];
        for (int i = 0; i < labels.length; i++) labels[i] = label(b.medias[i]);
        GridView grid = new GridView(b.activity);
        // Columns equal rowCount, capped at the number of platforms and raised to at least 1. For
        // example, rowCount 4 with 3 platforms gives 3 columns, and rowCount 0 gives 1.
        grid.setNumColumns(Math.max(1, Math.min(b.rowCount, labels.length)));
        grid.setAdapter(new ArrayAdapter<>(b.activity, android.R.layout.simple_list_item_1, labels));
        AlertDialog board = new AlertDialog.Builder(b.activity).setView(grid).setNegativeButton("取消", null).create();
        // Board positions match medias indexes because the labels were built in the same order.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            board.dismiss();
            share(b.medias[position]);
        });
        // mode 1 is the board at the bottom of the screen, other modes centre it
        if (b.shareBoardMode == 1 && board.getWindow() != null) board.getWindow().setGravity(Gravity.BOTTOM);
        board.show();
    }

    private void share(SHARE_MEDIA media) {
        IShareListener l = b.listener;
        if (l != null) l.onStart(media);
        StringBuilder text = new StringBuilder();
        // Empty parts are skipped and the rest are joined with newlines: title "A", an empty
        // description and link "L" give "A\nL".
        for (String s : new String[]{b.title, b.desc, b.link}) {
            if (!TextUtils.isEmpty(s)) text.append(text.length() > 0 ? "\n" : "").append(s);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, b.title).putExtra(Intent.EXTRA_TEXT, text.toString());
        String pkg = packageOf(media);
        // isInstalled looks the package up in the package manager; a missing app gives false
        // rather than an exception.
        boolean installed = isInstalled(pkg);
        // onStart has already fired at this point, and onError is reported before any activity
        // starts.
        if (!installed && b.withInstallCheck) {
            if (l != null) l.onError(media, new IllegalStateException(label(media) + "未安装"));
            return;
        }
        try {
            // onResult means only that an activity started, not that the user finished sharing.
            b.activity.startActivity(installed ? send.setPackage(pkg) : Intent.createChooser(send, label(media)));
            if (l != null) l.onResult(media);
        } catch (ActivityNotFoundException e) {
            if (l != null) l.onError(media, e);
        }
    }

    private boolean isInstalled(String pkg) {
        try {
            b.activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * WEIXIN and WEIXIN_CIRCLE share one package. Every value other than those and SINA maps to
     * the default package.
     */
    private static String packageOf(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            case SINA:
                return "com.sina.weibo";
            default:
                return "com.tencent.mobileqq";
        }
    }

    /**
     * Gives the labels for the board, the chooser title and error text; any value not matched gets
     * the default label.
     */
    private static String label(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "朋友圈";
            case SINA:
                return "新浪微博";
            case QQ:
                return "QQ";
            default:
                return "QQ空间";
        }
    }

    public static class Builder {
        private final Activity activity;
        private String title, desc, link, imgUrl;
        private boolean withShareBoard, withInstallCheck, supportH5Action;
        private int shareBoardMode = 1, rowCount = 4, maxColumn = 2;
        /**
         * Defaults to every platform the enum defines, in declaration order.
         */
        private SHARE_MEDIA[] medias = SHARE_MEDIA.values();
        private IShareListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Each call replaces all four values. Pass null or an empty string for a part to leave it
         * out of the shared text.
         */
        public Builder shareData(String title, String desc, String link, String imgUrl) {
            this.title = title;
            this.desc = desc;
            this.link = link;
            this.imgUrl = imgUrl;
            return this;
        }

        public Builder withShareBoard(boolean v) {
            withShareBoard = v;
            return this;
        }

        public Builder withInstallCheck(boolean v) {
            withInstallCheck = v;
            return this;
        }

        /** Kept for web pages that share through Umeng's H5 actions, which this build does not have. */
        public Builder supportH5Action(boolean v) {
            supportH5Action = v;
            return this;
        }

        public Builder shareBoardMode(int mode) {
            shareBoardMode = mode;
            return this;
        }

        public Builder shareMedias(SHARE_MEDIA[] medias) {
            if (medias != null && medias.length > 0) this.medias = medias;
            return this;
        }

        /** Platforms per row of the board. */
        public Builder rowCount(int n) {
            rowCount = n;
            return this;
        }

        public Builder maxColumn(int n) {
            maxColumn = n;
            return this;
        }

        public Builder shareListener(IShareListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The manager keeps this Builder itself, so builder calls made after build still change
         * how the built manager behaves.
         */
        public ShareManager build() {
            return new ShareManager(this);
        }
    }
}
