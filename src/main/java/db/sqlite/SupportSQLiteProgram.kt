package db.sqlite

import java.io.Closeable

/**
 * A compiled SQL program whose arguments a query binds; closed when done.
 */
interface SupportSQLiteProgram : Closeable
