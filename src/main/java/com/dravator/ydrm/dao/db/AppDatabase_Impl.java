/*
 * Supplies the concrete Room database behind AppDatabase: it creates both tables, checks their
 * live schema against the expected columns, lazily builds the two DAOs and clears all data.
 * createOpenHelper wires a RoomOpenHelper delegate into the SQLite open helper, so Room calls
 * createAllTables on a new file, onValidateSchema after opening or migrating, and onOpen last. The
 * invalidation tracker watches the same two tables that clearAllTables empties.
 */
package com.dravator.ydrm.dao.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dravator.ydrm.dao.db.room.DraftsDao;
import com.dravator.ydrm.dao.db.room.DraftsDaoImpl;
import com.dravator.ydrm.dao.db.room.NotifySortDao;
import com.dravator.ydrm.dao.db.room.NotifySortDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a DAO built under the lock is fully visible to threads that read it on the
   * lock-free path.
   */
  private volatile NotifySortDao draftDao;

  private volatile DraftsDao messageDao;

  /**
   * Double-checked locking: the unsynchronized read serves the common case, and the second check
   * inside the lock stops two threads that both saw null from each building a DraftsDaoImpl.
   */
  @Override
  public DraftsDao getMessageDao() {
    if (messageDao != null) {
      return messageDao;
    } else {
      synchronized(this) {
        if(messageDao == null) {
          messageDao = new DraftsDaoImpl(this);
        }
        return messageDao;
      }
    }
  }

  @Override
  public NotifySortDao getDraftDao() {
    if (draftDao != null) {
      return draftDao;
    } else {
      synchronized(this) {
        if(draftDao == null) {
          draftDao = new NotifySortDaoImpl(this);
        }
        return draftDao;
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Must equal the version in AppDatabase's @Database annotation, because RoomOpenHelper
    // compares it with the file's version to choose between creating, migrating or a plain open.
    final int version = 3;
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(version) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This column list and its NOT NULL flags must match the notify_sort checks in
        // onValidateSchema exactly, or the next open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notify_sort` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `name` TEXT, `num` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL, `_success` INTEGER NOT NULL, `_responseCode` INTEGER NOT NULL, `_response` TEXT, `msg` TEXT, `status` INTEGER NOT NULL)");
        // The draft id is a plain primary key with no AUTOINCREMENT, so each row supplies its own
        // id and two drafts with the same id cannot coexist. describe and relativeTopic come last,
        // matching the columns the migrations append.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `draft` (`id` INTEGER NOT NULL, `userId` TEXT, `origin` INTEGER NOT NULL, `maunsType` INTEGER NOT NULL, `orgId` TEXT, `orgName` TEXT, `imgList` TEXT, `pub` INTEGER NOT NULL, `filePath` TEXT, `covers` TEXT, `title` TEXT, `content` TEXT, `createTime` INTEGER NOT NULL, `describe` TEXT, `relativeTopic` TEXT, PRIMARY KEY(`id`))");
        // Records the schema identity hash that RoomOpenHelper checks on later opens; IF NOT
        // EXISTS and INSERT OR REPLACE keep this single row current if the step runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '109584e3d94ef1b440afaf80f41fd292')");
      }

      // Runs when Room rebuilds the schema destructively: it drops only the two entity tables and
      // then notifies each registered callback.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `notify_sort`");
        _db.execSQL("DROP TABLE IF EXISTS `draft`");
        // mCallbacks is null when no callback was added on the builder, so each loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase and the invalidation tracker are set before user callbacks run, so a callback
      // that queries or observes tables finds the database ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops Room's FTS sync triggers before any migration runs.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Rebuilds the expected shape of each table and compares it with what TableInfo.read finds
      // in the file. The first mismatch returns false with an Expected/Found message, which
      // RoomOpenHelper turns into an IllegalStateException on open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsNotifySort = new HashMap<String, TableInfo.Column>(10);
        // The Column arguments are name, SQL type, not-null flag, primary-key position, default
        // value and origin. Here id is not null and first in the primary key, while position 0
        // marks a column outside the key.
        _columnsNotifySort.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifySort.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifySort.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifySort.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifySort.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifySort.put("_success", new TableInfo.Column("_success", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifySort.put("_responseCode", new TableInfo.Column("_responseCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifySort.put("_response", new TableInfo.Column("_response", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifySort.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifySort.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifySort = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifySort = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifySort = new TableInfo("notify_sort", _columnsNotifySort, _foreignKeysNotifySort, _indicesNotifySort);
        final TableInfo _existingNotifySort = TableInfo.read(_db, "notify_sort");
        // Any difference fails the check, such as a column added without a matching entry above,
        // or a type changed from TEXT to INTEGER.
        if (! _infoNotifySort.equals(_existingNotifySort)) {
          return new RoomOpenHelper.ValidationResult(false, "notify_sort(com.dravator.ydrm.dao.model.response.main.MainMessageBean).\n"
                  + " Expected:\n" + _infoNotifySort + "\n"
                  + " Found:\n" + _existingNotifySort);
        }
        final HashMap<String, TableInfo.Column> _columnsDraft = new HashMap<String, TableInfo.Column>(15);
        _columnsDraft.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("origin", new TableInfo.Column("origin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("maunsType", new TableInfo.Column("maunsType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("orgId", new TableInfo.Column("orgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("orgName", new TableInfo.Column("orgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("imgList", new TableInfo.Column("imgList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("pub", new TableInfo.Column("pub", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("covers", new TableInfo.Column("covers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The migrations add describe and relativeTopic as nullable TEXT with no default, which is
        // exactly what these two entries expect; a migration that added NOT NULL or a default
        // would fail this check.
        _columnsDraft.put("describe", new TableInfo.Column("describe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraft.put("relativeTopic", new TableInfo.Column("relativeTopic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraft = new TableInfo("draft", _columnsDraft, _foreignKeysDraft, _indicesDraft);
        final TableInfo _existingDraft = TableInfo.read(_db, "draft");
        if (! _infoDraft.equals(_existingDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "draft(com.dravator.ydrm.dao.model.work.DraftsInfo).\n"
                  + " Expected:\n" + _infoDraft + "\n"
                  + " Found:\n" + _existingDraft);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "109584e3d94ef1b440afaf80f41fd292", "09bbedd5c5175dbd59644995392b8945");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so a failure partway through leaves neither table
      // emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notify_sort`");
      _db.execSQL("DELETE FROM `draft`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits if setTransactionSuccessful ran and rolls back otherwise; the
      // cleanup below runs in both cases.
      super.endTransaction();
      // A full WAL checkpoint first moves pending pages into the main file so that VACUUM can
      // shrink it; the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so VACUUM is skipped while an outer
      // transaction is still open, for example when this method was called inside another
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Registers both tables for change tracking so that observers of either table are notified after
   * writes; the empty maps mean no shadow tables or views take part.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notify_sort","draft");
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, so Room can check
   * that those converters were given to the builder.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotifySortDao.class, NotifySortDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DraftsDao.class, DraftsDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty list, so Room applies no automatic migration for any pair of versions.
   */
  @Override
  public List<Migration> getAutoMigrations(@NonNull
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }
}
