/*
 * Looks the chapter up by id and runs its name through the activity's text formatter. It stores
 * the result both in the shared ref and as the return value, so the caller can read it from ref
 * after the callable has run.
 */
package app.core.ui.listeners

import app.core.data.DatabaseFactory
import app.core.data.dao.ChapterDaoImpl
import app.core.data.model.Chapter
import com.evlador.shahialbukhariurduv2.ui.activitys.BookmarkDetailActivity
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref

/**
 * Reads one chapter, its name passed through the activity's store, and keeps it in ref.
 */
class ChapterLoader(
    private val activity: BookmarkDetailActivity,
    private val ref: Ref.ObjectRef<Chapter>,
    private val chapterId: Int
) : Callable<Chapter> {

    override fun call(): Chapter {
        val dao = DatabaseFactory.InstanceHolder.instance.database.chapterDao() as ChapterDaoImpl
        ref.element = dao.findById(chapterId)
        // If getTextFormatter returns null, the ?. chain yields null and the chapter's name is set
        // to null.
        ref.element.name = BookmarkDetailActivity.getTextFormatter(activity)?.getDecryptedValue(ref.element.name)
        return ref.element
    }
}
