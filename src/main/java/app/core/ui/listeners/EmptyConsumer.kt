/*
 * A single shared object that accepts any value, null included.
 */
package app.core.ui.listeners

import io.reactivex.functions.Consumer

/**
 * Takes a result and does nothing with it.
 */
object EmptyConsumer : Consumer<Any?> {

    override fun accept(result: Any?) {
    }
}
