/*
 * Binds a list of chapters to rows that show each chapter's name and hadith count, styled from the
 * saved reading settings. onCreateViewHolder inflates the row layout into a FontOptionViewHolder.
 * On each bind, onBindViewHolder loads three typefaces from assets and reads the settings from the
 * "SettingPref" preferences into a SettingObject stored on the holder. It then applies size and
 * typeface to the title and count views and attaches a click handler that carries the chapter and
 * its position. The adapter keeps the chapter list and callback it was given, not copies.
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

import app.core.ViewIds;
import app.core.data.model.Chapter;
import app.ui.adapter.FontOptionViewHolder;
import app.ui.adapter.OptionClickListener;
import app.core.util.AppConstants;
import app.core.util.SettingObject;

import com.evlador.shahialbukhariurduv2.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HadithListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called with the clicked chapter and its adapter position, through the OptionClickListener
     * set on each row.
     */
    public final Function2<Chapter, Integer, Unit> clickListener;
    public final List<Chapter> chapters;

    public HadithListAdapter(List<Chapter> chaptersList, Function2<? super Chapter, ? super Integer, Unit> clickListener) {
        super();
        this.chapters = chaptersList;
        // The unchecked cast only narrows the wildcard type parameters so the callback fits the
        // exact field type.
        this.clickListener = (Function2<Chapter, Integer, Unit>) clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
        View rowView = LayoutInflater.from(view.getContext()).inflate(R.layout.row_hadith_list, view, false);
        return new FontOptionViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder view, int i) {
        FontOptionViewHolder fontOption = (FontOptionViewHolder) view;
        // The position indexes the list directly, so the list must not change size without the
        // adapter being notified.
        Chapter chapter = (Chapter) chapters.get(i);
        Function2<Chapter, Integer, Unit> listener = this.clickListener;

        Context context = fontOption.itemView.getContext();
        AssetManager assets = context != null ? context.getAssets() : null;

        AppConstants.companionObject.getMehrFontPath();
        // The typefaces are created again from asset files on every bind, not once per holder.
        fontOption.mehrNastaliqTypeface = Typeface.createFromAsset(assets, "fonts/mehr_nastaliq.ttf");
        AppConstants.companionObject.getPencilFontPath();
        fontOption.pencilNafeesTypeface = Typeface.createFromAsset(assets, "fonts/pencil_nafees.ttf");
        AppConstants.companionObject.getIslamicFontPath();
        fontOption.islamicFontTypeface = Typeface.createFromAsset(assets, "fonts/IslamicFontnew.ttf");

        boolean hadithOfDay = false;
        int fontSize = 0;
        int fontStyle = 0;
        int lineSpacing = 0;

        SettingObject settingObj;
        AppConstants.companionObject.getSettingsPrefName();
        SharedPreferences prefs = context.getSharedPreferences("SettingPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        //get current values
        AppConstants.companionObject.getHadithOfTheDayKey();
        // A missing key leaves the flag false and the size offset 0.
        hadithOfDay = prefs.getBoolean("key_hadith_of_the_day", hadithOfDay);
        AppConstants.companionObject.getFontSizeKey();
        fontSize = prefs.getInt("key_font_size", fontSize);

        fontOption.item = (settingObj = new SettingObject(hadithOfDay, fontSize));

        AppConstants.companionObject.getFontStyleKey();
        // An unset style defaults to 1, which selects Mehr Nastaliq below.
        fontStyle = prefs.getInt("key_font_style", 1);

        Typeface font = null;

        switch (fontStyle) {

            case 1:
                //Mehr Nastaliq
                font = fontOption.mehrNastaliqTypeface;
                break;

            case 2:
                //Pencil Nafees
                font = fontOption.pencilNafeesTypeface;
                break;

            case 3:
                //Islamic font
                font = fontOption.islamicFontTypeface;
                break;

            // Any other stored value, such as 0 or 4, falls back to Mehr Nastaliq; font is still
            // null on arriving here, so the check always passes.
            default:
                if (font == null) {
                    font = fontOption.mehrNastaliqTypeface;
                }

        }

        // settingObj and fontOption.item are the same object, so this sets the typeface read at
        // the end of the method.
        settingObj.typeface = font;

        AppConstants.companionObject.getTextAlignmentKey();
        // Alignment defaults to 3 and line spacing to 1.0f (0 + 1); both are stored on the item
        // but not applied to the views here.
        fontOption.item.textAlignment = prefs.getInt("key_text_alignment", 3);

        AppConstants.companionObject.getLineSpacingKey();
        fontOption.item.lineSpacing = prefs.getFloat("key_line_spacing", (float)(lineSpacing + 1));

        // sizes are given in sp
        TextView titleView = (TextView) fontOption.itemView.findViewById(ViewIds.txtTitle);
        // Unit 2 is scaled pixels. The saved size is added as an offset to the holder's base
        // sizes, so a base of 18 with an offset of 2 gives 20sp.
        titleView.setTextSize(2, fontOption.titleSize + fontOption.item.fontSize);
        TextView countView = (TextView) fontOption.itemView.findViewById(ViewIds.txtTotalHadithIndex);
        countView.setTextSize(2, fontOption.subtitleSize + fontOption.item.fontSize);

        titleView.setTypeface(fontOption.item.typeface);
        countView.setTypeface(fontOption.item.typeface);

        titleView.setText(chapter.name);
        // The count text wraps the localized label and the count in parentheses.
        countView.setText("(" + fontOption.itemView.getContext().getString(R.string.txtHadeesNo) + chapter.hadeesCount + ")");
        // The listener, chapter and position are fixed at bind time, so the handler stays valid
        // only until the row is rebound.
        fontOption.itemView.setOnClickListener(new OptionClickListener(listener, chapter, i));
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return this.chapters.size();
    }
}
