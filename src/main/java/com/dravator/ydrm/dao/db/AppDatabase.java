/*
 * Keeps one shared Room database object for the two declared entities, built lazily under a lock
 * from whichever context first calls getInstance. Files at schema version 1 or 2 are upgraded by
 * adding one nullable TEXT column per step to the draft table. clearInstance sets the cached
 * reference to null, so the next getInstance builds a new object.
 */
package com.dravator.ydrm.dao.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dravator.ydrm.dao.db.room.DraftsDao;
import com.dravator.ydrm.dao.db.room.NotifySortDao;
import com.dravator.ydrm.dao.model.response.main.MainMessageBean;
import com.dravator.ydrm.dao.model.work.DraftsInfo;

@Database(
        entities = {MainMessageBean.class, DraftsInfo.class},
        version = 3)

public abstract class AppDatabase extends RoomDatabase {
    public abstract NotifySortDao getDraftDao();

    public abstract DraftsDao getMessageDao();

    private static String dbName = "app_catch_v1.db";

    public static void clearInstance() {
        instance = null;
    }

    private static AppDatabase instance;
    private static final Object lock = new Object();

    // The migrations are rebuilt on each call but used only when the instance is first built. A
    // version-1 file runs both steps in order, first 1 to 2 and then 2 to 3.
    public static AppDatabase getInstance(final Context context) {
        // 数据库版本迁移
        Migration MIGRATION_1_2 = new Migration(1, 2) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("ALTER TABLE draft  ADD COLUMN describe TEXT");
            }
        };

        Migration MIGRATION_2_3 = new Migration(2,3) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                database.execSQL("ALTER TABLE draft ADD COLUMN relativeTopic TEXT");
            }
        };

        synchronized (lock) {
            if (instance == null) {
                // Uses the application context so that the cached database does not keep the
                // caller's context alive.
                instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, dbName).addMigrations(MIGRATION_1_2, MIGRATION_2_3).build();
            }
            return instance;
        }
    }

    // When called on an object that is not the cached one, this closes the cached database instead
    // and leaves this object open; any exception is swallowed.
    @Override
    public void close() {
        try {
            if (instance == this) {
                super.close();
            } else if (instance != null) {
                instance.close();
            }
        } catch (Exception e) {

        }
    }
}
