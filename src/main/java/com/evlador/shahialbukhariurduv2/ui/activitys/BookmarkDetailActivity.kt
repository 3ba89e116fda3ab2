/*
 * Shows one bookmarked hadith passed in through the extras and lets the user share it as plain
 * text. handleExtras must assign details before onSettingsLoaded runs, because onSettingsLoaded
 * reads details.chapterId and details.referenceId. onSettingsLoaded styles the text views from the
 * loaded settings. It then starts two independent background loads, whose results go to
 * ChapterResultConsumer and ReferencesConsumer on the main thread. The share handler combines
 * details with the chapters and references fields, so it does nothing until both loads have
 * delivered.
 */
package com.evlador.shahialbukhariurduv2.ui.activitys

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.core.ViewIds
import app.base.BaseActivity
import app.core.data.DatabaseFactory
import app.core.data.model.Chapter
import app.core.data.model.Details
import app.core.data.model.References
import app.core.ui.listeners.ChapterLoader
import app.core.ui.listeners.ChapterResultConsumer
import app.core.ui.listeners.ErrorLogger
import app.core.ui.listeners.ReferenceLoader
import app.core.ui.listeners.ReferencesConsumer
import app.core.util.AppConstants
import com.evlador.shahialbukhariurduv2.R
import ads.loader.AdRequest
import com.google.android.gms.ads.AdView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

class BookmarkDetailActivity : BaseActivity() {
    /**
     * Added to the user's fontSize setting to give each text size in sp; for example, a fontSize
     * of 4 gives 20 + 4 = 24sp.
     */
    private val baseTextSize = 20
    /**
     * Assigned from the "details" parcelable in handleExtras; the non-null assertion there throws
     * if that extra is missing.
     */
    lateinit var details: Details
    lateinit var references: References
    lateinit var adView: AdView
    /**
     * Stays unassigned until the background chapter load delivers, which is why the share handler
     * checks isInitialized first.
     */
    lateinit var chapters: Chapter
    lateinit var toolbar: Toolbar
    lateinit var txtHeading: TextView
    companion object {
        /**
         * Gives static, Java-callable access to the activity's store.
         */
        @JvmStatic
        fun getTextFormatter(activity: BookmarkDetailActivity) = activity.store
    }

    override fun getLayoutResourceId() = R.layout.activity_bookmark_details

    override fun initData() {
        // The activity itself serves as the click listener for the share button.
        findViewById<ImageButton>(ViewIds.btnShare).setOnClickListener(this)
    }

    override fun initViews() {
        adView = findViewById(R.id.adView)
        // The factory gets the application context before its instance is touched on the next
        // line.
        DatabaseFactory.appContext = applicationContext
        DatabaseFactory.InstanceHolder.instance.database // initialises the database client
        AdRequest.Builder().build().apply {
            adView.loadAd(this)
        }
    }

    override fun onViewClicked(viewId: Int) {
        when (viewId) {
            R.id.btnShare -> {
                // Sharing waits for both loads, as reading chapters or references unassigned
                // throws UninitializedPropertyAccessException.
                if (!::chapters.isInitialized || !::references.isInitialized) return
                val i: Intent = Intent(Intent.ACTION_SEND)
                i.type = "text/plain"
                i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.txt_app_title))
                // the shared hadith number is the reference id offset by 2564
                i.putExtra(
                    Intent.EXTRA_TEXT, details.detailText + "\n\n" + chapters.name + "\n" +
                            references.reference + "\n" + references.hadeesType + "\n" + references.hadeesDetailReference + "\n" + getString(
                        R.string.txt_international_hadith_number
                    ) + (references.referenceId + AppConstants.companionObject.hadithNumberOffset)
                )
                // A chooser makes the system offer the list of target apps on every share.
                startActivity(Intent.createChooser(i, getString(R.string.txt_share_title)))
            }
        }
    }

    override fun handleExtras(argsBundle: Bundle) {
        details = argsBundle.getParcelable("details")!!

    }

    override fun onSettingsLoaded() {
        toolbar = findViewById(R.id.toolbar)
        txtHeading = toolbar.findViewById<View>(R.id.txtHeading) as TextView
        txtHeading.typeface = settings.typeface
        txtHeading.typeface = settings.typeface
        findViewById<TextView>(ViewIds.txtDetails).typeface = settings.typeface
        findViewById<TextView>(ViewIds.txtHadeesRefHeading).typeface = settings.typeface
        findViewById<TextView>(ViewIds.txtHadeesRef1).typeface = settings.typeface
        findViewById<TextView>(ViewIds.txtHadeesRef2).typeface = settings.typeface
        findViewById<TextView>(ViewIds.txtHadeesRef3).typeface = settings.typeface
        findViewById<TextView>(ViewIds.txtHadeesRef4).typeface = settings.typeface
        settings.apply {
            // Every text view gets the same size, recomputed from settings each time settings
            // load.
            findViewById<TextView>(ViewIds.txtDetails).textSize = (baseTextSize+fontSize).toFloat()
            findViewById<TextView>(ViewIds.txtHadeesRefHeading).textSize =
                (baseTextSize+fontSize).toFloat()
            findViewById<TextView>(ViewIds.txtHadeesRef1).textSize = (baseTextSize+fontSize).toFloat()
            findViewById<TextView>(ViewIds.txtHadeesRef2).textSize = (baseTextSize+fontSize).toFloat()
            findViewById<TextView>(ViewIds.txtHadeesRef3).textSize = (baseTextSize+fontSize).toFloat()
            findViewById<TextView>(ViewIds.txtHadeesRef4).textSize = (baseTextSize+fontSize).toFloat()
            // Adds 5dp, converted to pixels for the current screen density, plus the lineSpacing
            // multiplier from settings. On a density of 2.0 the extra spacing is 10px.
            findViewById<TextView>(ViewIds.txtDetails).setLineSpacing(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f, resources.displayMetrics
                ), lineSpacing
            )
            // A textAlignment of 1 maps to END and 2 maps to CENTER; any other value, including 0,
            // falls back to START.
            findViewById<TextView>(ViewIds.txtDetails).gravity = when (textAlignment) {
                1 -> Gravity.END
                2-> Gravity.CENTER
                else -> Gravity.START
            }
        }
        // fetch the chapter and the reference of this hadith
        val chapterLoader = ChapterLoader(this, Ref.ObjectRef<Chapter>(), details.chapterId)
         Observable.fromCallable(chapterLoader)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ChapterResultConsumer(this), ErrorLogger)
        val referenceLoader = ReferenceLoader(this, Ref.ObjectRef<References>(), details.referenceId)
        Observable.fromCallable(referenceLoader)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReferencesConsumer(this), ErrorLogger)


    }
}
