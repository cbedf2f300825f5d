/*
 * Declares a channel-list contract whose Presenter method has the same signature as getChannelList
 * in ChannelWrapper. Its View, however, receives a UserChannelBean instead of a ChannelBean.
 */
package com.dravator.ydrm.dao.wrapper.work;

import com.dravator.ydrm.dao.model.params.work.ChannelListParams;
import com.dravator.ydrm.dao.model.work.UserChannelBean;
import com.dravator.ydrm.dao.wrapper.IBasePresenter;
import com.dravator.ydrm.dao.wrapper.IBaseView;

public interface ChannelByUserIdWrapper {

    interface Presenter extends IBasePresenter{
        void getChannelList(ChannelListParams params);
    }

    interface View extends IBaseView<Presenter>{
        void handleChanneList(UserChannelBean reponse);
    }
}
