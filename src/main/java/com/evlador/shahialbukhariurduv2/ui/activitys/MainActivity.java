/*
 * Main screen built around a navigation drawer whose items swap fragments into the rlDetailView
 * container, show dialogs, or start outside activities for the app store, sharing, licences and a
 * browser. onCreate loads the drawer layout, installs the toolbar, wires the drawer through
 * setupDrawer, shows the chapter list on a first launch and then gives DatabaseFactory the
 * application context. Views are fetched through getCachedView, which remembers findViewById
 * results in viewCache. Each drawer item closes the drawer before acting. Fragment switches use
 * replace without a back stack, so only the newest fragment sits in the container.
 */
package com.evlador.shahialbukhariurduv2.ui.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.evlador.shahialbukhariurduv2.R;
import app.core.ViewIds;
import app.core.data.DatabaseFactory;
import app.hadith.ui.AboutFragment;
import app.hadith.ui.BookmarkFragment;
import app.hadith.ui.ChapterFragment;
import app.hadith.core.ui.settings.SettingsFragment;
import app.hadith.ui.IntroductionFragment;
import com.google.android.material.navigation.NavigationView;
import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.util.Colors;

import h.n.c.g_2;

import java.util.HashMap;

public final class MainActivity extends AppCompatActivity {

    /**
     * Maps a view id to the view found for it. getCachedView creates it on first use and nothing
     * clears it, so its entries hold only while the content view set in onCreate stays in place.
     */
    public HashMap viewCache;

    /**
     * Adds a new about fragment under the tag AboutusFragment, then replaces the container's
     * contents with that same instance in a second transaction. Both commits are asynchronous and
     * are applied in order.
     */
    public final void showAboutFragment() {
        AboutFragment.Companion companion = AboutFragment.Companion;
        AboutFragment fragment = companion.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        AboutFragment.Companion.getTag();
        transaction.add(R.id.rlDetailView, fragment, "AboutusFragment");
        transaction.commit();
        transaction = getSupportFragmentManager().beginTransaction();
        g_2.a(transaction, "supportFragmentManager.beginTransaction()");
        transaction.replace(R.id.rlDetailView, fragment);
        transaction.commit();
    }

    /**
     * Shows the str_disclaimer_detail text with a single Ok button whose listener does nothing, so
     * pressing it only closes the dialog.
     */
    public final void showDisclaimerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Disclaimer");

        String message = getString(R.string.str_disclaimer_detail);
        builder.setMessage(message);
        DismissListener listener = DismissListener.INSTANCE;

        builder.setPositiveButton("Ok", listener);
        Dialog dialog = builder.create();
        g_2.a(dialog, "builder.create()");
        dialog.show();
    }

    /**
     * Builds the open-source licences screen from a LibsBuilder and starts the class held in
     * builder.ownLibsActivityClass.
     */
    public final void showLicencesActivity() {
        LibsBuilder builder = new LibsBuilder();
        // These flags, along with the title and style set below, travel to the licences screen
        // inside the builder itself.
        builder.autoDetect = true;
        builder.showLicense = true;
        String title = "Open Source";
        builder.showVersion = true;
        builder.activityTitle = title;
        Libs.ActivityStyle libraryStyle = Libs.ActivityStyle.LIGHT_DARK_TOOLBAR;
        if (libraryStyle == null) {
            g_2.a("libraryStyle");
            throw null;
        }
        builder.activityStyle = libraryStyle;
        // The Intent targets builder.ownLibsActivityClass; if it is null, this does not return normally.
        Class clazz = builder.ownLibsActivityClass;

        if (clazz == null) {
            g_2.a("clazz");
            throw null;
        }

        boolean noFields;

        // A missing or empty builder.fields only logs a warning; the screen still opens.
        if (builder.fields != null && builder.fields.length != 0) {
            noFields = false;
        } else {
            noFields = true;
        }

        if (noFields) {
            String type = "AboutLibraries";
            StringBuilder sb = new StringBuilder();

            sb.append("Have you missed to call withFields(R.string.class.getFields())? - autoDetect won't work - https://github.com/mikepenz/AboutLibraries/wiki/HOWTO:-Fragment");


            Log.w(type, sb.toString());
        }

        Activity activity = this;
        Intent intent = new Intent(activity, clazz);
        // The whole builder goes in as the data extra. Theme, title, colour and style are also
        // added under their own keys, and title, colour and style are added only when they are
        // non-null.
        intent.putExtra("data", builder);
        intent.putExtra("ABOUT_LIBRARIES_THEME", builder.activityTheme);
        title = builder.activityTitle;
        if (title != null) {
            intent.putExtra("ABOUT_LIBRARIES_TITLE", title);
        }

        Colors color = builder.activityColor;
        if (color != null) {
            intent.putExtra("ABOUT_COLOR", color);
        }

        Libs.ActivityStyle style = builder.activityStyle;
        if (style != null) {
            intent.putExtra("ABOUT_LIBRARIES_STYLE", style.name());
        }

        // FLAG_ACTIVITY_NEW_TASK starts the licences screen in the task chosen by its affinity,
        // not necessarily on this activity's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * setMessage puts the message into the dialog whether or not its message view has been built.
     */
    public final void showRemoveAdsDialog() {
        String str = "AlertDialog.Builder(this).create()";

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        g_2.a(dialog, str);

        String title = "Donate & Remove Ads";
        dialog.setTitle(title);

        String msg = "Please donate and remove ads and help us to develop more informative Islamic Applications for Muslim ummah.";
        dialog.setMessage(msg);

        String title1 = "Cancel";

        DialogButtonListener listener = DialogButtonListener.CANCEL_LISTENER;

        // Cancel goes on the positive button and Remove Ads on the negative one. Both listeners
        // return without acting, so either press only dismisses the dialog.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, title1, listener);

        String removeAdsTitle = "Remove Ads";


        DialogButtonListener removeAdsListener = DialogButtonListener.REMOVE_ADS_LISTENER;

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, removeAdsTitle, removeAdsListener);

        dialog.show();



    }

    /**
     * setContentView must come first, because getCachedView looks views up in that layout. The
     * toolbar is passed to setSupportActionBar before setupDrawer builds the toggle on the same toolbar.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_view);
        new ProgressBar(this);
        // ViewIds.toolbar must name a Toolbar inside drawer_view, or this cast throws
        // ClassCastException.
        Toolbar toolbar = (Toolbar) getCachedView(ViewIds.toolbar);

        setSupportActionBar(toolbar);

        setupDrawer();



        // A recreated activity keeps the screen that its fragment manager restored.
        if (savedInstanceState == null) {
            showChaptersFragment();
        }

        // Stores the application context rather than this activity, so DatabaseFactory does not
        // hold on to the activity. Reading InstanceHolder.instance runs InstanceHolder's static initialisation if
        // it has not run yet.
        DatabaseFactory.appContext = getApplicationContext();
        DatabaseFactory database = DatabaseFactory.InstanceHolder.instance;
    }

    /**
     * Sets the item listener on the navigation view, then builds the drawer toggle bound to the
     * drawer layout and toolbar. It registers the toggle as a drawer listener and syncs its icon
     * with the drawer's current state.
     */
    public final void setupDrawer() {
        NavigationView view = (NavigationView) getCachedView(ViewIds.navigationView);
        view.setNavigationItemSelectedListener((new NavigationView.OnNavigationItemSelectedListener() {
            // Every handled item first closes all drawers and then acts; if the drawer layout is
            // null, the handler ends by throwing. It always returns true, so the item shows as
            // selected. An id outside the switch does nothing.
            public final boolean onNavigationItemSelected(MenuItem menuItem) {
                if (menuItem == null) {
                    g_2.a("menuItem");
                    throw null;
                }

                DrawerLayout drawerLayout = null;

                switch (menuItem.getItemId()) {
                    case R.id.item_about_us:
                        drawerLayout = (DrawerLayout) getCachedView(ViewIds.drawerLayout);

                        if (drawerLayout != null) {
                            drawerLayout.closeDrawers();
                        } else {
                            g_2.a();
                            throw null;
                        }
                        showAboutFragment();
                        break;
                    case R.id.item_bookmarks:
                        drawerLayout = (DrawerLayout) getCachedView(ViewIds.drawerLayout);

                        if (drawerLayout != null) {
                            drawerLayout.closeDrawers();
                        } else {
                            g_2.a();
                            throw null;
                        }
                        showBookmarksFragment();
                        break;
                    case R.id.item_chapters:
                        drawerLayout = (DrawerLayout) getCachedView(ViewIds.drawerLayout);

                        if (drawerLayout != null) {
                            drawerLayout.closeDrawers();
                        } else {
                            g_2.a();
                            throw null;
                        }
                        showChaptersFragment();
                        break;
                    case R.id.item_copyrights_licence:
                        drawerLayout = (DrawerLayout) getCachedView(ViewIds.drawerLayout);

                        if (drawerLayout != null) {
                            drawerLayout.closeDrawers();
                        } else {
                            g_2.a();
                            throw null;
                        }
                        showLicencesActivity();
                        break;
                    case R.id.item_disclaimer:
                        drawerLayout = (DrawerLayout) getCachedView(ViewIds.drawerLayout);

                        if (drawerLayout != null) {
                            drawerLayout.closeDrawers();
                        } else {
                            g_2.a();
                            throw null;
                        }
                        showDisclaimerDialog();
                        break;
                    case R.id.item_download_offline:
                        drawerLayout = (DrawerLayout) getCachedView(ViewIds.drawerLayout);

                        if (drawerLayout != null) {
                            drawerLayout.closeDrawers();
                        } else {
                            g_2.a();
                            throw null;
                        }
                        // The offline-download item only closes the drawer.
                        break;
                    case R.id.item_intro:
                        drawerLayout = (DrawerLayout) getCachedView(ViewIds.drawerLayout);

                        if (drawerLayout != null) {
                            drawerLayout.closeDrawers();
                        } else {
                            g_2.a();
                            throw null;
                        }
                        showIntroFragment();
                        break;
                    case R.id.item_more_apps:
                        drawerLayout = (DrawerLayout) getCachedView(ViewIds.drawerLayout);

                        if (drawerLayout != null) {
                            drawerLayout.closeDrawers();
                        } else {
                            g_2.a();
                            throw null;
                        }
                        openMoreApps();
                        break;
                    case R.id.item_rate_us:
                        drawerLayout = (DrawerLayout) getCachedView(ViewIds.drawerLayout);

                        if (drawerLayout != null) {
                            drawerLayout.closeDrawers();
                        } else {
                            g_2.a();
                            throw null;
                        }

                        // Tries the app store's market details URI for this package first. If no
                        // app can handle it, the ActivityNotFoundException leads to the same
                        // details page on the store's https site, built from the same package
                        // name.
                        Activity activity = (Activity) MainActivity.this;

                        String packageName = activity.getPackageName();

                        try {
                            String action = "android.intent.action.VIEW";

                            StringBuilder sb = new StringBuilder();
                            sb.append("market://details?id=");
                            sb.append(packageName);
                            Intent marketIntent = new Intent(action, Uri.parse(sb.toString()));
                            activity.startActivity(marketIntent);
                        } catch (ActivityNotFoundException exception) {
                            StringBuilder webUrl = new StringBuilder();
                            webUrl.append("https://play.google.com/store/apps/details?id=");
                            webUrl.append(packageName);

                            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(webUrl.toString())));
                        }

                        break;
                    case R.id.item_remove_ads:
                        drawerLayout = (DrawerLayout) getCachedView(ViewIds.drawerLayout);

                        if (drawerLayout != null) {
                            drawerLayout.closeDrawers();
                        } else {
                            g_2.a();
                            throw null;
                        }
                        showRemoveAdsDialog();
                        break;
                    case R.id.item_settings:
                        drawerLayout = (DrawerLayout) getCachedView(ViewIds.drawerLayout);

                        if (drawerLayout != null) {
                            drawerLayout.closeDrawers();
                        } else {
                            g_2.a();
                            throw null;
                        }
                        showSettingsFragment();
                        break;
                    case R.id.item_share_app:
                        drawerLayout = (DrawerLayout) getCachedView(ViewIds.drawerLayout);

                        if (drawerLayout != null) {
                            drawerLayout.closeDrawers();
                        } else {
                            g_2.a();
                            throw null;
                        }
                        shareApp();
                        break;
                    case R.id.item_website:
                        drawerLayout = (DrawerLayout) getCachedView(ViewIds.drawerLayout);

                        if (drawerLayout != null) {
                            drawerLayout.closeDrawers();
                        } else {
                            g_2.a();
                            throw null;
                        }
                        openWebsite();
                }
                return true;
            }
        }));
        // The opened and closed callbacks reject a null view and otherwise keep the toggle's
        // default handling, which updates the toolbar icon.
        ActionBarDrawerToggle toggle = (new ActionBarDrawerToggle(this, (DrawerLayout) this.getCachedView(ViewIds.drawerLayout), (Toolbar) this.getCachedView(ViewIds.toolbar), R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                if (drawerView == null) {
                    g_2.a("drawerView");
                    throw null;
                }

                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (drawerView == null) {
                    g_2.a("drawerView");
                    throw null;
                }

                super.onDrawerClosed(drawerView);
            }
        });

        DrawerLayout drawerLayout = ((DrawerLayout) this.getCachedView(ViewIds.drawerLayout));
        if (drawerLayout == null) {
            g_2.a();
            throw null;
        }

        drawerLayout.addDrawerListener(toggle);

        // Called after registering the listener so the icon matches whether the drawer is open
        // right now, for example after a restore with the drawer left open.
        toggle.syncState();



    }

    /**
     * Replaces whatever is in rlDetailView with a new bookmarks fragment. Nothing is added to the
     * back stack, so Back leaves this screen rather than returning to the previous fragment.
     * commit is applied asynchronously.
     */
    public final void showBookmarksFragment() {
        BookmarkFragment fragment = new BookmarkFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        g_2.a(transaction, "supportFragmentManager.beginTransaction()");
        transaction.replace(R.id.rlDetailView, fragment);
        transaction.commit();
    }

    /**
     * Same replace pattern as showBookmarksFragment, with a new introduction fragment.
     */
    public final void showIntroFragment() {
        IntroductionFragment fragment = new IntroductionFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        g_2.a(transaction, "supportFragmentManager.beginTransaction()");
        transaction.replace(R.id.rlDetailView, fragment);
        transaction.commit();
    }

    /**
     * Same replace pattern; onCreate calls this only when there is no saved state, so a restored
     * activity keeps its restored fragment.
     */
    public final void showChaptersFragment() {
        ChapterFragment fragment = new ChapterFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        g_2.a(transaction, "supportFragmentManager.beginTransaction()");
        transaction.replace(R.id.rlDetailView, fragment);
        transaction.commit();
    }

    public final void openMoreApps() {
        String action = "android.intent.action.VIEW";

        // The market URI searches the store by publisher name, and the fallback below runs the
        // same query on the store's website.
        String marketSearch = "market://search?q=pub:Sample Publisher";
        Uri uri = Uri.parse(marketSearch);

        Intent intent = new Intent(action, uri);
        // Without an app store, the store's web page shows the publisher's apps.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            startActivity(new Intent(action, Uri.parse("https://play.google.com/store/search?q=pub:Sample Publisher")));
        }
    }

    /**
     * Same replace pattern, with a new settings fragment.
     */
    public final void showSettingsFragment() {
        SettingsFragment fragment = new SettingsFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        g_2.a(transaction, "supportFragmentManager.beginTransaction()");
        transaction.replace(R.id.rlDetailView, fragment);
        transaction.commit();
    }

    /**
     * Sends plain text with the app title as the subject and the store page for this package as
     * the body. createChooser makes the system show an app picker every time, titled with
     * txt_share_title.
     */
    public final void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        String appTitle = getString(R.string.txt_app_title);

        intent.putExtra(Intent.EXTRA_SUBJECT, appTitle);

        StringBuilder shareMessage = new StringBuilder();

        shareMessage.append("https://play.google.com/store/apps/details?id=");
        shareMessage.append(getPackageName());
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage.toString());
        startActivity(Intent.createChooser(intent, getString(R.string.txt_share_title)));
    }

    /**
     * The Intent is first limited to one browser package. If that package cannot handle it, the
     * ActivityNotFoundException branch clears the package so any app that handles the http URI can
     * open it. FLAG_ACTIVITY_NEW_TASK stays set on both attempts.
     */
    public final void openWebsite() {
        String action = "android.intent.action.VIEW";

        String website = "http://publisher.example/";

        Uri uri = Uri.parse(website);
        Intent intent = new Intent(action, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            // Chrome is not installed: let the system pick a browser.
            intent.setPackage((String) null);
            startActivity(intent);
        }
    }

    /**
     * Returns the view for id from viewCache and calls findViewById only on a miss. A null result
     * is stored as well, but because get then returns null, the next call looks it up again, so a
     * view added to the layout later is still found.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
