/*
 * Used as an Rx error consumer. The exception goes to java.util.logging with activity.TAG as the
 * message text rather than as a logger name, and nothing is rethrown.
 */
package app.core.ui.listeners

import com.evlador.shahialbukhariurduv2.ui.activitys.DetailActivity
import io.reactivex.functions.Consumer
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Logs a failed bookmark write with its trace at WARNING level under the activity's tag and drops
 * the error.
 */
class ActivityErrorLogger(private val activity: DetailActivity) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Logger.getAnonymousLogger().log(Level.WARNING, activity.TAG, throwable)
    }
}
