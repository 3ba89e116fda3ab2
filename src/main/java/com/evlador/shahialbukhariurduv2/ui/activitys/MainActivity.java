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

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evlador.shahialbukhariurduv2.R;
import com.evlador.shahialbukhariurduv2.app.ViewIds;
import app.core.data.DatabaseFactory;
import app.hadith.ui.AboutFragment;
import app.hadith.ui.BookmarkFragment;
import app.hadith.ui.ChapterFragment;
import app.hadith.ui.FontSettingsFragment;
import app.hadith.ui.IntroductionFragment;
import com.google.android.material.navigation.NavigationView;

import e.b.k.m;
import e.b.k.n;
import e.l.a.s;

import f.e.a.c;

import h.n.c.g_2;

import java.util.HashMap;

/**
 * Single-activity host. Fragment screens all target R.id.rlDetailView; the other drawer items show
 * dialogs or start other apps.
 */
public final class MainActivity extends n {

    /**
     * id-to-View cache, created on first use by getCachedView.
     */
    public HashMap viewCache;

    public final void showAboutFragment() {
        AboutFragment.Companion companion = AboutFragment.companion;
        AboutFragment fragment = companion.newInstance();
        s transaction = p().a();
        AboutFragment.companion.getTag();
        transaction.a(R.id.rlDetailView, fragment, "AboutusFragment", 1);
        transaction.a();
        transaction = p().a();
        g_2.a(transaction, "supportFragmentManager.beginTransaction()");
        transaction.a(R.id.rlDetailView, fragment);
        transaction.a();
    }

    /**
     * Disclaimer dialog with one Ok button. Its handler is the shared DismissListener, whose
     * onClick does nothing.
     */
    public final void showDisclaimerDialog() {
        m.a builder = new m.a(this);
        builder.a.f = "Disclaimer";

        String message = getString(R.string.str_disclaimer_detail);
        AlertController.b params = builder.a;
        params.h = message;
        DismissListener listener = DismissListener.INSTANCE;

        params.i = "Ok";
        params.k = listener;
        Dialog dialog = builder.a();
        g_2.a(dialog, "builder.create()");
        dialog.show();
    }

    /**
     * Builds the open-source licences screen from builder c and starts the class held in
     * builder.F.
     */
    public final void showLicencesActivity() {
        c builder = new c();
        builder.e = true;
        builder.i = true;
        String title = "Open Source";
        builder.k = true;
        builder.A = title;
        f.e.a.b.a libraryStyle = f.e.a.b.a.LIGHT_DARK_TOOLBAR;
        if (libraryStyle == null) {
            g_2.a("libraryStyle");
            throw null;
        }
        builder.C = libraryStyle;
        // The Intent targets builder.F; if it is null, this does not return normally.
        Class clazz = builder.F;

        if (clazz == null) {
            g_2.a("clazz");
            throw null;
        }

        boolean noFields;

        // An empty builder.b only logs a warning; the screen still opens.
        if (builder.b.length != 0) {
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
        // The whole builder travels as the data extra. Title, color and style are added only when
        // non-null, and the style is sent by its enum name.
        intent.putExtra("data", builder);
        intent.putExtra("ABOUT_LIBRARIES_THEME", builder.z);
        title = builder.A;
        if (title != null) {
            intent.putExtra("ABOUT_LIBRARIES_TITLE", title);
        }

        f.e.a.o.a color = builder.B;
        if (color != null) {
            intent.putExtra("ABOUT_COLOR", color);
        }

        f.e.a.b.a style = builder.C;
        if (style != null) {
            intent.putExtra("ABOUT_LIBRARIES_STYLE", style.name());
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * The message goes into controller.f and also into the message TextView if it already exists,
     * so it shows whether or not that view has been built.
     */
    public final void showRemoveAdsDialog() {
        String str = "AlertDialog.Builder(this).create()";

        n activity = this;
        m dialog = new m.a(activity).a();
        g_2.a(dialog, str);

        String title = "Donate & Remove Ads";
        dialog.setTitle(title);

        AlertController controller = dialog.d;
        String msg = "Please donate and remove ads and help us to develop more informative Islamic Applications for Muslim ummah.";
        controller.f = msg;
        TextView messageView = controller.F;
        if (messageView != null) {
            messageView.setText(msg);
        }

        String title1 = "Cancel";

        DialogButtonListener listener = DialogButtonListener.CANCEL_LISTENER;

        // Cancel is on the positive button and Remove Ads on the negative one. Both listeners
        // return without acting.
        dialog.d.a(DialogInterface.BUTTON_POSITIVE, title1, listener, null, null);

        AlertController controller1 = dialog.d;
        String removeAdsTitle = "Remove Ads";


        DialogButtonListener removeAdsListener = DialogButtonListener.REMOVE_ADS_LISTENER;

        controller1.a(DialogInterface.BUTTON_NEGATIVE, removeAdsTitle, removeAdsListener, null, null);

        dialog.show();



    }

    /**
     * setContentView must come first, because getCachedView looks views up in that layout. The
     * toolbar is passed to a(...) before setupDrawer builds the toggle on the same toolbar.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_view);
        new ProgressBar(this);
        Toolbar toolbar = (Toolbar) getCachedView(ViewIds.toolbar);

        a(toolbar);

        setupDrawer();



        showChaptersFragment();

        // Stores the application context rather than this activity, so DatabaseFactory does not
        // hold on to the activity. Reading Holder.INSTANCE runs Holder's static initialisation if
        // it has not run yet.
        DatabaseFactory.context = getApplicationContext();
        DatabaseFactory database = DatabaseFactory.Holder.INSTANCE;
    }

    /**
     * Wires drawer item handling and the drawer toggle. Needs drawer_view already set as the
     * content view.
     */
    public final void setupDrawer() {
        NavigationView view = (NavigationView) getCachedView(ViewIds.navigationView);
        // Every listed item closes the drawer first and then acts. The handler returns true for
        // every id, including ids not listed.
        view.setNavigationItemSelectedListener((NavigationView.b) (new NavigationView.b() {
            public final boolean a(MenuItem menuItem) {
                if (menuItem == null) {
                    g_2.a("menuItem");
                    throw null;
                }

                DrawerLayout drawerLayout = null;

                switch (menuItem.getItemId()) {
                    case R.id.item_about_us:
                        drawerLayout = (DrawerLayout) getCachedView(ViewIds.drawerLayout);

                        // If the drawerLayout view is missing, the handler does not return
                        // normally rather than acting.
                        if (drawerLayout != null) {
                            drawerLayout.b();
                        } else {
                            g_2.a();
                            throw null;
                        }
                        showAboutFragment();
                        break;
                    case R.id.item_bookmarks:
                        drawerLayout = (DrawerLayout) getCachedView(ViewIds.drawerLayout);

                        if (drawerLayout != null) {
                            drawerLayout.b();
                        } else {
                            g_2.a();
                            throw null;
                        }
                        showBookmarksFragment();
                        break;
                    case R.id.item_chapters:
                        drawerLayout = (DrawerLayout) getCachedView(ViewIds.drawerLayout);

                        if (drawerLayout != null) {
                            drawerLayout.b();
                        } else {
                            g_2.a();
                            throw null;
                        }
                        showChaptersFragment();
                        break;
                    case R.id.item_copyrights_licence:
                        drawerLayout = (DrawerLayout) getCachedView(ViewIds.drawerLayout);

                        if (drawerLayout != null) {
                            drawerLayout.b();
                        } else {
                            g_2.a();
                            throw null;
                        }
                        showLicencesActivity();
                        break;
                    case R.id.item_disclaimer:
                        drawerLayout = (DrawerLayout) getCachedView(ViewIds.drawerLayout);

                        if (drawerLayout != null) {
                            drawerLayout.b();
                        } else {
                            g_2.a();
                            throw null;
                        }
                        showDisclaimerDialog();
                        break;
                    case R.id.item_download_offline:
                        drawerLayout = (DrawerLayout) getCachedView(ViewIds.drawerLayout);

                        if (drawerLayout != null) {
                            drawerLayout.b();
                        } else {
                            g_2.a();
                            throw null;
                        }
                        break;
                    case R.id.item_intro:
                        drawerLayout = (DrawerLayout) getCachedView(ViewIds.drawerLayout);

                        if (drawerLayout != null) {
                            drawerLayout.b();
                        } else {
                            g_2.a();
                            throw null;
                        }
                        showIntroFragment();
                        break;
                    case R.id.item_more_apps:
                        drawerLayout = (DrawerLayout) getCachedView(ViewIds.drawerLayout);

                        if (drawerLayout != null) {
                            drawerLayout.b();
                        } else {
                            g_2.a();
                            throw null;
                        }
                        openMoreApps();
                        break;
                    case R.id.item_rate_us:
                        drawerLayout = (DrawerLayout) getCachedView(ViewIds.drawerLayout);

                        if (drawerLayout != null) {
                            drawerLayout.b();
                        } else {
                            g_2.a();
                            throw null;
                        }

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
                            drawerLayout.b();
                        } else {
                            g_2.a();
                            throw null;
                        }
                        showRemoveAdsDialog();
                        break;
                    case R.id.item_settings:
                        drawerLayout = (DrawerLayout) getCachedView(ViewIds.drawerLayout);

                        if (drawerLayout != null) {
                            drawerLayout.b();
                        } else {
                            g_2.a();
                            throw null;
                        }
                        showSettingsFragment();
                        break;
                    case R.id.item_share_app:
                        drawerLayout = (DrawerLayout) getCachedView(ViewIds.drawerLayout);

                        if (drawerLayout != null) {
                            drawerLayout.b();
                        } else {
                            g_2.a();
                            throw null;
                        }
                        shareApp();
                        break;
                    case R.id.item_website:
                        drawerLayout = (DrawerLayout) getCachedView(ViewIds.drawerLayout);

                        if (drawerLayout != null) {
                            drawerLayout.b();
                        } else {
                            g_2.a();
                            throw null;
                        }
                        openWebsite();
                }
                return true;
            }
        }));
        // These overrides only reject a null drawerView before passing it to the superclass.
        e.b.k.c toggle = (new e.b.k.c(this, (DrawerLayout) this.getCachedView(ViewIds.drawerLayout), (Toolbar) this.getCachedView(ViewIds.toolbar), R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void a(View drawerView) {
                if (drawerView == null) {
                    g_2.a("drawerView");
                    throw null;
                }

                super.a(drawerView);
            }

            @Override
            public void b(View drawerView) {
                if (drawerView == null) {
                    g_2.a("drawerView");
                    throw null;
                }

                super.b(drawerView);
            }
        });

        DrawerLayout drawerLayout = ((DrawerLayout) this.getCachedView(ViewIds.drawerLayout));
        if (drawerLayout == null) {
            g_2.a();
            throw null;
        }

        // The toggle is registered with the drawer before its state is synced below.
        drawerLayout.a(toggle);

        toggle.a(toggle.b.e(8388611) ? 1.0F : 0.0F);
        if (toggle.e_4) {
            e.b.m.a.d_2 drawable = toggle.c;
            int res = toggle.b.e(8388611) ? toggle.g : toggle.f;
            // The warning is logged at most once, because toggle.i is set right after it.
            if (!toggle.i && !toggle.a.b()) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.i = true;
            }

            toggle.a.a(drawable, res);
        }



    }

    /**
     * Each show method builds a new fragment on every call; none is reused.
     */
    public final void showBookmarksFragment() {
        BookmarkFragment fragment = new BookmarkFragment();
        s transaction = p().a();
        g_2.a(transaction, "supportFragmentManager.beginTransaction()");
        transaction.a(R.id.rlDetailView, fragment);
        transaction.a();
    }

    public final void showIntroFragment() {
        IntroductionFragment fragment = new IntroductionFragment();
        s transaction = p().a();
        g_2.a(transaction, "supportFragmentManager.beginTransaction()");
        transaction.a(R.id.rlDetailView, fragment);
        transaction.a();
    }

    public final void showChaptersFragment() {
        ChapterFragment fragment = new ChapterFragment();
        s transaction = p().a();
        g_2.a(transaction, "supportFragmentManager.beginTransaction()");
        transaction.a(R.id.rlDetailView, fragment);
        transaction.a();
    }

    public final void openMoreApps() {
        String action = "android.intent.action.VIEW";

        String marketSearch = "market://search?q=pub:Sample Publisher";
        Uri uri = Uri.parse(marketSearch);

        Intent intent = new Intent(action, uri);
        startActivity(intent);
    }

    public final void showSettingsFragment() {
        FontSettingsFragment fragment = new FontSettingsFragment();
        s transaction = p().a();
        g_2.a(transaction, "supportFragmentManager.beginTransaction()");
        transaction.a(R.id.rlDetailView, fragment);
        transaction.a();
    }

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
     * Tries Chrome first through setPackage. The catch clears the package so any browser can open
     * the page.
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
     * Caches lookups per id. A null from findViewById is stored too, but it reads back as null, so
     * that id is searched again on every call.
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
