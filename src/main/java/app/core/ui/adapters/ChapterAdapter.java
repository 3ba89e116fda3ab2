/*
 * Binds chapters into RecyclerView rows that show each chapter's name and its hadith count, styled
 * from the same "SettingPref" preferences the bookmark list reads. onCreateViewHolder inflates
 * row_mein_list into a FontItemViewHolder. onBindViewHolder loads the three bundled typefaces and
 * builds a SettingObject from the stored size, style, alignment and spacing. It then applies size
 * and typeface to both text views, sets their text, and attaches ItemClickListener with the
 * chapter and its position. All data comes from the list passed to the constructor, and unlike the
 * bookmark list, nothing is loaded in the background.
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
import app.core.data.model.Chapter;
import app.ui.adapter.FontItemViewHolder;
import app.ui.adapter.ItemClickListener;
import app.core.util.AppConstants;
import app.core.util.SettingObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import h.n.c.g_2;

import java.util.List;

/**
 * RecyclerView adapter for chapters screen
 */
public final class ChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<Chapter> chapters;
    /**
     * Invoked through ItemClickListener with the tapped Chapter and its adapter position.
     */
    public final Function2<Chapter, Integer, Unit> clickListener;

    /**
     * @param chaptersList  chapters to show
     * @param clickListener item click listener
     */
    public ChapterAdapter(List<Chapter> chaptersList, Function2<? super Chapter, ? super Integer, Unit> clickListener) {
        super();
        // A null list or listener ends construction with an exception before any field is set.
        if (chaptersList == null) {
            g_2.a("chaptersList");
            throw null;
        }
        if (clickListener == null) {
            g_2.a("clickListener");
            throw null;
        }
        this.chapters = chaptersList;
        // The listener only ever receives a Chapter and an Integer, so narrowing its wildcard type
        // by an unchecked cast does not change what it is given.
        this.clickListener = (Function2<Chapter, Integer, Unit>) clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            g_2.a("holder");
            throw null;
        }

        // onCreateViewHolder only creates FontItemViewHolder instances, so this cast holds for
        // every holder bound here.
        FontItemViewHolder fontHolder = (FontItemViewHolder) holder;
        // position must be within 0..chapters.size()-1, as reported by getItemCount; a null
        // chapter stops the bind with an exception.
        Chapter data = this.chapters.get(position);
        Function2<Chapter, Integer, Unit> clickListener = this.clickListener;

        if (data == null) {
            g_2.a("data");
            throw null;
        }
        if (clickListener == null) {
            g_2.a("clickListener");
            throw null;
        }

        // The three typefaces are loaded from assets on every bind and kept on the holder for the
        // style switch below.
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
        Context context4 = itemView4.getContext();

        // Without a context there are no preferences to read, so the bind stops with an exception
        // here.
        if (context4 == null) {
            g_2.a();
            throw null;
        }

        AppConstants.companionObject.getSettingsPrefName();
        SharedPreferences preferences = context4.getSharedPreferences("SettingPref", Context.MODE_PRIVATE);
        g_2.a(preferences, "context!!.getSharedPrefe…ts.PREF_NAME_SETTINGS, 0)");

        SharedPreferences.Editor editor = preferences.edit();
        g_2.a(editor, "preferences.edit()");

        AppConstants.companionObject.getHadithOfTheDayKey();
        boolean hadithOfTheDay = preferences.getBoolean("key_hadith_of_the_day", false);
        AppConstants.companionObject.getFontSizeKey();
        // The stored size offset, 0 when unset, is added to both the title size and the subtitle
        // size below.
        int fontSize = preferences.getInt("key_font_size", 0);
        // A new SettingObject on each bind means preference changes appear the next time a row is
        // bound.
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
        // Alignment defaults to 3 and line spacing to 1.0 when nothing has been saved.
        alignmentSettings.textAlignment = preferences.getInt("key_text_alignment", 3);

        SettingObject spacingSettings = fontHolder.item;
        if (spacingSettings == null) {
            g_2.b("settingObj");
            throw null;
        }
        AppConstants.companionObject.getLineSpacingKey();
        spacingSettings.lineSpacing = preferences.getFloat("key_line_spacing", 1.0f);

        // The title size comes from titleSize and the count line's size from subtitleSize, each
        // plus the same stored offset; for example, a subtitleSize of 14 with offset 2 gives 16.
        // Both views then take the chosen typeface. Each step re-reads fontHolder.item, and a null
        // there stops the bind before the later views are styled.
        TextView textView = fontHolder.itemView.findViewById(ViewIds.txtTitle);
        int i = fontHolder.titleSize;
        SettingObject titleSettings = fontHolder.item;
        if (titleSettings != null) {
            textView.setTextSize(2, i + titleSettings.fontSize);
            TextView textView2 = fontHolder.itemView.findViewById(ViewIds.txtTotalHadithIndex);
            int i2 = fontHolder.subtitleSize;
            SettingObject indexSettings = fontHolder.item;
            if (indexSettings != null) {
                textView2.setTextSize(2, i2 + indexSettings.fontSize);
                TextView titleView = fontHolder.itemView.findViewById(ViewIds.txtTitle);
                g_2.a(titleView, "itemView.txtTitle");
                SettingObject settingObject = fontHolder.item;
                if (settingObject != null) {
                    titleView.setTypeface(settingObject.typeface);
                    TextView indexView = fontHolder.itemView.findViewById(ViewIds.txtTotalHadithIndex);
                    g_2.a(indexView, "itemView.txtTotalHadithIndex");
                    SettingObject settingObject2 = fontHolder.item;
                    if (settingObject2 != null) {
                        indexView.setTypeface(settingObject2.typeface);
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

        // The title shows the chapter name exactly as held in the list; unlike the bookmark rows,
        // no value passes through AppConfig here.
        View view = fontHolder.itemView.findViewById(ViewIds.txtTitle);
        g_2.a(view, "itemView.txtTitle");
        ((TextView) view).setText(data.name);

        // The count line wraps the label resource and hadeesCount in parentheses, so a count of 12
        // gives "(" + label + "12)".
        View listViewText = fontHolder.itemView.findViewById(ViewIds.txtTotalHadithIndex);
        g_2.a(listViewText, "itemView.txtTotalHadithIndex");
        View itemView5 = fontHolder.itemView;
        g_2.a(itemView5, "itemView");
        ((TextView) listViewText).setText("(" + itemView5.getContext().getString(R.string.txtTotalHadithes) + data.hadeesCount + ")");

        // The position is captured at bind time, so a tap reports the position the row had when it
        // was last bound.
        fontHolder.itemView.setOnClickListener(new ItemClickListener(clickListener, data, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            g_2.a("parent");
            throw null;
        }

        // With attachToRoot false, RecyclerView adds the row itself, while layout parameters are
        // still resolved against the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_mein_list, parent, false);
        g_2.a(view, "view");

        // The holder receives only the view; typefaces and settings are filled in at bind time.
        return new FontItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count follows the caller's list, held by reference, so edits to it appear only
        // after the adapter is notified.
        return this.chapters.size();
    }
}
