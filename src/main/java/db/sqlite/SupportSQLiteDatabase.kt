/*
 * Declares the database contract that callers program against: metadata properties, transaction
 * control, raw and parameterized SQL execution, compiled SupportSQLiteStatement objects, and
 * queries returning Android Cursors. Queries can be passed as plain strings, as strings with bind
 * arguments, or as SupportSQLiteQuery objects that bind their own arguments, optionally with a
 * CancellationSignal. Of the members shown, execExtendedSQL and supportsWriteAheadLogging carry
 * default bodies: the first throws and the second returns false. Every other member must be
 * supplied by an implementation.
 */
package db.sqlite

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.util.Pair
import androidx.annotation.RequiresApi
import java.io.Closeable
import java.util.Locale

interface SupportSQLiteDatabase : Closeable {

    val version: Int

    val pageSize: Long

    val maximumSize: Long

    val attachedDbs: List<Pair<String, String>>?

    val path: String?

    val isDatabaseIntegrityOk: Boolean

    val isDbLockedByCurrentThread: Boolean

    val isOpen: Boolean

    val isReadOnly: Boolean

    fun inTransaction(): Boolean

    fun needUpgrade(newVersion: Int): Boolean

    fun setLocale(locale: Locale)

    fun setMaxSqlCacheSize(cacheSize: Int)

    fun setMaximumSize(numBytes: Long): Long

    fun setPageSize(numBytes: Long)

    fun compileStatement(sql: String): SupportSQLiteStatement

    fun beginTransaction()

    fun beginTransactionNonExclusive()

    fun beginTransactionWithListener(transactionListener: SQLiteTransactionListener)

    fun beginTransactionWithListenerNonExclusive(transactionListener: SQLiteTransactionListener)

    fun endTransaction()

    fun setTransactionSuccessful()

    @Throws(SQLException::class)
    fun execSQL(sql: String)

    @Throws(SQLException::class)
    fun execSQL(sql: String, bindArgs: Array<Any?>)

    fun query(query: String): Cursor

    fun query(query: SupportSQLiteQuery): Cursor

    @Throws(SQLException::class)
    fun insert(table: String, conflictAlgorithm: Int, values: ContentValues): Long

    fun delete(table: String, whereClause: String?, whereArgs: Array<Any?>?): Int

    fun update(table: String, conflictAlgorithm: Int, values: ContentValues, whereClause: String?, whereArgs: Array<Any?>?): Int

    // Unsupported unless an implementation overrides it.
    fun execExtendedSQL(sql: String, @SuppressLint("ArrayReturn") bindArgs: Array<Any?>?) {
        throw UnsupportedOperationException()
    }

    /**
     * Implementations that do not override this report no write-ahead logging support, whatever
     * enableWriteAheadLogging returns.
     */
    fun supportsWriteAheadLogging(): Boolean = false

    fun yieldIfContendedSafely(): Boolean

    fun yieldIfContendedSafely(sleepAfterYieldDelayMillis: Long): Boolean

    /**
     * Lint flags calls to this overload from code that can run below API 16; the same annotation
     * guards the members that follow.
     */
    @RequiresApi(api = 16)
    fun query(query: SupportSQLiteQuery, cancellationSignal: CancellationSignal?): Cursor

    fun setVersion(version: Int)

    @RequiresApi(api = 16)
    fun setForeignKeyConstraintsEnabled(enable: Boolean)

    @RequiresApi(api = 16)
    fun disableWriteAheadLogging()

    fun enableWriteAheadLogging(): Boolean

    @get:RequiresApi(api = 16)
    val isWriteAheadLoggingEnabled: Boolean

    fun query(query: String, bindArgs: Array<Any?>): Cursor

}
