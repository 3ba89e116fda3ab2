/*
 * Borrows the DAO's shared update statement, binds the flag to the first placeholder and the id to
 * the second, and runs it inside its own transaction. It returns the number of rows changed, which
 * is 0 when no detail has that id.
 */
package app.core.ui.listeners

import app.core.data.DatabaseFactory
import app.core.data.dao.DetailDaoImpl
import com.evlador.shahialbukhariurduv2.ui.activitys.DetailActivity
import java.util.concurrent.Callable

/**
 * Runs DetailDaoImpl's UPDATE statement with (bookmarked, detailId) and returns the rows changed.
 */
class BookmarkSaveTask(
    private val activity: DetailActivity,
    private val bookmarked: Int,
    private val detailId: Int
) : Callable<Int> {

    override fun call(): Int {
        val database = DatabaseFactory.InstanceHolder.instance.database
        val update = (database.detailDao() as DetailDaoImpl).updateBookmarkStatement
        // This throws when called inside a suspending transaction, so the blocking transaction
        // below never nests in one.
        database.assertNotSuspendingTransaction()
        val statement = update.acquire()
        statement.bindLong(1, bookmarked.toLong())
        statement.bindLong(2, detailId.toLong())
        database.beginTransaction()
        try {
            val rows = statement.executeUpdateDelete()
            // Marking success before endTransaction makes the write commit; if an exception skips
            // this line, endTransaction rolls the write back.
            database.setTransactionSuccessful()
            return rows
        } finally {
            // The finally block always ends the transaction and returns the statement to update,
            // even when the write throws.
            database.endTransaction()
            update.release(statement)
        }
    }
}
