/*
 * Drives the contacts screens in Robolectric against the AppHarness rule's server: the directory
 * with its org tree and top-contacts page, the contact card reached through ARouter, and the
 * contact search screen. Each test signs in a fixed phone number through h, launches a screen,
 * then waits with AppHarness.find or AppHarness.await until the expected text or server state
 * appears. contacts() reads the signed-in user's list from the server so a test can check what the
 * app changed there.
 */
package com.dravator.ydrm.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.im.activity.ChatDetailActivity;
import com.dravator.ydrm.im.activity.ContactInfoActivity;
import com.dravator.ydrm.im.activity.ContactsListActivity;
import com.dravator.ydrm.testing.AppHarness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Contacts directory, contact card, contact search. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    @Rule
    public AppHarness h = new AppHarness();

    /**
     * Posts the user's token and id to the contacts endpoint and returns the raw body; callers
     * only search it for an id substring, so nothing is parsed.
     */
    private String contacts(LoginBean me) throws Exception {
        return h.post("mtwgateway/rmcbConfigApi/center/mail/getUserContacts", "token=" + me.getToken() + "&id=" + me.getUserId());
    }

    @Test
    public void directoryShowsOrgAndTopContactsAndDropsOne() throws Exception {
        LoginBean me = h.signIn("13800000001");
        Activity list = Robolectric.buildActivity(ContactsListActivity.class, new Intent(h.app, ContactsListActivity.class)).setup().get();
        AppHarness.find(list, "编辑部（1）"); // the org tree (departments of the institution)
        ((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 of the pager holds the top contacts; a long press on the contact's row brings up
        // a menu, and its delete entry is found by id and tapped.
        ConversationsTest.row(AppHarness.find(list, "李记者")).performLongClick();
        ConversationsTest.shown(R.id.del_tv).performClick();
        // Deletion is confirmed by polling the server. An exception while polling counts as not
        // done yet rather than failing the test, and success means id 10002 is gone from the
        // response.
        AppHarness.await(() -> {
            try {
                return !contacts(me).contains("10002");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void cardAddsTopContactAndStartsChat() throws Exception {
        LoginBean me = h.signIn("13800000002");
        ARouter.getInstance().build("/im/ContactInfoActivity").withString("contactId", "10003").navigation(h.app);
        Activity card = h.next();
        AppHarness.find(card, "王记者");
        card.findViewById(R.id.add_top_tv).performClick();
        AppHarness.await(() -> {
            try {
                return contacts(me).contains("10003");
            } catch (Exception e) {
                return false;
            }
        });
        // Runs pending main-looper work so the UI updates that follow the add-top reply are
        // applied before the chat button is tapped.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        card.findViewById(R.id.chat_tv).performClick();
        Activity chat = h.next();
        assertEquals(ChatDetailActivity.class, chat.getClass());
        // The chat screen must receive the card's contact id under the contact_id extra.
        assertEquals("10003", chat.getIntent().getStringExtra("contact_id"));
    }

    /** Chat tapped while the card's profile is still loading is usable again once the profile arrives. */
    @Test
    public void chatTappedBeforeProfileLoadsIsUsableAfter() throws Exception {
        h.signIn("13800000002");
        ARouter.getInstance().build("/im/ContactInfoActivity").withString("contactId", "10003").navigation(h.app);
        Activity card;
        // The card is taken and the chat button tapped inside one lock on h.server, so the tap
        // lands before the profile reply. The find after the block then waits for the profile, and
        // the button must be enabled again by then.
        synchronized (h.server) { // the stand-in answers the profile only after the tap
            card = h.next();
            card.findViewById(R.id.chat_tv).performClick();
        }
        AppHarness.find(card, "王记者");
        assertTrue(card.findViewById(R.id.chat_tv).isEnabled());
    }

    @Test
    public void searchFindsContactByName() throws Exception {
        searchForWang();
    }

    @Test
    public void pullingSearchResultsRerunsTheSearch() throws Exception {
        // forceToRefresh takes the list's pull-to-refresh path; the result row has to appear
        // again, so the search must be run again with the same word.
        Activity search = searchForWang();
        ((LRecyclerView) search.findViewById(R.id.recyclerview)).forceToRefresh();
        AppHarness.find(search, "王记者");
    }

    /** Searches the contacts for "王" from the search screen and finds 王记者. */
    private Activity searchForWang() throws Exception {
        h.signIn("13800000002");
        ARouter.getInstance().build("/im/ContactSearchActivity").withBoolean("isHide", true).navigation(h.app);
        Activity search = h.next();
        EditText et = search.findViewById(R.id.et_search);
        et.setText("王");
        // The query is submitted through the editor's search action, as the keyboard's search key
        // would do.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHarness.find(search, "王记者");
        return search;
    }
}
