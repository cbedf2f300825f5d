/*
 * Single shared store for drafts, backed by a DAO from AppDatabase. Writes (insert, delete,
 * copy-and-save) are wrapped in Runnables and queued on the disk IO executor, so each method
 * returns before its write runs. Reads are RxJava queries filtered by the current session's user
 * id; they run on the IO scheduler and reach their callbacks on the Android main thread.
 */
package com.dravator.ydrm.dao.api3;

import android.content.Context;

import com.dravator.ydrm.common.util.AppExecutors;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.db.AppDatabase;
import com.dravator.ydrm.dao.model.work.DraftsInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DraftsManager {

    Context context;

    private AppExecutors executor;
    private AppDatabase database;

    private static volatile DraftsManager instance;

    /**
     * Double-checked locking on the volatile field; the Context from the first call is kept, and
     * later arguments are ignored.
     */
    public static DraftsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DraftsManager.class) {
                if (instance == null) {
                    instance = new DraftsManager(context);
                }
            }
        }
        return instance;
    }

    private DraftsManager(Context context) {
        this.context = context;

        // Neither field has an initializer, so in a new instance both checks pass.
        if (executor == null) {
            executor = new AppExecutors();
        }
        if (database == null) {
            database = AppDatabase.getInstance(this.context);
        }
    }

    public void insertDraft(final DraftsInfo message) {
        // The session user id is stamped before queuing because loadDraft and loadDrafts filter by
        // that same id.
        message.setUserId(UserSession.getInstance().getUserId());
        final Runnable saveRunnable = () -> database.getMessageDao().insert(message
        );
        executor.diskIO().execute(saveRunnable);
    }

    /**
     * Removes the draft: every caller passes a draft that was sent or that the user deleted.
     */
    public void updateDraft(final DraftsInfo message) {
        final Runnable saveRunnable = () -> database.getMessageDao().delete(message
        );
        executor.diskIO().execute(saveRunnable);
    }

    /**
     *
     * @param message     原始的草稿信息
     * @param newMessage  需要复制到的草稿信息
     */
    public void copyDraft(final DraftsInfo message, final DraftsInfo newMessage) {
        // Only the fields listed here are copied; others on newMessage, such as its user id, keep
        // their own values.
        newMessage.setTitle(message.getTitle());
        newMessage.setContent(message.getContent());
        newMessage.setMaunsType(message.getMaunsType());

        newMessage.setOrgId(message.getOrgId());
        newMessage.setOrgName(message.getOrgName());
        newMessage.setImgList(message.getImgList());
        newMessage.setPub(message.getPub());
        newMessage.setCovers(message.getCovers());
        newMessage.setFilePath(message.getFilePath());

        newMessage.setCreateTime(message.getCreateTime());
        // The save is queued, so the copy appears in the database only after the executor runs it.
        final Runnable saveRunnable = () -> database.getMessageDao().save(new DraftsInfo[]{newMessage}
        );
        executor.diskIO().execute(saveRunnable);
    }

    public void loadDraft(long id, DraftCallback callback) {
        database.getMessageDao().getDraft(id, UserSession.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .doOnError((Consumer<Throwable>) throwable -> RxJavaPlugins.onError(throwable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<DraftsInfo>) draftsInfo -> {
                    // A null result is dropped, so the callback is not invoked in that case.
                    if (draftsInfo != null) {
                        callback.onLoaded(draftsInfo);
                    }
                }, (Consumer<Throwable>) throwable -> {
                    // Already reported through doOnError; a failed query is not retried.
                });
    }

    public void loadDrafts(DraftsListCallback callback) {
        // With only an onNext consumer, an error goes to RxJavaPlugins.onError; each emitted list
        // is handed to the callback on the main thread.
        database.getMessageDao().getDrafts(UserSession.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<List<DraftsInfo>>) list -> callback.onLoaded(list));
    }

    public interface DraftCallback {
        void onLoaded(DraftsInfo drafsInfo);
    }

    public interface DraftsListCallback {
        void onLoaded(List<DraftsInfo> list);
    }
}
