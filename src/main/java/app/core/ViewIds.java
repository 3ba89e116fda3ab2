/*
 * Copies the generated R.id values into constants of one class, so code such as ReferencesConsumer
 * finds views through ViewIds instead of through R directly. Each field holds exactly the id of
 * its R.id namesake, and screens and rows that use it must inflate layouts containing those ids or
 * findViewById returns null.
 */
package app.core;

import com.evlador.shahialbukhariurduv2.R;

/**
 * The view ids that the screens and list rows look up.
 */
public final class ViewIds {
    public static final int btnReportIssue = R.id.btnReportIssue;
    public static final int btnShare = R.id.btnShare;
    public static final int drawerLayout = R.id.drawerLayout;
    public static final int navigationView = R.id.navigationView;
    public static final int toolbar = R.id.toolbar;
    public static final int txtDetails = R.id.txtDetails;
    public static final int txtHadeesRef1 = R.id.txtHadeesRef1;
    public static final int txtHadeesRef2 = R.id.txtHadeesRef2;
    public static final int txtHadeesRef3 = R.id.txtHadeesRef3;
    public static final int txtHadeesRef4 = R.id.txtHadeesRef4;
    public static final int txtHadeesRefHeading = R.id.txtHadeesRefHeading;
    public static final int txtHadithNumber = R.id.txtHadithNumber;
    public static final int txtTitle = R.id.txtTitle;
    public static final int txtTotalHadithIndex = R.id.txtTotalHadithIndex;
    public static final int viewPager = R.id.viewPager;

    /**
     * Private and empty, so the class is never instantiated and only its static ids are used.
     */
    private ViewIds() {
    }
}
