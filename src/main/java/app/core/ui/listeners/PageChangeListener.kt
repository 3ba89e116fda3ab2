/*
 * On each page change it records the position and ticks the bookmark box when that row's flag is
 * non-zero. The position must index activity.details, or the lookup throws.
 */
package app.core.ui.listeners

import androidx.viewpager.widget.ViewPager
import com.evlador.shahialbukhariurduv2.ui.activitys.DetailActivity

/**
 * Keeps currentPosition and the bookmark box in step with the page shown.
 */
class PageChangeListener(private val activity: DetailActivity) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        activity.currentPosition = position
        DetailActivity.getBookmarkBox(activity).isChecked = activity.details[position].bookmarked != 0
    }
}
