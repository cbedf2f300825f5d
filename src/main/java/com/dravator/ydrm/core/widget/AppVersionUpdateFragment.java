/*
 * Shows an app update prompt and, once the user confirms, downloads the app through a presenter
 * while showing progress as a bar and a percentage. The static factory stores the URL, text and
 * state in the arguments and shows the dialog at once. onCreateView reads them back, binds the
 * views and creates the presenter. The presenter calls back with progress, errors and the start of
 * the download. A finished download dismisses the dialog and notifies the optional listener. In
 * state 3 the cancel button, outside touches and the back key cannot close the dialog.
 */
package com.dravator.ydrm.core.widget;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.R2;
import com.dravator.ydrm.dao.model.events.BeginDownloadEvent;
import com.dravator.ydrm.dao.presenter.user.AppUpdatePresenter;
import com.dravator.ydrm.dao.wrapper.user.AppUpdateWrapper;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view side of the update contract, so presenter callbacks arrive through the
 * overridden methods below.
 */
public class AppVersionUpdateFragment extends DialogFragment implements AppUpdateWrapper.View {
    private AppUpdateWrapper.Presenter presenter;


    private String appUrl;
    private String content;
    /**
     * Taken from the arguments, and 3 is the only value the code checks.
     */
    private int state;

    private int progress;

    @BindView(R2.id.group_progress_str)
    TextView progressStr;
    @BindView(R2.id.cancel)
    TextView cancel;

    @BindView(R2.id.tv_content)
    TextView tv_content;

    @BindView(R2.id.group_progress)
    ProgressBar mProgressBar;

    @BindView(R2.id.ids_group)
    LinearLayout idsGroupBefore;

    @BindView(R2.id.rl_button)
    RelativeLayout rl_button;

    @BindView(R2.id.group_ids_begin_update)
    Group idsGroupUpdate;

    private Unbinder unbinder;
    private DownloadSuccessListener downloadListener;

    public interface DownloadSuccessListener {
        void downLoadSuccess();
    }

    /**
     * Calls show itself, so callers get a dialog that is already on screen and should add any
     * listener right after this returns.
     */
    public static AppVersionUpdateFragment newInstance(FragmentManager manager, String appUrl, String content, int state) {
        AppVersionUpdateFragment fragment = new AppVersionUpdateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("appUrl", appUrl);
        bundle.putInt("state", state);
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        fragment.show(manager, "AppVersionUpdateFragment");
        return fragment;
    }

    private void initPresenter() {
        presenter = new AppUpdatePresenter(getActivity(), this);
    }

    @Override
    public void handleDownloadProcess(long receive, long total, boolean finish) {
        // Multiplies by 1.0f so the division is done in float: 512 of 2048 bytes gives 0.25 × 100,
        // which is 25.
        progress = (int) (receive * 1.0f / total * 100);
        // The bound views become null after onDestroyView unbinds them, so late callbacks are
        // ignored, including a finish that comes after the view is gone.
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
            progressStr.setText(progress + "%");
            if (finish) {
                // Dismisses with state loss allowed so that a callback arriving after the host
                // saved its state does not throw.
                dismissAllowingStateLoss();
                if (downloadListener != null) {
                    downloadListener.downLoadSuccess();
                }
            }
        }
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> paramClass, int state, String msg) {
        ToastUtils2.showShort(msg);
        dismissAllowingStateLoss();
    }

    @Override
    public void handleStartDownload() {
        // Only posts a bus event, so any subscriber can react to the start of the download.
        EventBus.getDefault().post(new BeginDownloadEvent());
    }

    @OnClick({R2.id.update_now, R2.id.cancel})
    public void onClick(View v) {
        if (v.getId() == R.id.update_now) {
            // Switches to the progress layout before checking the URL, so an empty URL leaves the
            // progress group showing next to the toast.
            idsGroupBefore.setVisibility(View.GONE);
            rl_button.setVisibility(View.GONE);
            idsGroupUpdate.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(appUrl)) {

                ToastUtils2.showShort(getString(R.string.update_url_error));
            } else {
                presenter.downloadApp(appUrl);
            }
        } else {
            // 强制更新时取消即退出
            if (state == 3) {
                // getActivity returns null once the fragment is detached, so the resulting
                // exception is caught and the dialog is still dismissed.
                try {
                    getActivity().finish();
                } catch (NullPointerException e) {
                    e.getMessage();
                }
            }
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_version, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            appUrl = getArguments().getString("appUrl");
            content = getArguments().getString("content");
            state = getArguments().getInt("state");
        }
        if (state == 3) {
            cancel.setVisibility(View.GONE);
        }
        tv_content.setText(content);
        // A ColorDrawable with color 0 is fully transparent, so only the layout's own background
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        if (3 == state) {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consuming the back key here stops it from cancelling the dialog.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
        // Runs on every view creation, so a presenter passed through setPresenter earlier is
        // replaced here.
        initPresenter();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != unbinder) {
            unbinder.unbind();
        }
        // Stops the presenter after the views are unbound, which ends callbacks tied to this view.
        if (presenter != null)
            presenter.stop();
    }

    @Override
    public void setPresenter(AppUpdateWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    public void setDownloadListener(DownloadSuccessListener downloadListener) {
        this.downloadListener = downloadListener;
    }
}
