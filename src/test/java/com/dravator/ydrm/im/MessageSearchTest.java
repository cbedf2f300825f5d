package com.dravator.ydrm.im;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.im.activity.TeamworkSearchActivity;
import com.dravator.ydrm.testing.AppHarness;
import com.netease.nimlib.sdk.ImStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** I-10: searching one team chat (as chat settings opens it) finds the member's message by a word in it. */
@RunWith(RobolectricTestRunner.class)
public class MessageSearchTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void searchInTeamChatFindsMessage() throws Exception {
        LoginBean me = h.signIn("13800000002");
        h.post("mtwgateway/rmcbGroupApi/center/task/saveTask", "token=" + me.getToken() + "&name=检索组&executors=10001");
        String tid = h.post("stub/im/team/list", "account=10002").replaceAll("(?s).*\"tid\":\"(\\d+)\".*", "$1");
        h.post("stub/im/send", "from=10001&to=" + tid + "&sessionType=Team&type=text&content=防汛物资已到位&uuid=" + tid + "-s");
        h.post("stub/im/send", "from=10001&to=" + tid + "&sessionType=Team&type=text&content=收到&uuid=" + tid + "-t");
        ConversationsTest.imLogin(h, me);
        AppHarness.await(() -> ImStore.get().team(tid) != null);
        Intent open = new Intent(h.app, TeamworkSearchActivity.class).putExtra("contact_id", tid).putExtra("extra_type", SessionTypeEnum.Team);
        Activity search = Robolectric.buildActivity(TeamworkSearchActivity.class, open).setup().get();
        EditText et = search.findViewById(R.id.et_search);
        et.setText("物资");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHarness.find(search, "防汛物资已到位");
    }
}
