/*
 * A LinearLayout overlay that shows one of several placeholder states over screen content: a
 * loading indicator, a network or request failure, or one of several empty-content messages.
 * Construction inflates layout_empty_view, wires click handling, sizes the error block to the
 * screen width, then calls the onContextBound hook. showErrorState then sets the image, message,
 * refresh hint and indicator visibility for the given state code and records that code in
 * errorState. Clicks on the layout or on the error image reach layoutClickListener only while
 * clickable is true, which the loading state clears and each other shown state sets.
 */
package com.dravator.ydrm.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.progressindicator.AVLoadingIndicatorView;
import com.github.jdsjlzx.view.SimpleViewSwitcher;
import com.dravator.ydrm.common.R;
import com.dravator.ydrm.common.util.AppUtil;

public class EmptyLayout extends LinearLayout implements View.OnClickListener {
    /**
     * State codes for showErrorState; the values are not contiguous, and a code not handled by its
     * switch leaves the view and errorState unchanged.
     */
    public static final int ERROR_STATE_NETWORK_ERROR = 1;
    public static final int ERROR_STATE_LOADING = 2;
    public static final int ERROR_STATE_REQUEST = 3;
    public static final int ERROR_STATE_NONE = 4;
    public static final int ERROR_STATE_QUERY_REQUERY = 7;
    public static final int ERROR_STATE_NO_CONTENT = 9;
    public static final int ERROR_STATE_NO_NOTIFY = 10;
    public static final int ERROR_STATE_NO_DATA_LOGIN = 11;
    public static final int ERROR_STATE_CONTENT_DELETE = 12;
    public static final int ERROR_STATE_NO_SEARCH = 13;

    private final Context context;

    public ImageView errorImage;
    private TextView errorMessageView;
    /**
     * Starts at 0, which matches no state constant, so isLoading and isNetworkError return false
     * until a state is shown.
     */
    private int errorState;

    private SimpleViewSwitcher loadingSwitcher;

    private String noDataContent = "";
    private int imageBackground = -1;
    public View.OnClickListener layoutClickListener;
    private LinearLayout errorLayout;
    private TextView refreshView;

    /**
     * Gate shared by both click paths; it is false while loading, so taps then are ignored, and it
     * is public so callers can change it directly.
     */
    public boolean clickable = true;



    /**
     * Returns a platform ProgressBar when indicatorId is -1; otherwise it inflates an
     * AVLoadingIndicatorView, sets that indicator id and gives it a fixed grey colour.
     */
    private View createIndicatorView(int indicatorId) {
        if (indicatorId == -1) {
            return new ProgressBar(getContext(),
                    null, android.R.attr.progressBarStyle);
        }

        // Inflated with a null root, so the XML root's layout params are not applied and the
        // switcher supplies its own when the view is added.
        AVLoadingIndicatorView view = (AVLoadingIndicatorView)
                LayoutInflater.from(getContext()).inflate(R.layout.layout_indicator_view, null);
        view.setIndicatorId(indicatorId);
        view.setIndicatorColor(Color.parseColor("#888888"));
        return view;
    }

    private void initView() {
        // attachToRoot is false so children can be looked up and the error block resized before
        // the whole view is added at the end.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, this, false);
        errorImage = (ImageView) view.findViewById(R.id.img_error_layout);
        errorMessageView = (TextView) view.findViewById(R.id.tv_error_layout);
        refreshView = (TextView) view.findViewById(R.id.tv_refresh_layout);

        loadingSwitcher = (SimpleViewSwitcher) view.findViewById(R.id.animProgress);
        // Clears any children the layout declared in the switcher, so only the indicator created
        // here is shown.
        loadingSwitcher.removeAllViews();
        loadingSwitcher.addView(createIndicatorView(23));

        setOnClickListener(this);

        // Taps on the image go through the same clickable and listener check as taps on the layout
        // itself.
        errorImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickable && layoutClickListener != null) {
                    layoutClickListener.onClick(v);
                }
            }

        });
        errorLayout = (LinearLayout) view.findViewById(R.id.layout_error);
        // The params object is changed in place before addView, so the first layout pass already
        // uses the screen width from AppUtil.
        ViewGroup.LayoutParams lp = errorLayout.getLayoutParams();
        lp.width = AppUtil.getScreenWidth(context);
        addView(view);
        // Runs last, after every child reference is set, so overrides can use them; because this
        // runs inside the constructor, a subclass's own field initialisers have not run yet.
        onContextBound(context);
    }

    public EmptyLayout(Context context) {
        super(context);
        // The field must be set before initView, which reads it for the screen width and passes it
        // to the hook.
        this.context = context;
        initView();

    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * True only from a showErrorState call with the network-error code until another state is
     * shown or the view is set to GONE.
     */
    public boolean isNetworkError() {
        return errorState == ERROR_STATE_NETWORK_ERROR;
    }

    public boolean isLoading() {
        return errorState == ERROR_STATE_LOADING;
    }

    public int getErrorState() {
        return errorState;
    }

    // Hook for subclasses, called at the end of view setup.
    public void onContextBound(Context context) {

    }

    // Hook for subclasses, called when the view is attached to a window.
    public void onWindowAttached() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onWindowAttached();
    }

    @Override
    public void onClick(View v) {
        if (clickable && layoutClickListener != null) {
            layoutClickListener.onClick(v);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * The next showErrorState call for a non-loading state replaces this image with that state's
     * own drawable.
     */
    public void setErrorImag(int imgResource) {
        errorImage.setImageResource(imgResource);
    }

    /**
     * Any later showErrorState call overwrites this text, with the message passed or the state's
     * default string.
     */
    public void setErrorMessage(String msg) {
        errorMessageView.setText(msg);
    }

    /**
     * Passes a null message, so each state falls back to its default string resource.
     */
    public void setErrorType(int i) {
        showErrorState(i, null);
    }

    public void setImgBg(int resid) {
        imageBackground = resid;
    }

    public void setNoDataContent(String noDataContent) {
        this.noDataContent = noDataContent;
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        this.layoutClickListener = listener;
    }

    /**
     * An empty string falls back to the error_no_content resource; a null argument throws
     * NullPointerException from equals.
     */
    public void setTvNoDataContent(String content) {
        if (!content.equals("")) {
            errorMessageView.setText(content);
        } else {
            errorMessageView.setText(R.string.error_no_content);
        }

    }

    @Override
    public void setVisibility(int visibility) {
        // Resetting errorState here keeps isLoading and isNetworkError accurate however the view
        // gets hidden; INVISIBLE leaves the state as it was.
        if (visibility == View.GONE) {
            errorState = ERROR_STATE_NONE;
        }
        super.setVisibility(visibility);
    }

    public void hide() {
        // The override of setVisibility resets the state again when GONE is applied.
        errorState = ERROR_STATE_NONE;
        setVisibility(View.GONE);
    }

    /**
     * Each handled code sets errorState, makes the layout visible and picks a default message
     * whenever the argument is null or empty. For example, showErrorState(ERROR_STATE_REQUEST, "")
     * finds TextUtils.isEmpty("") true, so it shows the error_request string with ic_net_fail,
     * shows the refresh hint, hides the indicator and sets clickable to true.
     */
    public void showErrorState(int what, String message) {
        switch (what) {
            // Only hides the layout, through the override that resets errorState; clickable and
            // the child visibilities stay as they were until the next state call sets them.
            case ERROR_STATE_NONE:
                setVisibility(View.GONE);
                break;
            // Loading hides the image and the refresh hint but leaves the image resource and the
            // message view's visibility untouched, so only the text changes there.
            case ERROR_STATE_LOADING:
                setVisibility(View.VISIBLE);
                errorState = ERROR_STATE_LOADING;
                loadingSwitcher.setVisibility(View.VISIBLE);
                errorImage.setVisibility(GONE);
                refreshView.setVisibility(View.GONE);
                errorMessageView.setText(TextUtils.isEmpty(message) ? getResources().getString(
                        R.string.error_view_loading)
                        : message);
                clickable = false;
                break;
            // Network and request failures are the only states that show the refresh hint, and
            // they differ only in their default message and drawable.
            case ERROR_STATE_NETWORK_ERROR:
                errorState = ERROR_STATE_NETWORK_ERROR;
                setVisibility(View.VISIBLE);
                errorMessageView.setText(TextUtils.isEmpty(message) ? getResources().getString(
                        R.string.error_network)
                        : message);
                errorImage.setImageResource(R.drawable.ic_neterror);
                errorImage.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.VISIBLE);
                loadingSwitcher.setVisibility(View.GONE);

                clickable = true;
                break;
            case ERROR_STATE_REQUEST:
                errorState = ERROR_STATE_REQUEST;

                setVisibility(View.VISIBLE);
                errorMessageView.setText(TextUtils.isEmpty(message) ? getResources().getString(
                        R.string.error_request)
                        : message);
                errorImage.setImageResource(R.drawable.ic_net_fail);
                errorImage.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.VISIBLE);
                loadingSwitcher.setVisibility(View.GONE);

                clickable = true;
                break;

            // This case, NO_NOTIFY and NO_DATA_LOGIN explicitly make the message view visible; the
            // other cases keep whatever visibility it already had.
            case ERROR_STATE_NO_CONTENT:
                errorState = ERROR_STATE_NO_CONTENT;

                setVisibility(View.VISIBLE);
                errorMessageView.setVisibility(View.VISIBLE);
                errorMessageView.setText(TextUtils.isEmpty(message) ? getResources().getString(
                        R.string.error_nodata)
                        : message);
                errorImage.setImageResource(R.drawable.ic_no_content);
                errorImage.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.GONE);
                loadingSwitcher.setVisibility(View.GONE);
                clickable = true;
                break;
            case ERROR_STATE_NO_NOTIFY:
                errorState = ERROR_STATE_NO_NOTIFY;

                setVisibility(View.VISIBLE);
                errorMessageView.setVisibility(View.VISIBLE);
                errorMessageView.setText(TextUtils.isEmpty(message) ? getResources().getString(
                        R.string.no_notify_message)
                        : message);
                errorImage.setImageResource(R.drawable.ic_no_notify_message);
                errorImage.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.GONE);
                loadingSwitcher.setVisibility(View.GONE);
                clickable = true;
                break;
            // Uses the same ic_no_content drawable as the no-content state and differs only in its
            // default message.
            case ERROR_STATE_NO_DATA_LOGIN:
                errorState = ERROR_STATE_NO_DATA_LOGIN;
                setVisibility(View.VISIBLE);
                errorMessageView.setVisibility(View.VISIBLE);
                errorMessageView.setText(TextUtils.isEmpty(message) ? getResources().getString(
                        R.string.main_no_subscribe)
                        : message);
                errorImage.setImageResource(R.drawable.ic_no_content);
                errorImage.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.GONE);
                loadingSwitcher.setVisibility(View.GONE);
                clickable = true;
                break;
            case ERROR_STATE_CONTENT_DELETE:
                errorState = ERROR_STATE_CONTENT_DELETE;
                setVisibility(View.VISIBLE);
                errorMessageView.setText(TextUtils.isEmpty(message) ? getResources().getString(
                        R.string.content_delete)
                        : message);
                errorImage.setImageResource(R.drawable.ic_content_delete);
                errorImage.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.GONE);
                loadingSwitcher.setVisibility(View.GONE);
                clickable = true;
                break;
            case ERROR_STATE_NO_SEARCH:
                errorState = ERROR_STATE_NO_SEARCH;
                setVisibility(View.VISIBLE);
                errorMessageView.setText(TextUtils.isEmpty(message) ? getResources().getString(
                        R.string.error_search_no)
                        : message);
                errorImage.setImageResource(R.drawable.ic_no_search);
                errorImage.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.GONE);
                loadingSwitcher.setVisibility(View.GONE);
                clickable = true;
                break;
            // Uses the same default message as the no-search state but shows ic_search_hint
            // instead of ic_no_search.
            case ERROR_STATE_QUERY_REQUERY:
                errorState = ERROR_STATE_QUERY_REQUERY;
                setVisibility(View.VISIBLE);
                errorMessageView.setText(TextUtils.isEmpty(message) ? getResources().getString(
                        R.string.error_search_no)
                        : message);
                errorImage.setImageResource(R.drawable.ic_search_hint);
                errorImage.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.GONE);
                loadingSwitcher.setVisibility(View.GONE);
                clickable = true;
                break;

        }
    }

}
