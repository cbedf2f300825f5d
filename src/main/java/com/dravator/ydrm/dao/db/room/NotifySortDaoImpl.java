/*
 * Implements NotifySortDao on a RoomDatabase: an insertion adapter writes MainMessageBean rows, a
 * shared statement clears the table, and getAll maps every row back into a bean. Writes run in
 * their own transaction, and the read runs only when the returned Single is subscribed.
 */
package com.dravator.ydrm.dao.db.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravator.ydrm.dao.model.response.main.MainMessageBean;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotifySortDaoImpl implements NotifySortDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MainMessageBean> __insertionAdapterOfMainMessageBean;

  // One DELETE statement reused across calls: acquire hands it out and release returns it for the
  // next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NotifySortDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMainMessageBean = new EntityInsertionAdapter<MainMessageBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the table assigns a new, increasing key.
        // Beans inserted with id 0 in list order A, B, C therefore get increasing ids, and ORDER
        // BY id returns A, B, C. OR ABORT makes the insert fail when a nonzero id is already in
        // the table.
        return "INSERT OR ABORT INTO `notify_sort` (`id`,`key`,`name`,`num`,`isSelect`,`_success`,`_responseCode`,`_response`,`msg`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainMessageBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getNum());
        // Booleans are stored as 1 or 0 and read back with != 0.
        stmt.bindLong(5, value.isSelect() ? 1 : 0);
        stmt.bindLong(6, value._success ? 1 : 0);
        stmt.bindLong(7, value._responseCode);
        if (value._response == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value._response);
        }
        if (value.msg == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.msg);
        }
        stmt.bindLong(10, value.status);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notify_sort";
        return _query;
      }
    };
  }

  // The whole list goes in one transaction, so a conflicting id aborts and rolls back every row.
  // Beans read back with their ids can be inserted again without conflict only after deleteAll.
  @Override
  public void insertAll(final List<MainMessageBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMainMessageBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so it is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Takes no arguments. Each subscription runs the query again, so the results reflect the table
  // at subscribe time, not at the time of this call.
  @Override
  public Single<List<MainMessageBean>> getAll() {
    final String _sql = "SELECT * FROM notify_sort ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // room-rxjava2 is not in the build: Single.fromCallable runs the query on subscription, as
    // RxRoom.createSingle does.
    return Single.fromCallable(new Callable<List<MainMessageBean>>() {
      @Override
      public List<MainMessageBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are found by name once per query; a missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
          final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "_success");
          final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "_responseCode");
          final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "_response");
          final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<MainMessageBean> _result = new ArrayList<MainMessageBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MainMessageBean _item = new MainMessageBean();
            // The id is read as an int although it was bound as a long.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setKey(_cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setNum(_cursor.getInt(_cursorIndexOfNum));
            _item.setSelect(_cursor.getInt(_cursorIndexOfIsSelect) != 0);
            _item._success = _cursor.getInt(_cursorIndexOfSuccess) != 0;
            _item._responseCode = _cursor.getInt(_cursorIndexOfResponseCode);
            _item._response = _cursor.isNull(_cursorIndexOfResponse) ? null : _cursor.getString(_cursorIndexOfResponse);
            _item.msg = _cursor.isNull(_cursorIndexOfMsg) ? null : _cursor.getString(_cursorIndexOfMsg);
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The zero-argument statement returns to Room's pool only when the callable is garbage
        // collected.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
