/*
 * Implements DraftsDao on a RoomDatabase. Two adapters hold the insert-or-replace and delete-by-id
 * statements and bind a DraftsInfo into them, and every write runs inside its own transaction. The
 * reads bind their arguments when called but run the query only when the returned Maybe or Single
 * is subscribed. Each row is mapped back through __entityCursorConverter, and topics go through
 * TopicBeanTypeConverter in both directions as one string column.
 */
package com.dravator.ydrm.dao.db.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravator.ydrm.dao.model.work.DraftsInfo;
import com.dravator.ydrm.dao.model.work.converter.TopicBeanTypeConverter;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DraftsDaoImpl implements DraftsDao {
  // The database that every statement and transaction runs on.
  private final RoomDatabase __db;

  // Binds one DraftsInfo into the 15-column INSERT OR REPLACE; insert and save both use it.
  private final EntityInsertionAdapter<DraftsInfo> __insertionAdapterOfDraftsInfo;

  // Binds only the id into the delete statement; delete uses it.
  private final EntityDeletionOrUpdateAdapter<DraftsInfo> __deletionAdapterOfDraftsInfo;

  public DraftsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDraftsInfo = new EntityInsertionAdapter<DraftsInfo>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 15 below, so changing one means
        // changing both. OR REPLACE removes any row with the same id before inserting, so saving a
        // draft again overwrites it.
        return "INSERT OR REPLACE INTO `draft` (`id`,`userId`,`origin`,`maunsType`,`orgId`,`orgName`,`imgList`,`pub`,`filePath`,`covers`,`title`,`content`,`createTime`,`describe`,`relativeTopic`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftsInfo value) {
        // The id is bound as given, with no nullif as in notify_sort, so the caller chooses the
        // key: two drafts that both have id 0 end up as one row.
        stmt.bindLong(1, value.getId());
        // Nullable text columns bind NULL for null. origin, maunsType, pub and createTime are
        // primitives and always bind a number.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getOrigin());
        stmt.bindLong(4, value.getMaunsType());
        if (value.getOrgId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrgId());
        }
        if (value.getOrgName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrgName());
        }
        if (value.getImgList() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImgList());
        }
        stmt.bindLong(8, value.getPub());
        if (value.getFilePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFilePath());
        }
        if (value.getCovers() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCovers());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getContent());
        }
        stmt.bindLong(13, value.getCreateTime());
        if (value.getDescribe() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescribe());
        }
        // relativeTopic is serialized to one string. When the converter yields null, the column
        // stores NULL and is read back through toList(null).
        final String _tmp = TopicBeanTypeConverter.toString(value.getRelativeTopic());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
      }
    };
    this.__deletionAdapterOfDraftsInfo = new EntityDeletionOrUpdateAdapter<DraftsInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `draft` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DraftsInfo value) {
        // Only the id is bound, so a draft whose other fields differ from the stored row still
        // deletes that row.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(final DraftsInfo draft) {
    // Room's guard against calling this blocking method from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDraftsInfo.insert(draft);
      // The transaction is marked successful only after the write. If the write throws,
      // endTransaction in finally rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All drafts go in one transaction: one failing write rolls the whole array back, and an empty
  // array writes nothing.
  @Override
  public void save(final DraftsInfo[] drafts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDraftsInfo.insert(drafts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle returns the number of deleted rows, which is dropped here, so a missing draft raises no
  // error.
  @Override
  public void delete(final DraftsInfo draft) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDraftsInfo.handle(draft);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is bound once here and reused on every subscription, so each subscription runs
  // the query afresh.
  @Override
  public Maybe<DraftsInfo> getDraft(final long id, final String userId) {
    final String _sql = "SELECT * FROM draft WHERE id = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    // A null userId binds NULL, and "userId = NULL" is never true in SQL, so the Maybe then
    // completes empty.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // room-rxjava2 is not in the build: Maybe.fromCallable completes empty on a null result, as
    // RxRoom's Maybe does.
    return Maybe.fromCallable(new Callable<DraftsInfo>() {
      @Override
      public DraftsInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // At most one row is read: the first match for the id and user.
          return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to Room only when this callable is garbage collected,
        // which lets the source be subscribed again while the callable lives.
        _statement.release();
      }
    });
  }

  // Newest first; a user with no drafts gets an empty list, never an error.
  @Override
  public Single<List<DraftsInfo>> getDrafts(final String userId) {
    final String _sql = "SELECT * FROM draft WHERE userId = ? ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return Single.fromCallable(new Callable<List<DraftsInfo>>() {
      @Override
      public List<DraftsInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front to the number of rows.
          final List<DraftsInfo> _result = new ArrayList<DraftsInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Column indexes are looked up by name on every call, which means once per row; a missing column
  // throws IllegalArgumentException. NULL text comes back as null, while NULL in a numeric column
  // reads as 0.
  private DraftsInfo __entityCursorConverter(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
    final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
    final int _cursorIndexOfMaunsType = CursorUtil.getColumnIndexOrThrow(_cursor, "maunsType");
    final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
    final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "orgName");
    final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
    final int _cursorIndexOfPub = CursorUtil.getColumnIndexOrThrow(_cursor, "pub");
    final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
    final int _cursorIndexOfCovers = CursorUtil.getColumnIndexOrThrow(_cursor, "covers");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
    final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
    final int _cursorIndexOfRelativeTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeTopic");
    final DraftsInfo _item = new DraftsInfo();
    _item.setId(_cursor.getLong(_cursorIndexOfId));
    _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
    _item.setOrigin(_cursor.getInt(_cursorIndexOfOrigin));
    _item.setMaunsType(_cursor.getInt(_cursorIndexOfMaunsType));
    _item.setOrgId(_cursor.isNull(_cursorIndexOfOrgId) ? null : _cursor.getString(_cursorIndexOfOrgId));
    _item.setOrgName(_cursor.isNull(_cursorIndexOfOrgName) ? null : _cursor.getString(_cursorIndexOfOrgName));
    _item.setImgList(_cursor.isNull(_cursorIndexOfImgList) ? null : _cursor.getString(_cursorIndexOfImgList));
    _item.setPub(_cursor.getInt(_cursorIndexOfPub));
    _item.setFilePath(_cursor.isNull(_cursorIndexOfFilePath) ? null : _cursor.getString(_cursorIndexOfFilePath));
    _item.setCovers(_cursor.isNull(_cursorIndexOfCovers) ? null : _cursor.getString(_cursorIndexOfCovers));
    _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
    _item.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
    _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
    _item.setDescribe(_cursor.isNull(_cursorIndexOfDescribe) ? null : _cursor.getString(_cursorIndexOfDescribe));
    // A NULL column passes null to toList, so whatever toList returns for null becomes the draft's
    // topics.
    _item.setRelativeTopic(TopicBeanTypeConverter.toList(_cursor.isNull(_cursorIndexOfRelativeTopic) ? null : _cursor.getString(_cursorIndexOfRelativeTopic)));
    return _item;
  }

  // The list is empty because TopicBeanTypeConverter is called statically, so no converter
  // instance has to be supplied to the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
