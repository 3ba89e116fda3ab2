/*
 * Receives the row from ReferenceLoader and stores it on the activity. It then fills the hadith
 * text from activity.details, not from the row, and fills the four reference views from the row.
 */
package app.core.ui.listeners

import android.widget.TextView
import app.core.ViewIds
import app.core.data.model.References
import app.core.util.AppConstants
import com.evlador.shahialbukhariurduv2.R
import com.evlador.shahialbukhariurduv2.ui.activitys.BookmarkDetailActivity
import io.reactivex.functions.Consumer

/**
 * Puts the loaded references on the activity and shows the hadith text with its reference lines
 * and international number (referenceId + 2564).
 */
class ReferencesConsumer(private val activity: BookmarkDetailActivity) : Consumer<References> {

    override fun accept(references: References) {
        activity.references = references
        activity.findViewById<TextView>(ViewIds.txtDetails).text = activity.details.detailText
        activity.findViewById<TextView>(ViewIds.txtHadeesRef1).text = references.reference
        activity.findViewById<TextView>(ViewIds.txtHadeesRef2).text = references.hadeesType
        activity.findViewById<TextView>(ViewIds.txtHadeesRef3).text = references.hadeesDetailReference
        // The Int sum is appended to the label as text. For example, referenceId 10 with the
        // offset of 2564 shows the label followed by 2574.
        activity.findViewById<TextView>(ViewIds.txtHadeesRef4).text =
            activity.getString(R.string.txt_international_hadith_number) + (references.referenceId + AppConstants.companionObject.hadithNumberOffset)
    }
}
