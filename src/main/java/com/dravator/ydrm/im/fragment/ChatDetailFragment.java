/*
 * Extends the UIKit chat screen with its own layout and a resources text view, bound with
 * ButterKnife. newInstance passes the session id and type in the fragment arguments. The host
 * activity then supplies the task with setTaskInfo and toggles the resources entry with
 * setTaskDetailTvVisiable. The list helpers act on the inherited adapter and do nothing until that
 * adapter exists.
 */
package com.dravator.ydrm.im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravator.ydrm.dao.model.response.im.TeamworkTaskInfo;
import com.dravator.ydrm.im.R;
import com.dravator.ydrm.im.activity.TeamResourceActivity;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Chat screen: the UIKit message list and input panel, with the task's resources entry above them
 * (shown for task groups).
 */
public class ChatDetailFragment extends MessageFragment {

    TextView tvResource;
    private Unbinder unbinder;
    private TeamworkTaskInfo taskInfo;

    public static ChatDetailFragment newInstance(String id, SessionTypeEnum type) {
        ChatDetailFragment fragment = new ChatDetailFragment();
        Bundle bundle = new Bundle();
        // Arguments go under the keys "contact_id" and "extra_type", the session id and its
        // SessionTypeEnum.
        bundle.putString("contact_id", id);
        bundle.putSerializable("extra_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_chat_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view that the superclass built from getContentLayoutId. The Unbinder is
        // kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the superclass tears down the view. Bound fields such as tvResource must
        // not be used after this point.
        unbinder.unbind();
    }

    public void setTaskInfo(TeamworkTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    public void setTaskDetailTvVisiable(int visibility) {
        // tvResource is null before the view is bound, so calls made that early are silently
        // ignored.
        if (tvResource != null) {
            tvResource.setVisibility(visibility);
        }
    }

    public void refreshMessageList() {
        // adapter comes from the superclass and is null until the message list is set up.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** After the history is cleared the list starts empty again. */
    public void initView() {
        if (adapter != null) {
            // Clears the adapter's own list in place, so the cleared history is not kept in any
            // other copy held by the adapter.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    public void OnClick(View view) {
        // Opens the resources screen only when the task info, its content and its data are all
        // present; otherwise the click does nothing.
        if (taskInfo != null && taskInfo.getContent() != null && taskInfo.getContent().getData() != null) {
            TeamResourceActivity.startAction(getActivity(), taskInfo.getContent().getData().getTaskId());
        }
    }
}
