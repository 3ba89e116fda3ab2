/*
 * Binds a list of bookmarked hadith details into RecyclerView rows, styling each row from the
 * "SettingPref" shared preferences and filling in the chapter title after a background lookup.
 * onCreateViewHolder inflates the row and, on its first call, fetches the AppConfig instance into
 * transformer. onBindViewHolder loads fonts and settings, sets the hadith number and text, and
 * attaches the click listener. It then starts a ChapterLoaderTask on an I/O thread, and
 * TitleConsumer writes the task's result into the row title on the main thread. The task reads
 * this adapter's context and transformer, so the title is only set once a holder has been created,
 * which RecyclerView does before any bind.
 */
package app.core.ui.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlador.shahialbukhariurduv2.R;

import app.core.ViewIds;
import app.config.AppConfig;
import app.core.data.model.Details;
import app.core.ui.listeners.ErrorLogger;
import app.ui.adapter.FontViewHolder;
import app.ui.adapter.SettingClickListener;
import app.core.util.AppConstants;
import app.core.util.SettingObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import h.n.c.g_2;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Ref;

import java.util.List;

/**
 * RecyclerView adapter for bookmark screen
 */
public final class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * ChapterLoaderTask stores this context as the database factory's context before each chapter
     * lookup.
     */
    public final Context context;
    public final List<Details> details;
    /**
     * Called with the bound Details and its adapter position when a row is tapped; the bind step
     * hands it to SettingClickListener.
     */
    public final Function2<Details, Integer, Unit> clickListener;
    /**
     * Filled lazily in onCreateViewHolder and read by ChapterLoaderTask on a background thread;
     * while it is still null, the loaded chapter's name becomes null and TitleConsumer leaves the
     * title untouched.
     */
    public AppConfig transformer;

    /**
     * @param context       used to access the database
     * @param detailsList   bookmarks details
     * @param clickListener item click listener
     */
    public BookmarkAdapter(Context context, List<Details> detailsList, Function2<? super Details, ? super Integer, Unit> clickListener) {
        super();
        // Every argument is required: a null one ends construction with an exception before any
        // field is set.
        if (context == null) {
            g_2.a("context");
            throw null;
        }
        if (detailsList == null) {
            g_2.a("detailsList");
            throw null;
        }
        if (clickListener == null) {
            g_2.a("clickListener");
            throw null;
        }
        this.context = context;
        this.details = detailsList;
        // The listener is only ever invoked with a Details and an Integer, so narrowing its
        // wildcard type by an unchecked cast does not change what it receives.
        this.clickListener = (Function2<Details, Integer, Unit>) clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            g_2.a("holder");
            throw null;
        }

        // onCreateViewHolder only creates FontViewHolder instances, so this cast holds for every
        // holder RecyclerView passes back here.
        FontViewHolder fontHolder = (FontViewHolder) holder;
        // position must lie in 0..details.size()-1, the range getItemCount reports; a null entry
        // in the list ends the bind with an exception.
        final Details data = this.details.get(position);
        final Function2<Details, Integer, Unit> clickListener = this.clickListener;

        if (data == null) {
            g_2.a("data");
            throw null;
        }
        if (clickListener == null) {
            g_2.a("clickListener");
            throw null;
        }

        // The three bundled typefaces are loaded from the app's assets on every bind and kept on
        // the holder, so the style switch below can pick one of them.
        View itemView = fontHolder.itemView;
        g_2.a(itemView, "itemView");
        Context context = itemView.getContext();
        AssetManager assets = context != null ? context.getAssets() : null;
        AppConstants.companionObject.getMehrFontPath();

        Typeface createFromAsset = Typeface.createFromAsset(assets, "fonts/mehr_nastaliq.ttf");
        g_2.a(createFromAsset, "Typeface.createFromAsset…tants.FONT_MEHR_NASTALIQ)");
        fontHolder.mehrNastaliqTypeface = createFromAsset;
        View itemView2 = fontHolder.itemView;
        g_2.a(itemView2, "itemView");
        Context context2 = itemView2.getContext();
        AssetManager assets2 = context2 != null ? context2.getAssets() : null;
        AppConstants.companionObject.getPencilFontPath();

        Typeface createFromAsset2 = Typeface.createFromAsset(assets2, "fonts/pencil_nafees.ttf");
        g_2.a(createFromAsset2, "Typeface.createFromAsset…tants.FONT_PENCIL_NAFEES)");
        fontHolder.pencilNafeesTypeface = createFromAsset2;
        View itemView3 = fontHolder.itemView;
        g_2.a(itemView3, "itemView");
        Context context3 = itemView3.getContext();
        AssetManager assets3 = context3 != null ? context3.getAssets() : null;
        AppConstants.companionObject.getIslamicFontPath();

        Typeface createFromAsset3 = Typeface.createFromAsset(assets3, "fonts/IslamicFontnew.ttf");
        g_2.a(createFromAsset3, "Typeface.createFromAsset…s, AppConstants.FONT_XYZ)");
        fontHolder.islamicFontTypeface = createFromAsset3;

        View itemView4 = fontHolder.itemView;
        g_2.a(itemView4, "itemView");
        // The row's own context opens the settings preferences; if it is missing, the bind stops
        // with an exception here.
        Context context4 = itemView4.getContext();

        if (context4 == null) {
            g_2.a();
            throw null;
        }

        AppConstants.companionObject.getSettingsPrefName();
        // Settings come from the private "SettingPref" file, the same file the chapter adapter
        // reads, so both lists follow one set of user choices.
        SharedPreferences preferences = context4.getSharedPreferences("SettingPref", Context.MODE_PRIVATE);
        g_2.a(preferences, "context!!.getSharedPrefe…ts.PREF_NAME_SETTINGS, 0)");

        SharedPreferences.Editor editor = preferences.edit();
        g_2.a(editor, "preferences.edit()");

        AppConstants.companionObject.getHadithOfTheDayKey();
        boolean hadithOfTheDay = preferences.getBoolean("key_hadith_of_the_day", false);
        AppConstants.companionObject.getFontSizeKey();
        // key_font_size is added to the holder's base sizes below, and it defaults to 0 so rows
        // keep their base size when nothing was saved.
        int fontSize = preferences.getInt("key_font_size", 0);
        // A fresh SettingObject is built on each bind, so a changed preference shows up the next
        // time a row is bound.
        fontHolder.item = new SettingObject(hadithOfTheDay, fontSize);

        SettingObject styleSettings = fontHolder.item;
        if (styleSettings == null) {
            g_2.b("settingObj");
            throw null;
        }
        AppConstants.companionObject.getFontStyleKey();
        Typeface typeface;
        // 1, 2 and 3 select the Mehr Nastaliq, Pencil Nafees and Islamic typefaces. Any other stored
        // value falls back to Mehr Nastaliq, the same as the default 1.
        switch (preferences.getInt("key_font_style", 1)) {
            case 1:
                typeface = fontHolder.mehrNastaliqTypeface;
                if (typeface == null) {
                    g_2.b("tfMehar");
                    throw null;
                }
                break;
            case 2:
                typeface = fontHolder.pencilNafeesTypeface;
                if (typeface == null) {
                    g_2.b("tfPencilNafees");
                    throw null;
                }
                break;
            case 3:
                typeface = fontHolder.islamicFontTypeface;
                if (typeface == null) {
                    g_2.b("tfIslamic");
                    throw null;
                }
                break;
            default:
                typeface = fontHolder.mehrNastaliqTypeface;
                if (typeface == null) {
                    g_2.b("tfMehar");
                    throw null;
                }
                break;
        }
        styleSettings.typeface = typeface;
        SettingObject alignmentSettings = fontHolder.item;
        if (alignmentSettings == null) {
            g_2.b("settingObj");
            throw null;
        }
        AppConstants.companionObject.getTextAlignmentKey();
        // Alignment (default 3) and line spacing (default 1.0) are stored on the same settings
        // object as the typeface.
        alignmentSettings.textAlignment = preferences.getInt("key_text_alignment", 3);

        SettingObject spacingSettings = fontHolder.item;
        if (spacingSettings == null) {
            g_2.b("settingObj");
            throw null;
        }
        AppConstants.companionObject.getLineSpacingKey();
        spacingSettings.lineSpacing = preferences.getFloat("key_line_spacing", 1.0f);

        // Title, hadith number and details all take titleSize plus the stored offset; for example,
        // a titleSize of 18 with key_font_size 2 gives 20. All three then get the chosen typeface.
        // Each step re-reads fontHolder.item, and a null there ends the bind with an exception
        // before the later views are styled.
        TextView textView = fontHolder.itemView.findViewById(ViewIds.txtTitle);
        int i = fontHolder.titleSize;
        SettingObject titleSettings = fontHolder.item;
        if (titleSettings != null) {
            textView.setTextSize(2, i + titleSettings.fontSize);
            TextView textView2 = fontHolder.itemView.findViewById(ViewIds.txtHadithNumber);
            int i2 = fontHolder.titleSize;
            SettingObject numberSettings = fontHolder.item;
            if (numberSettings != null) {
                textView2.setTextSize(2, i2 + numberSettings.fontSize);
                TextView textView3 = fontHolder.itemView.findViewById(ViewIds.txtDetails);
                int i3 = fontHolder.titleSize;
                SettingObject detailsSettings = fontHolder.item;
                if (detailsSettings != null) {
                    textView3.setTextSize(2, i3 + detailsSettings.fontSize);
                    TextView titleView = fontHolder.itemView.findViewById(ViewIds.txtTitle);
                    g_2.a(titleView, "itemView.txtTitle");
                    SettingObject settingObject = fontHolder.item;
                    if (settingObject != null) {
                        titleView.setTypeface(settingObject.typeface);
                        TextView numberView = fontHolder.itemView.findViewById(ViewIds.txtHadithNumber);
                        g_2.a(numberView, "itemView.txtHadithNumber");
                        SettingObject settingObject2 = fontHolder.item;
                        if (settingObject2 != null) {
                            numberView.setTypeface(settingObject2.typeface);
                            TextView detailsView = fontHolder.itemView.findViewById(ViewIds.txtDetails);
                            g_2.a(detailsView, "itemView.txtDetails");
                            SettingObject settingObject3 = fontHolder.item;
                            if (settingObject3 != null) {
                                detailsView.setTypeface(settingObject3.typeface);
                            } else {
                                g_2.b("settingObj");
                                throw null;
                            }
                        } else {
                            g_2.b("settingObj");
                            throw null;
                        }
                    } else {
                        g_2.b("settingObj");
                        throw null;
                    }
                } else {
                    g_2.b("settingObj");
                    throw null;
                }
            } else {
                g_2.b("settingObj");
                throw null;
            }
        } else {
            g_2.b("settingObj");
            throw null;
        }

        TextView hadithNumberView = fontHolder.itemView.findViewById(ViewIds.txtHadithNumber);
        g_2.a(hadithNumberView, "itemView.txtHadithNumber");
        // The displayed number is detailId + 1, so a detail with detailId 0 shows the label
        // resource followed by 1.
        hadithNumberView.setText(fontHolder.context.getString(R.string.txtChapterHadeesNo) + (data.detailId + 1));

        TextView detailTextView = fontHolder.itemView.findViewById(ViewIds.txtDetails);
        g_2.a(detailTextView, "itemView.txtDetails");
        detailTextView.setText(data.detailText);

        // The position is captured at bind time, so a tap reports the position the row had when it
        // was last bound.
        fontHolder.itemView.setOnClickListener(new SettingClickListener(clickListener, data, position));

        // chapterId comes from the same list entry as data and is the key ChapterLoaderTask looks
        // up.
        int chapterId = this.details.get(position).chapterId;

        // The loader task fills this box with the chapter it finds. In the chain below, the lookup
        // runs on the io scheduler and TitleConsumer runs on the Android main thread, where views
        // may be touched. An exception in the lookup, such as from a null chapter, goes to
        // ErrorLogger instead of the title.
        Ref.ObjectRef ref = new Ref.ObjectRef();

        // load the chapter asynchronously, then show its title
        Observable.fromCallable(new ChapterLoaderTask(this, ref, chapterId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TitleConsumer(fontHolder), ErrorLogger.INSTANCE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            g_2.a("parent");
            throw null;
        }

        // The AppConfig instance is fetched once per adapter, when the first row is created, and
        // every later ChapterLoaderTask reuses it.
        if (transformer == null) {
            transformer = AppConfig.getInstance();
        }

        // Inflating with attachToRoot false lets RecyclerView add the row itself, while the parent
        // is still used to resolve the row's layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bookmark_list, parent, false);
        g_2.a(view, "view");

        Context context = parent.getContext();
        g_2.a(context, "parent.context");

        // The holder receives the parent's context; onBindViewHolder takes the hadith number label
        // from fontHolder.context.
        return new FontViewHolder(view, context);
    }

    @Override
    public int getItemCount() {
        // The row count follows the caller's list, which the adapter holds by reference, so edits
        // to that list appear only after the adapter is notified.
        return this.details.size();
    }
}
