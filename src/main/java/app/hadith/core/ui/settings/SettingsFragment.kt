/*
 * Drives a settings screen whose preview text reflects the stored font size, font style, alignment
 * and line spacing. initViews binds the widgets. onSettingsLoaded creates SettingsPrefs, applies
 * each stored value to the preview and its controls, then attaches the size, family and gravity
 * listeners, which receive this fragment. initData routes the notification toggle and both spacing
 * buttons back here, and their handlers write to settingsPreferences, so they rely on
 * onSettingsLoaded having run first.
 */
package app.hadith.core.ui.settings

import android.util.TypedValue
import android.view.Gravity
import android.widget.Button
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ToggleButton
import app.base.BaseFragment
import app.hadith.ui.FontFamilyListener
import app.hadith.ui.FontSizeListener
import app.hadith.ui.GravityListener
import app.prefs.SettingsPrefs
import com.evlador.shahialbukhariurduv2.R
import java.util.Locale

class SettingsFragment : BaseFragment(), CompoundButton.OnCheckedChangeListener {

    private lateinit var toggleButton: ToggleButton
    lateinit var txtFontSize: TextView
    lateinit var txtFontText: TextView
    private lateinit var sbFontSize: SeekBar
    private lateinit var rgFontStyle: RadioGroup
    private lateinit var rbFirst: RadioButton
    private lateinit var rbSecond: RadioButton
    private lateinit var rbThird: RadioButton
    private lateinit var rgTextAlign: RadioGroup
    private lateinit var btnLineSpacingNarrow: Button
    private lateinit var btnLineSpacingWide: Button
    private lateinit var txtLineSpacing: TextView

    lateinit var settingsPreferences: SettingsPrefs
    /**
     * Base size in sp; the stored font size and the seek bar progress are an offset added to it.
     */
    @JvmField val baseFontSize = 20
    /**
     * Line spacing multiplier shown and saved by this screen; the buttons stop stepping at 1.0 and
     * 2.0.
     */
    private var lineSpacing: Float = 1f


    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_settings
    }

    override fun initViews() {
        toggleButton = mView.findViewById<ToggleButton>(R.id.tbNotification)
        txtFontSize = mView.findViewById<TextView>(R.id.txtFontSize)
        txtFontText = mView.findViewById<TextView>(R.id.txtFontText)
        sbFontSize = mView.findViewById<SeekBar>(R.id.sbFontSize)
        rgFontStyle = mView.findViewById<RadioGroup>(R.id.rgFontStyle)

        rbFirst = mView.findViewById<RadioButton>(R.id.rbFirst)
        rbSecond = mView.findViewById<RadioButton>(R.id.rbSecond)
        rbThird = mView.findViewById<RadioButton>(R.id.rbThird)

        rgTextAlign = mView.findViewById<RadioGroup>(R.id.rgTextAlign)
        val leftAlignButton = mView.findViewById<RadioButton>(R.id.rbLeftAlign)
        val centerAlignButton = mView.findViewById<RadioButton>(R.id.rbCenterAlign)
        val rightAligButton = mView.findViewById<RadioButton>(R.id.rbRightAlign)

        btnLineSpacingNarrow = mView.findViewById<Button>(R.id.btnLineSpacingNarrow)
        btnLineSpacingWide = mView.findViewById<Button>(R.id.btnLineSpacingWide)
        txtLineSpacing =  mView.findViewById<TextView>(R.id.txtLineSpacing)


    }

    override fun onSettingsLoaded() {
        txtFontText.typeface = mehrTypeface
        rbFirst.typeface = mehrTypeface
        rbSecond.typeface = pencilTypeface
        rbThird.typeface = islamicTypeface

        settingsPreferences = SettingsPrefs(activity?.applicationContext)

        toggleButton.isChecked = settingsPreferences.isHadithOfTheDay

        sbFontSize.progress = settingsPreferences.fontSize

        // For example, a stored offset of 6 gives 26, used both as the preview size in sp and in
        // the label.
        val fontSize = baseFontSize + settingsPreferences.fontSize
        txtFontText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
        txtFontSize.text = String.format(resources.getString(R.string.txtFontSize),fontSize)

        // Styles 1 to 3 select the three typefaces, and any other value keeps the typeface set at
        // the top; the matching radio button is the child at index value minus one.
        when (settingsPreferences.fontStyle){
            1 -> txtFontText.typeface = mehrTypeface
            2 -> txtFontText.typeface = pencilTypeface
            3 -> txtFontText.typeface = islamicTypeface
        }

        (rgFontStyle.getChildAt(settingsPreferences.fontStyle - 1) as RadioButton).isChecked = true

        // 1 maps to END, 2 to CENTER and 3 to START, and the radio button checked next is the
        // child at value minus one, so the group's child order must follow this numbering.
        when (settingsPreferences.textAlignment){
            1 -> txtFontText.gravity = Gravity.END
            2 -> txtFontText.gravity = Gravity.CENTER
            3 -> txtFontText.gravity = Gravity.START
        }

        (rgTextAlign.getChildAt(settingsPreferences.textAlignment - 1) as RadioButton).isChecked = true

        // Locale.US keeps a decimal point in the text so toFloat can parse it, giving the stored
        // value rounded to one decimal, e.g. 1.46 becomes 1.5.
        lineSpacing = String.format(Locale.US, "%.1f", settingsPreferences.lineSpacing).toFloat()

        txtLineSpacing.text = lineSpacing.toString()

        // Adds a fixed 5dp converted to pixels and uses the unrounded stored multiplier.
        txtFontText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5F, resources.displayMetrics), settingsPreferences.lineSpacing)

        sbFontSize.setOnSeekBarChangeListener(FontSizeListener(this))

        rgFontStyle.setOnCheckedChangeListener(FontFamilyListener(this))

        rgTextAlign.setOnCheckedChangeListener(GravityListener(this))
    }

    override fun initData() {

        // The fragment itself handles the toggle and both button clicks.
        toggleButton.setOnCheckedChangeListener(this)

        btnLineSpacingNarrow.setOnClickListener(this)

        btnLineSpacingWide.setOnClickListener(this)

    }

    override fun onViewClicked(id: Int) {
        when (id) {
            R.id.btnLineSpacingNarrow -> {

                // Stops narrowing at the lower bound 1.0.
                if (lineSpacing == 1.0f)
                    return

                // Rounding to one decimal before subtracting 0.1 limits float drift over repeated
                // steps, e.g. 1.3 becomes 1.2.
                lineSpacing = String.format(Locale.US, "%.1f", lineSpacing).toFloat() - 0.1f
                // The label uses the default locale, unlike the Locale.US parsing above.
                txtLineSpacing.text = String.format("%.1f", lineSpacing)
                txtFontText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5F, resources.displayMetrics)
                    , lineSpacing)

            }
            R.id.btnLineSpacingWide -> {

                // Stops widening at the upper bound 2.0.
                if (lineSpacing == 2.0f)
                    return

                lineSpacing = String.format(Locale.US, "%.1f", lineSpacing).toFloat() + 0.1f
                txtLineSpacing.text = String.format("%.1f", lineSpacing)

                txtFontText.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5F, resources.displayMetrics)
                    , lineSpacing)
            }
            else -> {
                // Other ids leave without saving.
                return
            }
        }

        // Saved after either step, so the stored value follows every visible change.
        settingsPreferences.lineSpacing = lineSpacing

    }

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {

        // Writes the hadith-of-the-day key through the editor directly and commits it at once.
        settingsPreferences.editor.putBoolean("key_hadith_of_the_day", isChecked)
        settingsPreferences.editor.commit()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
