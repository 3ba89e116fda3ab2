/*
 * Receives the chapter that ChapterLoader returns. Setting txtHeading's text must happen on the
 * main thread, so the subscription has to deliver results there.
 */
package app.core.ui.listeners

import app.core.data.model.Chapter
import com.evlador.shahialbukhariurduv2.ui.activitys.BookmarkDetailActivity
import io.reactivex.functions.Consumer

/**
 * Puts the loaded chapter on the activity and its name in the toolbar's heading.
 */
class ChapterResultConsumer(private val activity: BookmarkDetailActivity) : Consumer<Chapter> {

    override fun accept(chapter: Chapter) {
        activity.chapters = chapter
        activity.txtHeading.text = chapter.name
    }
}
