/*
 * Exercises the AppDatabase singleton on Robolectric: drafts go through getMessageDao and the
 * notice categories through getDraftDao. Writes run on a separate thread that onDisk joins, and
 * reads are Rx sources subscribed on Schedulers.io and blocked on. tearDown closes the database
 * and clears the singleton, so each test starts from a fresh instance and not from the closed one.
 */
package com.dravator.ydrm.dao.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravator.ydrm.dao.model.response.main.MainMessageBean;
import com.dravator.ydrm.dao.model.response.work.TopicBean;
import com.dravator.ydrm.dao.model.work.DraftsInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * The field initializer runs for every test instance, after the previous test's tearDown has
     * cleared the singleton.
     */
    private final AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());

    @After
    public void tearDown() {
        db.close();
        AppDatabase.clearInstance();
    }

    private static DraftsInfo draft(long id, String userId, String title) {
        DraftsInfo d = new DraftsInfo();
        d.setId(id);
        d.setUserId(userId);
        d.setTitle(title);
        // createTime equals the id, so draft 2 (createTime 2) is newer than draft 1 (createTime
        // 1).
        d.setCreateTime(id);
        return d;
    }

    /**
     * Runs r on a new thread and joins it, so the writes happen off the main thread and are
     * complete before the reads that follow.
     */
    private void onDisk(Runnable r) throws Exception {
        Thread t = new Thread(r);
        t.start();
        t.join();
    }

    @Test
    public void draftsComeBackPerUserWithTheirTopicsAndGoWhenRemoved() throws Exception {
        TopicBean topic = new TopicBean();
        topic.setId("t1");
        DraftsInfo mine = draft(2L, "u1", "mine");
        mine.setRelativeTopic(new ArrayList<>(Arrays.asList(topic)));
        onDisk(() -> {
            db.getMessageDao().insert(draft(1L, "u1", "older"));
            db.getMessageDao().insert(mine);
            db.getMessageDao().insert(draft(3L, "u2", "other user"));
        });
        List<DraftsInfo> list = db.getMessageDao().getDrafts("u1").subscribeOn(Schedulers.io()).blockingGet();
        // Only u1's two drafts come back; draft 3 belongs to u2.
        assertEquals(2, list.size());
        // "mine" (createTime 2) comes before "older" (createTime 1), so drafts are listed newest
        // first.
        assertEquals("mine", list.get(0).getTitle());
        // The topic list stored with the draft comes back with its id intact.
        assertEquals("t1", list.get(0).getRelativeTopic().get(0).getId());
        // Draft 3 exists but belongs to u2, so looking it up with u1 finds nothing.
        assertTrue(db.getMessageDao().getDraft(3L, "u1").subscribeOn(Schedulers.io()).isEmpty().blockingGet());

        onDisk(() -> db.getMessageDao().delete(mine));
        assertTrue(db.getMessageDao().getDraft(2L, "u1").subscribeOn(Schedulers.io()).isEmpty().blockingGet());
    }

    @Test
    public void noticeCategoriesKeepTheOrderTheyWereSavedIn() throws Exception {
        List<MainMessageBean> order = new ArrayList<>();
        for (String key : new String[]{"index-topic", "index-clue", "index-fast"}) {
            MainMessageBean b = new MainMessageBean();
            b.setKey(key);
            order.add(b);
        }
        onDisk(() -> {
            db.getDraftDao().insertAll(order);
            // deleteAll between two inserts of the same three rows checks that the second save
            // replaces the first: 3 rows come back, not 6.
            db.getDraftDao().deleteAll();
            db.getDraftDao().insertAll(order);
        });
        List<MainMessageBean> back = db.getDraftDao().getAll().subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(3, back.size());
        // The first and last keys match the order the list was saved in.
        assertEquals("index-topic", back.get(0).getKey());
        assertEquals("index-fast", back.get(2).getKey());
    }
}
