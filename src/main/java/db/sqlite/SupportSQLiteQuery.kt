/*
 * Describes a query as SQL text plus an argument count, with bindTo writing its arguments into a
 * given SupportSQLiteProgram.
 */
package db.sqlite

interface SupportSQLiteQuery {
    val sql: String

    val argCount: Int

    fun bindTo(statement: SupportSQLiteProgram)
}
