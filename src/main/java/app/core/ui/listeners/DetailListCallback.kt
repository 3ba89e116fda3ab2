/*
 * Appends a received list of Details to the activity's details, then refreshes its bookmark state
 * and references.
 */
package app.core.ui.listeners

import app.core.data.model.Details
import com.evlador.shahialbukhariurduv2.ui.activitys.DetailActivity
import io.reactivex.functions.Consumer

class DetailListCallback(private val activity:DetailActivity): Consumer<Any?> {

    override fun accept(list: Any?) {
        for(item in list as ArrayList<Details>){
            activity.details.add(item)
        }

        activity.run {
            // Any nonzero bookmarked value counts as checked.
            cbBookmark.isChecked = details[currentPosition].bookmarked != 0
            loadReferences()
        }
    }

}
