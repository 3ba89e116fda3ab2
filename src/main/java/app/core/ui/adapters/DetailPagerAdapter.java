/*
 * Supplies a view pager with one HadithDetailFragment per entry in the details list, paired by
 * index with the references list, and titles each page with a fixed prefix plus a hadith number.
 */
package app.core.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.core.data.model.Details;
import app.core.data.model.References;
import app.core.util.AppConstants;
import app.hadith.ui.HadithDetailFragment;
import app.text.StringBuilders;

import h.n.c.g_2;

import java.util.ArrayList;

/**
 * Adapter class for the view pager holding hadeeses
 */
public final class DetailPagerAdapter extends FragmentStatePagerAdapter {

    public final ArrayList<Details> details;
    public final ArrayList<References> references;

    public DetailPagerAdapter(FragmentManager fragmentManager, ArrayList<Details> listDataDetail, ArrayList<References> referencesList) {
        super(fragmentManager);

        if (fragmentManager == null) {
            g_2.a("fragmentManager");
            throw null;
        }
        if (listDataDetail == null) {
            g_2.a("listDataDetail");
            throw null;
        }
        if (referencesList == null) {
            g_2.a("referencesList");
            throw null;
        }

        // references needs at least as many entries as details, because getCount uses only the
        // details list.
        this.details = listDataDetail;
        this.references = referencesList;
    }

    @Override
    public int getItemPosition(Object object) {
        if (object != null) {
            // -2 is PagerAdapter's POSITION_NONE, so after notifyDataSetChanged every page is
            // rebuilt from the current lists.
            return -2;
        }
        g_2.a("object");
        throw null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        StringBuilder builder = StringBuilders.builderOf("حدیث نمبر ");
        int detailId = this.details.get(position).detailId;
        // The shown number is detailId plus the AppConstants offset.
        return builder.append(detailId + AppConstants.companionObject.getHadithNumberOffset()).toString();
    }

    /**
     * Page i shows details[i] with references[i].
     */
    @Override
    public Fragment getItem(int position) {
        return HadithDetailFragment.FACTORY.newInstance(this.details.get(position), this.references.get(position));
    }

    @Override
    public int getCount() {
        return this.details.size();
    }
}
