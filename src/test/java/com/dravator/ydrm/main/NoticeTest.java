/*
 * Signs in and checks through the backend's unread endpoint that exactly one notice is unread. It
 * then builds NotifyListActivity directly and waits for its adapter to fill. After the presenter's
 * read-all request, it waits for the first item's isread flag to turn 1 and checks that the
 * backend count is 0. unread() posts the token and reads the num field of the JSON reply.
 */
package com.dravator.ydrm.main;

import static org.junit.Assert.assertEquals;

import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.response.main.NewsFlashBean;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.main.activity.NotifyListActivity;
import com.dravator.ydrm.testing.AppHarness;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The notice list loads 李记者's seeded notice; "read all" leaves the stand-in no unread ones. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void noticeListLoadsAndReadAllClearsUnread() throws Exception {
        LoginBean bean = h.signIn("13800000002");
        assertEquals(1, unread(bean));

        NotifyListActivity list = Robolectric.buildActivity(NotifyListActivity.class).setup().get();
        AppHarness.await(() -> list.commonAdapter.getItemCount() > 0);
        NewsFlashBean notice = (NewsFlashBean) list.commonAdapter.getDataList().get(0);
        assertEquals("你有新的采访任务：城市更新采访", notice.getContent());
        assertEquals(0, notice.getIsread());

        // The presenter is called directly with an empty CommonParam. The await below depends on
        // the same NewsFlashBean taken from the adapter being updated in place.
        list.presenter.requestNewsFlashReadAll(new CommonParam());
        AppHarness.await(() -> notice.getIsread() == 1);
        assertEquals(0, unread(bean));
    }

    private long unread(LoginBean bean) throws Exception {
        return JsonParser.parseString(h.post("mtwgateway/mtwApi/mtw/allUnread", "token=" + bean.getToken()))
                .getAsJsonObject().get("num").getAsLong();
    }
}
