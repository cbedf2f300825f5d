// Stand-in for NIM UIKit's MessageFragment (not served here): a session screen. The message list shows the
// session's stored messages (older ones load when scrolled to the top) and follows received messages and
// status changes; the input panel sends text and runs the session's actions, whose results come back here.
package com.netease.nim.uikit.business.session.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends Fragment implements ModuleProxy {
    private static final int PAGE = 20;
    protected String sessionId;
    protected SessionTypeEnum sessionType;
    protected SessionCustomization customization;
    protected RecyclerView messageListView;
    protected EditText messageEditText;
    protected BaseMultiItemFetchLoadAdapter adapter;
    private List<BaseAction> actions = new ArrayList<>();
    private boolean loading, noMoreOld;

    private final Observer<List<IMMessage>> incoming = messages -> {
        for (IMMessage m : messages) {
            if (isMine(m) && indexOf(m.getUuid()) < 0) {
                adapter.getData().add(m);
                adapter.notifyItemInserted(adapter.getData().size() - 1);
                scrollToBottom();
            }
        }
    };
    private final Observer<IMMessage> status = m -> {
        int i = indexOf(m.getUuid());
        if (i >= 0) {
            adapter.getData().set(i, m);
            adapter.notifyItemChanged(i);
        }
    };
    private final Observer<RevokeMsgNotification> revoke = n -> {
        int i = indexOf(n.getMessage().getUuid());
        if (i >= 0) {
            adapter.getData().remove(i);
            adapter.notifyItemRemoved(i);
        }
    };
    private final MessageListPanelHelper.ClearObserver clear = account -> {
        if (TextUtils.equals(account, sessionId)) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    };

    public void setCustomization(SessionCustomization customization) {
        this.customization = customization;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        sessionId = args.getString("contact_id");
        sessionType = (SessionTypeEnum) args.getSerializable("extra_type");
        if (sessionType == null) {
            sessionType = SessionTypeEnum.P2P;
        }
    }

    /** A subclass may use a layout of its own that holds the same ids. */
    protected int getContentLayoutId() {
        return R.layout.nim_message_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The input panel in this stub has only a text box, a send button and the action buttons;
        // NIM UIKit's input panel also has voice recording and an emoji picker.
        View root = inflater.inflate(getContentLayoutId(), container, false);
        messageListView = root.findViewById(R.id.messageListView);
        messageEditText = root.findViewById(R.id.editTextMessage);
        adapter = new BaseMultiItemFetchLoadAdapter();
        messageListView.setLayoutManager(new LinearLayoutManager(getContext()));
        messageListView.setAdapter(adapter);
        messageListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy < 0 && !rv.canScrollVertically(-1)) {
                    loadOlder();
                }
            }
        });
        return root;
    }

    /** Actions are set up once the view exists, so a subclass may bind its own views in onCreateView first. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.buttonSendMessage).setOnClickListener(v -> onTextSend());
        LinearLayout actionsLayout = view.findViewById(R.id.actionsLayout);
        view.findViewById(R.id.buttonMoreFunction).setOnClickListener(v ->
                actionsLayout.setVisibility(actionsLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        Container c = new Container(getActivity(), sessionId, sessionType, this);
        actions = getActionList();
        for (int i = 0; i < actions.size(); i++) {
            final BaseAction a = actions.get(i);
            a.setIndex(i);
            a.setContainer(c);
            Button b = (Button) getLayoutInflater().inflate(R.layout.nim_action_button, actionsLayout, false);
            b.setText(a.getTitleId());
            b.setCompoundDrawablesWithIntrinsicBounds(0, a.getIconResId(), 0, 0);
            b.setOnClickListener(v -> a.onClick());
            actionsLayout.addView(b);
        }
        registerObservers(true);
        loadOlder();
    }

    @Override
    public void onDestroyView() {
        registerObservers(false);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(null, SessionTypeEnum.None);
    }

    private void registerObservers(boolean register) {
        MsgServiceObserve s = NIMClient.getService(MsgServiceObserve.class);
        s.observeReceiveMessage(incoming, register);
        s.observeMsgStatus(status, register);
        s.observeRevokeMessage(revoke, register);
        MessageListPanelHelper.getInstance().registerObserver(clear, register);
    }

    /** The actions the input panel offers; by default the customization's. */
    protected List<BaseAction> getActionList() {
        List<BaseAction> list = new ArrayList<>();
        if (customization != null && customization.actions != null) {
            list.addAll(customization.actions);
        }
        return list;
    }

    public boolean isAllowSendMessage(IMMessage message) {
        return customization == null || customization.isAllowSendMessage(message);
    }

    private boolean isMine(IMMessage m) {
        return m.getSessionType() == sessionType && TextUtils.equals(m.getSessionId(), sessionId);
    }

    private int indexOf(String uuid) {
        List<IMMessage> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUuid().equals(uuid)) {
                return i;
            }
        }
        return -1;
    }

    private void scrollToBottom() {
        if (adapter.getItemCount() > 0) {
            messageListView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /** The page of messages before the oldest one shown (the newest page at first). */
    private void loadOlder() {
        if (loading || noMoreOld) {
            return;
        }
        loading = true;
        final boolean first = adapter.getData().isEmpty();
        IMMessage anchor = first ? MessageBuilder.createEmptyMessage(sessionId, sessionType, 0) : adapter.getData().get(0);
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, PAGE, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        loading = false;
                        if (result == null || adapter == null) {
                            return;
                        }
                        noMoreOld = result.size() < PAGE;
                        List<IMMessage> fresh = new ArrayList<>();
                        for (IMMessage m : result) {
                            if (indexOf(m.getUuid()) < 0) {
                                fresh.add(m);
                            }
                        }
                        adapter.getData().addAll(0, fresh);
                        adapter.notifyItemRangeInserted(0, fresh.size());
                        if (first) {
                            scrollToBottom();
                        }
                    }
                });
    }

    private void onTextSend() {
        String text = messageEditText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        if (sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType, text))) {
            messageEditText.setText("");
        }
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        if (!isAllowSendMessage(message)) {
            return false;
        }
        CustomPushContentProvider push = NimUIKit.getCustomPushContentProvider();
        if (push != null) {
            message.setPushContent(push.getPushContent(message));
            message.setPushPayload(push.getPushPayload(message));
        }
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        if (indexOf(message.getUuid()) < 0) {
            adapter.getData().add(message);
            adapter.notifyItemInserted(adapter.getData().size() - 1);
        }
        scrollToBottom();
        return true;
    }

    /** Results of an action's request go back to that action, with its own request code. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < actions.size()) {
            actions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }
}
