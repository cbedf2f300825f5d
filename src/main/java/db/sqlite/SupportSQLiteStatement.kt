/*
 * Compiled statement contract extending SupportSQLiteProgram with execution methods returning
 * nothing, a Long, an Int, or a single scalar.
 */
package db.sqlite

interface SupportSQLiteStatement : SupportSQLiteProgram {
    fun execute()

    fun executeInsert(): Long

    fun executeUpdateDelete(): Int

    fun simpleQueryForLong(): Long

    fun simpleQueryForString(): String?
}
