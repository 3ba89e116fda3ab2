package app.core.ui.listeners

import com.evlador.shahialbukhariurduv2.database.tables.Details
import com.evlador.shahialbukhariurduv2.ui.activitys.DetailActivity

class DetailListCallback<T>(private val activity:DetailActivity): g.a.h.b {

    override fun a(list: Any?) {
        for(item in list as ArrayList<Details>){
            activity.details.add(item)
        }

        // Details are appended first, so currentPosition must index into them; any nonzero
        // bookmark checks the box.
        activity.run {
            bookmarkBox.isChecked = details[currentPosition].bookmark != 0
            loadReferences()
        }
    }

}
