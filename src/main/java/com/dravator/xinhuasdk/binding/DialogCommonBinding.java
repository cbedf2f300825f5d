/*
 * Holds typed references to the views of R.layout.layout_dialog_common so callers avoid repeated
 * lookups. Either inflate overload creates the layout and hands its root to bind, which finds each
 * required child by ID, casts it, and passes them all with the root to the private constructor.
 * bind can also be called directly on a view inflated elsewhere. Every field is final and set
 * once, so a binding stays tied to one view tree for its lifetime. If any required child is
 * absent, bind throws rather than returning a partial binding.
 */
package com.dravator.xinhuasdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.widget.text.FJEditTextCount;

public final class DialogCommonBinding implements ViewBinding {

    /**
     * Kept private and reached through getRoot, which narrows the interface's View return type to
     * LinearLayout, the type bind casts the root to.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Typed as FJEditTextCount, so bind casts the found view to that class; a layout element of
     * any other class with this ID fails with ClassCastException, not the missing-ID exception.
     */
    @androidx.annotation.NonNull
    public final FJEditTextCount etInput;

    @androidx.annotation.NonNull
    public final LinearLayout llBtnContainer;

    @androidx.annotation.NonNull
    public final LinearLayout llContainer;

    @androidx.annotation.NonNull
    public final TextView tvCancel;

    @androidx.annotation.NonNull
    public final TextView tvConfirm;

    @androidx.annotation.NonNull
    public final TextView tvContent;

    @androidx.annotation.NonNull
    public final TextView tvTitle;

    @androidx.annotation.NonNull
    public final View vLineHorizontal;

    @androidx.annotation.NonNull
    public final View vLineVertical;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling it.
     */
    private DialogCommonBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull FJEditTextCount etInput, @androidx.annotation.NonNull LinearLayout llBtnContainer, @androidx.annotation.NonNull LinearLayout llContainer, @androidx.annotation.NonNull TextView tvCancel, @androidx.annotation.NonNull TextView tvConfirm, @androidx.annotation.NonNull TextView tvContent, @androidx.annotation.NonNull TextView tvTitle, @androidx.annotation.NonNull View vLineHorizontal, @androidx.annotation.NonNull View vLineVertical) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.llBtnContainer = llBtnContainer;
        this.llContainer = llContainer;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vLineHorizontal = vLineHorizontal;
        this.vLineVertical = vLineVertical;
    }

    /**
     * Passes a null parent, so the inflater has no parent to build layout params from and the
     * root's layout_ attributes are not applied until something adds it to a parent.
     */
    @androidx.annotation.NonNull
    public static DialogCommonBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogCommonBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so bind receives the inflated root; returning the parent would
        // break the root cast in bind. A non-null viewGroup still supplies layout params. When
        // attachToParent is true, viewGroup must not be null.
        View root = layoutInflater.inflate(R.layout.layout_dialog_common, viewGroup, false);
        // addView runs before bind, so if bind then throws, the root stays attached to viewGroup
        // even though no binding is returned.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static DialogCommonBinding bind(@androidx.annotation.NonNull View view) {
        // The lookups are nested in a fixed order, and the first null ends the search, so only the
        // first missing child is reported even when several are absent; findViewById also matches
        // the view itself, not only its descendants.
        String missingId;
        FJEditTextCount etInput = (FJEditTextCount) view.findViewById(R.id.et_input);
        if (etInput != null) {
            LinearLayout llBtnContainer = (LinearLayout) view.findViewById(R.id.ll_btn_container);
            if (llBtnContainer != null) {
                LinearLayout llContainer = (LinearLayout) view.findViewById(R.id.ll_container);
                if (llContainer != null) {
                    TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                    if (tvCancel != null) {
                        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
                        if (tvConfirm != null) {
                            TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                            if (tvContent != null) {
                                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                                if (tvTitle != null) {
                                    View vLineHorizontal = view.findViewById(R.id.v_line_horizontal);
                                    if (vLineHorizontal != null) {
                                        View vLineVertical = view.findViewById(R.id.v_line_vertical);
                                        if (vLineVertical != null) {
                                            // The root is cast last, so a tree whose children all
                                            // resolve but whose root is not a LinearLayout fails
                                            // with ClassCastException after every lookup has
                                            // succeeded.
                                            return new DialogCommonBinding((LinearLayout) view, etInput, llBtnContainer, llContainer, tvCancel, tvConfirm, tvContent, tvTitle, vLineHorizontal, vLineVertical);
                                        }
                                        missingId = "vLineVertical";
                                    } else {
                                        missingId = "vLineHorizontal";
                                    }
                                } else {
                                    missingId = "tvTitle";
                                }
                            } else {
                                missingId = "tvContent";
                            }
                        } else {
                            missingId = "tvConfirm";
                        }
                    } else {
                        missingId = "tvCancel";
                    }
                } else {
                    missingId = "llContainer";
                }
            } else {
                missingId = "llBtnContainer";
            }
        } else {
            missingId = "etInput";
        }
        // The message carries the field name, not the resource name: a layout without
        // R.id.et_input throws "Missing required view with ID: etInput".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
