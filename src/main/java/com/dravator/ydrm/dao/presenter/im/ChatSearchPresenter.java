/*
 * Searches chat history in one session and lists recent team contacts for a search screen.
 * searchSession runs one history query at a time. While a query is in flight, later texts are
 * parked in pendingText, and the callback replays only the newest one once results arrive. For
 * team sessions the query text is also matched against members' team nicknames and user names, and
 * the matching accounts are passed to the SDK search along with the text. The searching flag and
 * pendingText are shared between callers and the SDK callback.
 */
package com.dravator.ydrm.dao.presenter.im;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.provider.TeamDataProvider;
import com.netease.nim.uikit.business.contact.core.query.TextQuery;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.dao.base.RequestPresenter;
import com.dravator.ydrm.dao.wrapper.im.ChatSearchWrapper;

import java.util.ArrayList;
import java.util.List;

public class ChatSearchPresenter extends RequestPresenter implements ChatSearchWrapper.Presenter {
    private SessionTypeEnum sessionType;
    private String sessionId;
    private IMMessage emptyMsg;
    public ChatSearchWrapper.View mView;
    /**
     * Loaded by the first filterAccounts call for a team session and then reused by later calls
     * rather than reloaded.
     */
    private List<TeamMember> members;
    /**
     * Latest text that arrived while a search was running. Each new one overwrites the last, so
     * only the newest is replayed.
     */
    private String pendingText;
    /**
     * True from the start of a history query until its callback runs; pend reads it to decide
     * whether to park a call.
     */
    public boolean searching;

    public ChatSearchPresenter(Context context, ChatSearchWrapper.View view) {
        super(context);
        mView = view;
    }


    /**
     * **************************** 查询 ****************************
     */

    private ArrayList<String> filterAccounts(String text) {
        // Only team sessions are filtered, so other session types get an empty list. A member
        // matches when its team nickname contains text, or failing that when its user name does,
        // and its account is added once either way. text must already be lower case, because match
        // lowercases only the nickname.
        ArrayList<String> accounts = new ArrayList<>();

        if (sessionType == SessionTypeEnum.Team) {
            if (members == null) {
                members = NimUIKit.getTeamProvider().getTeamMemberList(sessionId);
            }
            if (members != null) {
                for (TeamMember member : members) {
                    if (member == null) {
                        continue;
                    }
                    String account = member.getAccount();
                    if (match(member.getTeamNick(), text)) {
                        accounts.add(account);
                    } else if (match(UserInfoHelper.getUserName(account), text)) {
                        accounts.add(account);
                    }
                }
            }
        }

        return accounts;
    }

    private boolean match(String nick, String text) {
        // Example: nick "Alice" with text "li" checks "alice".contains("li") and returns true; a
        // null or empty nick never matches.
        return !TextUtils.isEmpty(nick) && nick.toLowerCase().contains(text);
    }

    /**
     * Returns whether a search is running and, when it is and isQuery is false, stores the text
     * for replay. searchSession always passes false, so a busy presenter records the text and the
     * caller returns at once.
     */
    private boolean pend(String text, boolean isQuery) {
        if (searching && !isQuery) {
            pendingText = text;
        }

        return searching;
    }

    @Override
    public void searchRecent(String text) {
        // Matches team contacts against the text through the UI kit's TeamDataProvider and hands
        // them straight to the view.
        List<AbsContactItem> items = TeamDataProvider.provide(new TextQuery(text), 2);
        mView.handleSearchRecentResult(items);
    }

    @Override
    public void searchSession(String queryText, SessionTypeEnum sessionType, String sessionId, MsgIndexRecord lastMessage) {
        // The session fields and the anchor are set before the busy check, so even a parked call
        // changes which session the later replay searches.
        this.sessionType = sessionType;
        this.sessionId = sessionId;
        emptyMsg = MessageBuilder.createEmptyMessage(sessionId, sessionType, 0);
        if (pend(queryText, false)) {
            return;
        }
        searching = true;

        // The lowercased copy is used only for member matching; the SDK search receives queryText
        // as typed.
        final String query = queryText.toLowerCase();
        IMMessage anchor = emptyMsg;
        NIMClient.getService(MsgService.class).searchMessageHistory(queryText, filterAccounts(query), anchor, 20)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // Cleared before the replay below, otherwise the recursive searchSession
                        // call would be parked again instead of running.
                        searching = false;
                        // A null result is not reported to the view, but a parked text is still
                        // replayed.
                        if (result != null) {
                            mView.handleSearchSessionResult(result);
                        }
                        if (pendingText != null) {
                            String next = pendingText;
                            pendingText = null;
                            // The replay reuses the stored session type and id and passes null as
                            // lastMessage.
                            searchSession(next, ChatSearchPresenter.this.sessionType, ChatSearchPresenter.this.sessionId, null);
                        }
                    }
                });

    }

    @Override
    protected void handleReply(Bundle reply) {

    }

    @Override
    protected <T extends BaseResponse> void handleReply(String logicName, T response) {

    }

    @Override
    public void start() {
        // The view receives this presenter before RequestPresenter's onStart runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
