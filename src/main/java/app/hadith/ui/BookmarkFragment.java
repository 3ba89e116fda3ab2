/*
 * Lists bookmarked hadith details and reloads them on request. onCreateView wires the views, loads
 * a banner ad, takes the database from DatabaseFactory and registers a BookmarkObserver on a
 * Boolean LiveData. It then starts loadBookmarks and attaches the adapter. loadBookmarks reads
 * bookmarked rows on the IO scheduler and replaces each detail text with its decrypted value. On
 * the main thread it refills the bookmarks list and posts whether the list is non-empty. A row
 * click goes through BookmarkDetailInvoker to openDetail, and the refresh image and text both
 * reload the list.
 */
package app.hadith.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.core.data.DatabaseFactory;
import app.core.data.dao.DetailDaoImpl;
import app.core.data.model.Details;
import app.core.ui.adapters.BookmarkAdapter;
import app.core.ui.listeners.EmptyConsumer;

import com.evlador.shahialbukhariurduv2.R;
import com.evlador.shahialbukhariurduv2.database.AppDatabase;
import com.evlador.shahialbukhariurduv2.ui.activitys.BookmarkDetailActivity;
import ads.loader.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ldoublem.loadingviewlib.view.LVCircularRing;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class BookmarkFragment extends Fragment implements View.OnClickListener {

  public HashMap viewCache;
  public AppConfig textStore;
  public MutableLiveData<Boolean> resultLiveData;
  public RecyclerView listView;
  public AppDatabase database;
  public LVCircularRing loadingRing;
  public TextView refreshText;
  public ImageView refreshImage;
  /**
   * loadBookmarks clears and refills this instance rather than assigning a new one, and this same
   * instance is handed to BookmarkAdapter.
   */
  public ArrayList<Details> bookmarks = new ArrayList<>();

  public AdView adView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View rootView = inflater.inflate(R.layout.fragment_bookmark, container, false);

    View found = rootView.findViewById(R.id.listview);
    listView = (RecyclerView) found;

    found = rootView.findViewById(R.id.adView);
    adView = (AdView) found;

    found = rootView.findViewById(R.id.imgRefresh);
    refreshImage = (ImageView) found;

    found = rootView.findViewById(R.id.txtRefresh);
    refreshText = (TextView) found;

    found = rootView.findViewById(R.id.lvRingp);
    loadingRing = (LVCircularRing) found;

    loadingRing.setViewColor(Color.argb(100, 255, 255, 255));
    loadingRing.setBarColor(ContextCompat.getColor(inflater.getContext(), R.color.colorPrimaryDark));

    Activity activity = getActivity();
    DatabaseFactory.appContext = activity != null ? activity.getApplicationContext() : null;
    DatabaseFactory dbFactory = DatabaseFactory.InstanceHolder.instance;
    this.database = dbFactory.database;

    AdRequest request = new AdRequest.Builder().build();
    adView.loadAd(request);

    refreshImage.setOnClickListener(this);
    refreshText.setOnClickListener(this);

    // The decryptor is fetched only once and kept when the view is recreated.
    if (this.textStore == null) {
      this.textStore = AppConfig.getInstance();
    }

    BookmarkObserver observer = new BookmarkObserver<>(this);
    // Each view creation makes a fresh LiveData and observer, so a result from an earlier load
    // lands on the LiveData held at the time it is posted.
    this.resultLiveData = new MutableLiveData<>();
    LiveData liveData = this.resultLiveData;
    liveData.observe(this, observer);

    // The load runs asynchronously and its result is delivered through the main-thread scheduler
    // after onCreateView returns, so the adapter set below is already attached when the subscriber
    // reads it.
    this.loadBookmarks();

    listView.setLayoutManager(new LinearLayoutManager(getContext()));
    listView.hasFixedSize();

    Activity hostActivity = getActivity();
    Context applicationContext = hostActivity.getApplicationContext();
    BookmarkDetailInvoker detailInvoker = new BookmarkDetailInvoker(this);
    listView.setAdapter(new BookmarkAdapter(applicationContext, bookmarks, detailInvoker));

    return rootView;
  }

  public static final void showDetail(BookmarkFragment fragment, Details detail) {
    fragment.openDetail(detail);
  }

  @SuppressLint("CheckResult")
  public final void loadBookmarks() {
    // Runs on the IO thread, not the main thread, because of subscribeOn below.
    Callable callable = new Callable() {

      @Override
      public List call() {
        AppDatabase database = BookmarkFragment.this.database;
        List<Details> bookmarked = ((DetailDaoImpl) database.detailDao()).getBookmarked(1);
        Iterator<Details> iterator = bookmarked.iterator();
        while (iterator.hasNext()) {
          Details dataModel = iterator.next();
          String decrypted = null;
          // If textStore is null, each detail text becomes null rather than staying as stored.
          AppConfig appConfig = textStore;
          if (appConfig != null) {
            decrypted = appConfig.getDecryptedValue(dataModel.detailText);
          }
          dataModel.setDetailText(decrypted);
        }
        return bookmarked;
      }
    };

    // A failure is first logged by ErrorLogger and then passed to EmptyConsumer as the error
    // callback, so RxJava does not treat it as unhandled.
    Observable.fromCallable(callable)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnError(ErrorLogger.INSTANCE)
      .subscribe(new Consumer() {
        @Override public void accept(Object o) {
          List result = (List) o;
          // An empty result empties the list. The observer refreshes only on true, so that case
          // refreshes the adapter here.
          bookmarks.clear();
          if (!((Collection) result).isEmpty()) {

            bookmarks.addAll((Collection<? extends Details>) result);

          } else {
            listView.getAdapter().notifyDataSetChanged();
          }
          MutableLiveData<Boolean> liveData = BookmarkFragment.this.resultLiveData;

          if (liveData != null) {
            // For example, 3 loaded bookmarks post true and the observer refreshes the adapter; 0
            // posts false.
            liveData.setValue(!bookmarks.isEmpty());
          }
        }
      }, EmptyConsumer.INSTANCE);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (this.viewCache != null) {
      HashMap cache = this.viewCache;
      if (cache != null) {
        cache.clear();
      }
    }
  }

  public final void openDetail(Details detail) {
    Intent intent = new Intent(getActivity(), BookmarkDetailActivity.class);
    // The Details object travels as an intent extra under the key "details", which the detail
    // activity reads.
    intent.putExtra("details", detail);
    Activity activity = getActivity();
    // When the fragment is detached, getActivity is null and the click is dropped silently.
    if (activity != null) {
      activity.startActivity(intent);
    }

  }

  @Override
  public void onClick(View view) {
    // A null view yields a null id, and neither branch matches, so nothing reloads.
    Integer id = view != null ? view.getId() : null;
    if (id != null && id == R.id.imgRefresh || id != null && id == R.id.txtRefresh) {
      this.loadBookmarks();
    }

  }

  /**
   * Logs the failure with its trace at WARNING level under the "DetailActivity" name and then drops the
   * error.
   */
  public static final class ErrorLogger<T> implements Consumer<Throwable> {

    /**
     * One stateless instance is shared by every load.
     */
    public static final BookmarkFragment.ErrorLogger INSTANCE = new BookmarkFragment.ErrorLogger<>();

    @Override public void accept(Throwable throwable) {

      Logger.getAnonymousLogger().log(Level.WARNING, "DetailActivity", throwable);

    }
  }
}
