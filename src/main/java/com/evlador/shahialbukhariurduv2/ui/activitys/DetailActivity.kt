/*
 * Pages through the hadiths of one chapter passed in the extras, with share, report and bookmark
 * actions for the page on screen. onSettingsLoaded sets the heading and runs DetailsLoader off the
 * main thread, with DetailListCallback receiving its result. loadReferences reads the chapter's
 * references from the database, decrypts their text fields through store, and only then builds the
 * pager adapter over the details and references lists. The two lists are read by the same index,
 * currentPosition, which starts at listIndex from the extras. Each action handler checks that
 * index against the lists it reads before indexing.
 */
package com.evlador.shahialbukhariurduv2.ui.activitys

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.core.ViewIds
import app.base.BaseActivity
import app.core.data.DatabaseFactory
import app.core.data.dao.ReferenceDaoImpl
import app.core.data.model.Chapter
import app.core.data.model.Details
import app.core.data.model.References
import app.core.ui.adapters.DetailPagerAdapter
import app.core.ui.listeners.ActivityErrorLogger
import app.core.ui.listeners.BookmarkSaveTask
import app.core.ui.listeners.DetailListCallback
import app.core.ui.listeners.DetailsLoader
import app.core.ui.listeners.EmptyConsumer
import app.core.ui.listeners.ErrorLogger
import app.core.ui.listeners.PageChangeListener
import app.core.util.AppConstants
import com.evlador.shahialbukhariurduv2.R
import com.evlador.shahialbukhariurduv2.database.AppDatabase
import ads.loader.AdRequest
import com.google.android.gms.ads.AdView
import com.nshmura.recyclertablayout.RecyclerTabLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

class DetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Entry n here and entry n in references are treated as the same page by the pager and by the
     * share and report actions.
     */
    val details = ArrayList<Details>()
    val references = ArrayList<References>()
    var currentPosition: Int = 0 // page currently shown in the view pager
    var listIndex: Int = 0 // page index passed in the extras
    lateinit var chapter: Chapter
    lateinit var adView: AdView
    lateinit var toolbar: Toolbar
    lateinit var txtHeading: TextView
    lateinit var roomDatabase: AppDatabase
    lateinit var recyclerTabLayout: RecyclerTabLayout
    lateinit var pagerAdapter: DetailPagerAdapter
    lateinit var cbBookmark: CheckBox
    val TAG = "DetailActivity"

    /**
     * Expose the checkbox, position, database and chapter to static callers, such as the callable
     * inside loadReferences.
     */
    companion object {
        @JvmStatic
        fun getBookmarkBox(activity: DetailActivity) = activity.cbBookmark
        @JvmStatic
        fun getCurrentPosition(activity: DetailActivity) = activity.currentPosition
        @JvmStatic
        fun getDatabase(activity: DetailActivity) = activity.roomDatabase
        @JvmStatic
        fun getChapter(activity: DetailActivity) = activity.chapter
    }


    override fun getLayoutResourceId() = R.layout.activity_detail

    override fun initData() {
        findViewById<ImageButton>(ViewIds.btnReportIssue).setOnClickListener(this)
        findViewById<ImageButton>(ViewIds.btnShare).setOnClickListener(this)
        // cbBookmark is bound in initViews, so initViews must run before this line or the lateinit
        // read throws.
        cbBookmark.setOnClickListener(this)
    }

    override fun initViews() {
        adView = findViewById(R.id.adView)
        cbBookmark = findViewById(R.id.cbBookmark)
        DatabaseFactory.appContext = applicationContext
        // Keeps the database instance for the static getDatabase accessor that loadReferences
        // uses.
        DatabaseFactory.InstanceHolder.instance.database.apply {
            roomDatabase = this
        }
        AdRequest.Builder().build().apply {
            adView.loadAd(this)
        }

    }

    override fun handleExtras(argsBundle: Bundle) {
        listIndex = argsBundle.getInt("list_index")
        // The non-null assertion throws if the "chapters" extra is missing; its name becomes the
        // heading and part of the shared text.
        chapter = argsBundle.getParcelable("chapters")!!
        // The actions target the opening page until the pager reports another one.
        currentPosition = listIndex
    }

    override fun onSettingsLoaded() {
        toolbar = findViewById(R.id.toolbar)
        txtHeading = toolbar.findViewById<View>(R.id.txtHeading) as TextView
        txtHeading.also {
            it.typeface = settings.typeface
            it.text = chapter.name
        }
        // fetch the hadiths of this chapter
        Observable.fromCallable(DetailsLoader(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(ErrorLogger)
            .subscribe(DetailListCallback(this), EmptyConsumer)

    }

    override fun onViewClicked(viewId: Int) {
        when (viewId) {
            R.id.btnShare -> {
                val i = Intent(Intent.ACTION_SEND)
                // Both lists need an entry at currentPosition. For example, with 10 details loaded
                // but references still empty, a tap does nothing.
                if (currentPosition >= details.size || currentPosition >= references.size) return
                // This local hides the list field, so the references.* reads below refer to this
                // single entry.
                val references = references[currentPosition]
                i.type = "text/plain"
                i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                // the shared hadith number is the reference id offset by 2564
                i.putExtra(
                    Intent.EXTRA_TEXT, details[currentPosition].detailText + "\n\n" + chapter.name + "\n" +
                            references.reference + "\n" + references.hadeesType + "\n" + references.hadeesDetailReference + "\n" + getString(
                        R.string.txt_international_hadith_number
                    ) + (references.referenceId + AppConstants.companionObject.hadithNumberOffset)
                )
                startActivity(Intent.createChooser(i, getString(R.string.txt_share_title)))
            }
            // The report text carries the same fields as share but without the international
            // hadith number.
            R.id.btnReportIssue -> {
                if (currentPosition >= details.size || currentPosition >= references.size) return
                val i = Intent(Intent.ACTION_SEND)
                i.type = "message/rfc822"
                i.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                i.putExtra(Intent.EXTRA_SUBJECT, "Report Issue Shamail Tirmidhi Urdu")
                // setPackage limits the intent to that one package.
                i.setPackage("com.google.android.gm")
                i.putExtra(
                    Intent.EXTRA_TEXT, details[currentPosition].detailText + "\n\n" + chapter.name + "\n" +
                            references[currentPosition].reference + "\n" + references[currentPosition].hadeesType + "\n" + references[currentPosition].hadeesDetailReference
                )
                // A missing handler surfaces as ActivityNotFoundException and is shown as a short
                // toast instead of ending the activity.
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."))
                } catch (ex: android.content.ActivityNotFoundException) {
                    Toast.makeText(
                        this,
                        "There are no email clients installed.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            R.id.cbBookmark -> {
                // The checkbox state is stored as 1 or 0 in the in-memory entry first, and that
                // value with detailId is what the save task writes.
                // Before the details have loaded there is no entry; the box is set from the stored
                // value once they arrive.
                if (currentPosition >= details.size) return
                details[currentPosition].bookmarked = if (cbBookmark.isChecked) 1 else 0
                // The write runs on the io scheduler, and failures are logged through
                // ActivityErrorLogger and then ignored. The in-memory bookmarked value therefore
                // keeps the new state even if the write fails.
                Observable.fromCallable(
                    BookmarkSaveTask(
                        this,
                        details[currentPosition].bookmarked,
                        details[currentPosition].detailId
                    )
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(
                        ActivityErrorLogger(
                            this
                        )
                    )
                    .subscribe(EmptyConsumer, EmptyConsumer)

            }
        }
    }


  @SuppressLint("CheckResult")
  fun loadReferences(): List<Details>? {
      Observable.fromCallable(Callable {
          // Runs on the io thread and reaches the database and chapter id through the static
          // accessors.
          val references =
              (getDatabase(this).referenceDao() as ReferenceDaoImpl).getByChapter(
                  getChapter(this).chapterId
              )
          for (reference in references) {
              // Each text field is replaced by its decrypted form. If store is null, the safe call
              // yields null and toString() stores the text "null".
              reference.reference = (store?.getDecryptedValue(reference.reference)).toString()
              reference.hadeesType =
                  (store?.getDecryptedValue(reference.hadeesType)).toString()
              reference.hadeesDetailReference =
                  (store?.getDecryptedValue(reference.hadeesDetailReference)).toString()
          }
          references
      })
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({ result ->
              references.addAll(result as ArrayList<References>)
              // The adapter is created only after references are in, so each page can pair its
              // detail with its reference.
              pagerAdapter = DetailPagerAdapter(supportFragmentManager, details, references)
              findViewById<ViewPager>(ViewIds.viewPager).adapter = pagerAdapter

              //setup recycler tab layout
              recyclerTabLayout = findViewById(R.id.recyclerTabLayout)
              recyclerTabLayout.setUpWithViewPager(findViewById(ViewIds.viewPager))
              // Opens on the page requested in the extras. The call comes after the adapter is
              // set, because the pager has no pages before that.
              findViewById<ViewPager>(ViewIds.viewPager).setCurrentItem(
                  listIndex

              )
              findViewById<ViewPager>(ViewIds.viewPager).addOnPageChangeListener(
                  PageChangeListener(
                      this
                  )
              )
              pagerAdapter.notifyDataSetChanged()

          }, ErrorLogger)
      // Callers get null and must not rely on the return value.
      return null
  }


}
