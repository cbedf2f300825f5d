/*
 * Searches chat data by keyword and shows the hits in one list, in a mode fixed when initData
 * runs. With a contact id in the arguments it searches that session's messages through the
 * presenter's searchSession and loads further pages on scroll. Without one it searches recent
 * contacts through searchRecent. The IME search action stores the keyword and calls loadData,
 * which routes by mode; the presenter answers through handleSearchRecentResult or
 * handleSearchSessionResult. Only the active mode's adapter exists, so each callback touches only
 * its own adapter.
 */
package com.dravator.ydrm.im.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.IContact;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.dao.presenter.im.ChatSearchPresenter;
import com.dravator.ydrm.dao.wrapper.im.ChatSearchWrapper;
import com.dravator.ydrm.im.R;
import com.dravator.ydrm.im.R2;
import com.dravator.ydrm.im.activity.ChatDetailActivity;
import com.dravator.ydrm.im.activity.GroupChatDetailActivity;
import com.dravator.ydrm.im.adapter.ContactAdapter;
import com.dravator.ydrm.im.adapter.SessionAdapter;

import java.util.List;

public class TeamworkSearchFragment extends BaseFragment implements ChatSearchWrapper.View {

    @BindView(R2.id.et_search)
    EditText searchEt;

    @BindView(R2.id.tv_delete)
    TextView tvDelete;

    @BindView(R2.id.tv_cancel)
    TextView tvCancel;

    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;

    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    /**
     * Created in initData; setPresenter can replace it later.
     */
    private ChatSearchWrapper.Presenter presenter;
    /**
     * Only one of these two adapters is created, chosen by sessionMode in setupRecyclerView; the
     * other stays null.
     */
    private ContactAdapter contactAdapter;
    private SessionAdapter sessionAdapter;

    /**
     * Set only by the IME search action, and onLoadMore reuses it for later pages, so editing the
     * text without pressing search does not change what further pages match.
     */
    private String keyword;

    /**
     * Read from the "contact_id" argument; a null or empty value selects contact mode.
     */
    private String contactId;
    private SessionTypeEnum sessionType;
    private boolean sessionMode;
    /**
     * Set by onLoadMore and reset when a session result is applied, so handleSearchSessionResult
     * can tell a further page from a fresh search.
     */
    private boolean loadingMore;
    /**
     * Keeps the delete button in step with the text: it shows while there is text, and on empty
     * text it hides and the empty layout returns to the search hint initData sets, without
     * clearing the adapters.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (TextUtils.isEmpty(editable)) {
                tvDelete.setVisibility(View.GONE);

                emptyView.setErrorType(13);
                emptyView.setErrorImag(R.drawable.search_default_icon);
                emptyView.setTvNoDataContent("输入关键词，搜索您感兴趣的内容");

            } else
                tvDelete.setVisibility(View.VISIBLE);
        }
    };


    public static TeamworkSearchFragment newInstance() {
        return new TeamworkSearchFragment();
    }

    /**
     * Stores the session id and type under "contact_id" and "extra_type", the keys initData reads;
     * a non-empty id puts the fragment in session mode.
     */
    public static TeamworkSearchFragment newInstance(String contactId, SessionTypeEnum sessionType) {
        TeamworkSearchFragment fragment = new TeamworkSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("contact_id", contactId);
        bundle.putSerializable("extra_type", sessionType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recent_search;
    }

    /**
     * Builds the adapter for the active mode and wraps it in an LRecyclerViewAdapter. Session rows
     * open a one-to-one or group chat by session type, and other session types do nothing. Contact
     * rows open a group chat for contact type 2 and a one-to-one chat for any other type. Only
     * session mode registers a load-more listener.
     */
    private void setupRecyclerView() {
        if (sessionMode) {
            sessionAdapter = new SessionAdapter(getContext());
            recyclerView.setAdapter(new LRecyclerViewAdapter(sessionAdapter));
            sessionAdapter.setOnItemClickListener(new BaseMultiAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position, Object item) {
                    IMMessage message = (IMMessage) item;
                    if (message.getSessionType() == SessionTypeEnum.P2P) {
                        ChatDetailActivity.start(getActivity(), message.getSessionId());
                    } else if (message.getSessionType() == SessionTypeEnum.Team) {
                        GroupChatDetailActivity.start(getActivity(), message.getSessionId());
                    }
                }
            });
            recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    TeamworkSearchFragment.this.onLoadMore();
                }
            });

        } else {
            contactAdapter = new ContactAdapter(getContext());
            recyclerView.setAdapter(new LRecyclerViewAdapter(contactAdapter));
            contactAdapter.setOnItemClickListener(new BaseMultiAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position, Object item) {
                    IContact contact = ((ContactItem) item).getContact();
                    if (contact.getContactType() == 2) {
                        GroupChatDetailActivity.start(getActivity(), contact.getContactId());

                    } else {
                        ChatDetailActivity.start(getActivity(), contact.getContactId());
                    }
                }
            });
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pull refresh is off, and no-more starts true, so paging only begins after a session
        // result of 30 or more sets it false.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setNoMore(true);

    }

    /**
     * Contact-mode result: resets the empty layout, ends the refresh and leaves no further pages.
     * A non-empty list goes to setData with true; an empty one shows type 13 and leaves any
     * earlier rows in the adapter.
     */
    @Override
    public void handleSearchRecentResult(List<AbsContactItem> items) {
        emptyView.setErrorType(4);
        recyclerView.refreshComplete(100);
        recyclerView.setNoMore(true);
        if (items.size() > 0) {
            contactAdapter.setData(true, items);
        } else {
            emptyView.setErrorType(13);
        }
    }

    @Override
    public void handleSearchSessionResult(List<IMMessage> items) {
        recyclerView.refreshComplete(30);
        emptyView.setErrorType(4);
        // A null result shows type 13 and keeps whatever rows are already listed.
        if (items == null) {
            emptyView.setErrorType(13);
            return;
        }

        // An empty page while rows are already shown falls through, so no-more becomes true and
        // the existing rows stay.
        if (items.size() == 0 && sessionAdapter.getItemCount() == 0) {
            emptyView.setErrorType(13);
            return;
        }

        // A full page of 30 permits another load; for example 30 hits set no-more false so
        // scrolling calls onLoadMore, while 12 hits set it true.
        if (items.size() < 30) {
            recyclerView.setNoMore(true);
        } else {
            recyclerView.setNoMore(false);
        }

        // setData gets false for a page requested by onLoadMore and true for a new search; the
        // flag is reset so the next search counts as fresh.
        if (loadingMore) {
            sessionAdapter.setData(false, items);
            loadingMore = false;
        } else {
            sessionAdapter.setData(true, items);
        }


    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            contactId = getArguments().getString("contact_id");
            sessionType = (SessionTypeEnum) getArguments().getSerializable("extra_type");
        }

        emptyView.setErrorType(13);
        emptyView.setErrorImag(R.drawable.search_default_icon);
        emptyView.setTvNoDataContent("输入关键词，搜索您感兴趣的内容");

        // The mode must be fixed before setupRecyclerView, which creates only that mode's adapter.
        sessionMode = !TextUtils.isEmpty(contactId);
        setupRecyclerView();

        searchEt.addTextChangedListener(textWatcher);
        presenter = new ChatSearchPresenter(getContext(), this);

        // Only the IME search action starts a search. An empty keyword clears whichever adapter
        // exists and sets the empty layout to type 4, and loadData then sends no request.
        // Returning true consumes the action.
        searchEt.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = searchEt.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    tvDelete.setVisibility(View.GONE);
                    if (null != sessionAdapter) {
                        sessionAdapter.clear();
                    }
                    if (null != contactAdapter) {
                        contactAdapter.clear();
                    }
                    emptyView.setErrorType(4);
                } else {
                    tvDelete.setVisibility(View.VISIBLE);
                }
                loadData();
                return true;
            }
            return false;
        });

    }

    public void onRefresh() {

    }

    /**
     * Sends nothing for an empty keyword. The adapter also receives the keyword. A session search
     * passes a null record, the same value onLoadMore sends when the list is empty.
     */
    public void loadData() {
        if (!TextUtils.isEmpty(keyword)) {
            if (sessionMode) {
                sessionAdapter.setKeyword(keyword);
                presenter.searchSession(keyword, sessionType, contactId, null);
            } else {
                contactAdapter.setKeyword(keyword);
                presenter.searchRecent(keyword);
            }
        }
    }

    /**
     * Cancel finishes the host activity if one is attached. Delete empties the text, which makes
     * the text watcher hide the button and restore the hint.
     */
    @OnClick({R2.id.tv_cancel, R2.id.tv_delete})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            if (getActivity() != null) {
                getActivity().finish();
            }

        } else if (id == R.id.tv_delete) {
            searchEt.setText("");

        }
    }

    /**
     * Requests the next session page after the last shown message. The anchor is a MsgIndexRecord
     * built from the last adapter message and the stored keyword, or null when the list is empty.
     * loadingMore is set first so the reply is treated as a further page. Contact mode does
     * nothing here.
     */
    public void onLoadMore() {
        if (sessionMode) {
            loadingMore = true;
            MsgIndexRecord lastRecord = null;
            if (!sessionAdapter.getDataList().isEmpty()) {
                lastRecord = new MsgIndexRecord(sessionAdapter.getDataList().get(sessionAdapter.getItemCount() - 1), keyword);
            }
            presenter.searchSession(keyword, sessionType, contactId, lastRecord);
        }
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> logicClass, int errorType, String errorMessage) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(ChatSearchWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
