/*
 * Pairs a chat-search presenter with its view: the presenter searches by keyword either across
 * recent contacts or inside one session. The view receives the matches as contact items or as IM
 * messages, each through its own callback.
 */
package com.dravator.ydrm.dao.wrapper.im;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

import java.util.List;

public interface ChatSearchWrapper {
    interface Presenter extends IBasePresenter{
        void searchRecent(String key);
        /**
         * Searches one session, identified by id together with its session type, for key; record
         * passes a message index record along with the query.
         */
        void searchSession(String sessionId, SessionTypeEnum sessionType, String key, MsgIndexRecord record);
    }

    interface View extends IBaseView<Presenter>{
        void handleSearchRecentResult(List<AbsContactItem> listData);
        void handleSearchSessionResult(List<IMMessage> listData);
    }
}
