/*
 * Fetches the reference row by id and rewrites reference, hadeesType and hadeesDetailReference
 * through the activity's formatter. It stores the row in ref and also returns it for
 * ReferencesConsumer.
 */
package app.core.ui.listeners

import app.core.data.DatabaseFactory
import app.core.data.dao.ReferenceDaoImpl
import app.core.data.model.References
import com.evlador.shahialbukhariurduv2.ui.activitys.BookmarkDetailActivity
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref

/**
 * Reads one reference row, each line passed through the activity's store, and keeps it in ref.
 */
class ReferenceLoader(
    private val activity: BookmarkDetailActivity,
    private val ref: Ref.ObjectRef<References>,
    private val referenceId: Int
) : Callable<References> {

    override fun call(): References {
        val dao = DatabaseFactory.InstanceHolder.instance.database.referenceDao() as ReferenceDaoImpl
        ref.element = dao.findById(referenceId)
        // The formatter is fetched once and reused for all three fields. When it is null, all
        // three lines become null.
        val store = BookmarkDetailActivity.getTextFormatter(activity)
        ref.element.reference = store?.getDecryptedValue(ref.element.reference)
        ref.element.hadeesType = store?.getDecryptedValue(ref.element.hadeesType)
        ref.element.hadeesDetailReference = store?.getDecryptedValue(ref.element.hadeesDetailReference)
        return ref.element
    }
}
