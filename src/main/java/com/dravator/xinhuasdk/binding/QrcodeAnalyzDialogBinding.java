/*
 * Gives typed access to a dialog layout made of three LinearLayout rows and four TextViews under a
 * LinearLayout root. Either inflate overload builds the view tree and passes it to bind. bind
 * resolves all seven children by ID in a fixed order and throws NullPointerException naming the
 * first one it cannot find. Otherwise it stores each view in a final field, so the binding never
 * changes after it is made.
 */
package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravator.xinhuasdk.R;

public final class QrcodeAnalyzDialogBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llWebCodeAnalyze;

    @NonNull
    public final LinearLayout llWebImageSave;

    @NonNull
    public final LinearLayout llWebImageShare;

    @NonNull
    public final TextView tvAnalyzCancel;

    @NonNull
    public final TextView tvAnalyzeQrCode;

    @NonNull
    public final TextView tvWebImageSave;

    @NonNull
    public final TextView tvWebImageShare;

    private QrcodeAnalyzDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWebCodeAnalyze,
                                      @NonNull LinearLayout llWebImageSave,
                                      @NonNull LinearLayout llWebImageShare,
                                      @NonNull TextView tvAnalyzCancel, @NonNull TextView tvAnalyzeQrCode,
                                      @NonNull TextView tvWebImageSave,
                                      @NonNull TextView tvWebImageShare) {
        this.rootView = rootView;
        this.llWebCodeAnalyze = llWebCodeAnalyze;
        this.llWebImageSave = llWebImageSave;
        this.llWebImageShare = llWebImageShare;
        this.tvAnalyzCancel = tvAnalyzCancel;
        this.tvAnalyzeQrCode = tvAnalyzeQrCode;
        this.tvWebImageSave = tvWebImageSave;
        this.tvWebImageShare = tvWebImageShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrcodeAnalyzDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrcodeAnalyzDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null here, which the single-argument overload relies on. It must not be
        // null when attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_qrcode_analyz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QrcodeAnalyzDialogBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its name for the error message.
        int id;
        String missingId;
        // The seven lookups below share one exit: a missing view sets missingId and breaks. The
        // throw after the block then runs once, with the first missing name.
        missingId:
        {
            id = R.id.ll_web_code_analyze;
            LinearLayout llWebCodeAnalyze = rootView.findViewById(id);
            if (llWebCodeAnalyze == null) {
                missingId = "llWebCodeAnalyze";
                break missingId;
            }

            id = R.id.ll_web_image_save;
            LinearLayout llWebImageSave = rootView.findViewById(id);
            if (llWebImageSave == null) {
                missingId = "llWebImageSave";
                break missingId;
            }

            id = R.id.ll_web_image_share;
            LinearLayout llWebImageShare = rootView.findViewById(id);
            if (llWebImageShare == null) {
                missingId = "llWebImageShare";
                break missingId;
            }

            // The ID and the message differ in form: the ID is tv_analyzCancel, while the message
            // says tvAnalyzCancel to match the field. Search the layout by the ID when this error
            // appears.
            id = R.id.tv_analyzCancel;
            TextView tvAnalyzCancel = rootView.findViewById(id);
            if (tvAnalyzCancel == null) {
                missingId = "tvAnalyzCancel";
                break missingId;
            }

            id = R.id.tv_analyzeQrCode;
            TextView tvAnalyzeQrCode = rootView.findViewById(id);
            if (tvAnalyzeQrCode == null) {
                missingId = "tvAnalyzeQrCode";
                break missingId;
            }

            // These IDs mix an underscore with camel case. tv_webImageSave maps to field
            // tvWebImageSave by dropping the underscore and capitalising the letter after it.
            id = R.id.tv_webImageSave;
            TextView tvWebImageSave = rootView.findViewById(id);
            if (tvWebImageSave == null) {
                missingId = "tvWebImageSave";
                break missingId;
            }

            id = R.id.tv_webImageShare;
            TextView tvWebImageShare = rootView.findViewById(id);
            if (tvWebImageShare == null) {
                missingId = "tvWebImageShare";
                break missingId;
            }

            // Every child is non-null at this point. The root cast still throws ClassCastException
            // if bind was handed something other than a LinearLayout.
            return new QrcodeAnalyzDialogBinding((LinearLayout) rootView, llWebCodeAnalyze,
                    llWebImageSave, llWebImageShare, tvAnalyzCancel, tvAnalyzeQrCode,
                    tvWebImageSave, tvWebImageShare);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
