/*
 * Reads every detail row whose chapterId matches the activity's chapter. Each row's text is
 * replaced in place with what the activity's store returns, and the same list is handed back. If
 * store is null, every text becomes null.
 */
package app.core.ui.listeners

import app.core.data.DatabaseFactory
import app.core.data.dao.DetailDaoImpl
import app.core.data.model.Details
import com.evlador.shahialbukhariurduv2.ui.activitys.DetailActivity
import java.util.concurrent.Callable

/**
 * Reads the details of the activity's chapter, each text passed through the activity's store.
 */
class DetailsLoader(private val activity: DetailActivity) : Callable<List<Details>> {

    override fun call(): List<Details> {
        val dao = DatabaseFactory.InstanceHolder.instance.database.detailDao() as DetailDaoImpl
        val details = dao.getByChapter(DetailActivity.getChapter(activity).chapterId)
        for (detail in details) {
            detail.detailText = activity.store?.getDecryptedValue(detail.detailText)
        }
        return details
    }
}
