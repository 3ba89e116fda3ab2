/*
 * Shows the chapter list in a RecyclerView. It loads chapters from the database on an IO thread,
 * decrypts their names, and refills a list that the adapter was given. onCreateView binds the
 * views, loads a banner ad, registers two observers on loadingState and starts the first load. A
 * non-empty result sets loadingState to true, which hides the progress ring, and an empty result
 * sets it to false, which shows it. A tap on a chapter reaches openDetail through
 * ChapterClickHandler, and openDetail stacks a HadeesFragment over the list.
 */
package app.hadith.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlador.shahialbukhariurduv2.R;
import ads.loader.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ldoublem.loadingviewlib.view.LVCircularRing;

import app.config.AppConfig;
import app.core.data.DatabaseFactory;
import app.core.data.dao.ChapterDaoImpl;
import app.core.data.model.Chapter;
import app.core.ui.adapters.ChapterAdapter;
import app.core.ui.listeners.ErrorLogger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class ChapterFragment extends Fragment implements View.OnClickListener {

    public RecyclerView listview;
    public LVCircularRing mLVCircularRing;
    public AdView adView;

    /**
     * This instance is passed to ChapterAdapter, and loadChapters refills it in place with clear
     * and addAll rather than reassigning it.
     */
    public ArrayList<Chapter> chapters = new ArrayList<>();
    public ImageView imgRefresh;
    public TextView txtRefresh;
    /**
     * True after a non-empty load and false after an empty one. A new instance is created on every
     * onCreateView.
     */
    public MutableLiveData<Boolean> loadingState;
    /**
     * Provides getDecryptedValue for chapter names. It is taken from AppConfig.getInstance only
     * when not already set.
     */
    public AppConfig textConverter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        listview = (RecyclerView) view.findViewById(R.id.listview);
        adView = (AdView) view.findViewById(R.id.adView);
        imgRefresh = (ImageView) view.findViewById(R.id.imgRefresh);
        txtRefresh = (TextView) view.findViewById(R.id.txtRefresh);
        mLVCircularRing = (LVCircularRing) view.findViewById(R.id.lvRingp);
        mLVCircularRing.setViewColor(Color.argb(100, 255, 255, 255));
        mLVCircularRing.setBarColor(ContextCompat.getColor(inflater.getContext(), R.color.colorPrimaryDark));

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        imgRefresh.setOnClickListener(this);
        txtRefresh.setOnClickListener(this);
        if (textConverter == null) {
            textConverter = AppConfig.getInstance();
        }
        Observer<Boolean> result = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // Boolean.TRUE.equals treats a null value as not loaded, so the ring stays
                // visible.
                if (Boolean.TRUE.equals(value)) {
                    mLVCircularRing.setVisibility(View.GONE);
                } else {
                    mLVCircularRing.setVisibility(View.VISIBLE);
                }
            }
        };

        loadingState = new MutableLiveData<>();
        // Both observers are tied to this fragment's lifecycle, and ChapterObserver receives the
        // same value as the ring toggle.
        loadingState.observe(this, result);
        loadingState.observe(this, new ChapterObserver<>(this));
        // The query result arrives later on the main thread, after the adapter below has been set.
        loadChapters();
        listview.setLayoutManager(new LinearLayoutManager(getContext()));
        listview.hasFixedSize();
        listview.setAdapter(new ChapterAdapter(chapters, new ChapterClickHandler(this)));

        return view;
    }

    @SuppressLint("CheckResult")
    public final void loadChapters() {
        Observable.fromCallable(new Callable<List<Chapter>>() {
            @Override
            public List<Chapter> call() {
                Activity activity = getActivity();
                // The application context must be set before the singleton is read. It is null
                // when the fragment is detached.
                DatabaseFactory.appContext = activity != null ? activity.getApplicationContext() : null;
                DatabaseFactory db = DatabaseFactory.InstanceHolder.instance;
                List<Chapter> chapters = ((ChapterDaoImpl) db.database.chapterDao()).getAll();

                for (Chapter chapter : chapters) {
                    AppConfig converter = textConverter;
                    // Names are replaced in place on the loaded objects. With no converter, every
                    // name becomes null.
                    chapter.name = converter != null ? converter.getDecryptedValue(chapter.name) : null;
                }
                return chapters;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Chapter>>() {
                    @Override
                    public void accept(List<Chapter> result) {
                        // An empty result leaves the chapters already shown untouched and only
                        // shows the ring again.
                        if (!result.isEmpty()) {
                            chapters.clear();
                            chapters.addAll(result);

                            if (loadingState != null) {
                                loadingState.setValue(true);
                            }
                        } else {

                            if (loadingState != null) {
                                loadingState.setValue(false);
                            }
                        }
                    }
                }, ErrorLogger.INSTANCE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // viewCache can be null, so it is cleared only when present.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Sums hadeesCount over the first chapterId chapters, that is, the chapters before position
     * chapterId. For example, counts 7, 5 and 10 with chapterId 2 give 7 + 5 = 12, and 0 gives 0.
     */
    public final int countHadithsUpTo(int chapterId) {
        int count = 0;
        for (int i = 1; i <= chapterId; i++) {
            count += chapters.get(i - 1).hadeesCount;
        }
        return count;
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which matches neither branch.
        Integer id = view != null ? view.getId() : null;
        if (id != null && id == R.id.imgRefresh) {
            // The refresh icon and its label both trigger the same reload.
            loadChapters();
        } else if (id != null && id == R.id.txtRefresh) {
            loadChapters();
        }
    }

    public final void openDetail(Chapter chapter, int chapterPosition) {
        countHadithsUpTo(chapterPosition);
        // The second argument is the number of hadiths in all chapters before this position.
        HadeesFragment detailFragment = HadeesFragment.Companion.newInstance(chapter, countHadithsUpTo(chapterPosition));

        // With no activity, because the fragment is detached, nothing is opened.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // add, not replace, keeps the chapter list underneath. The detail fragment gets
                // the tag "HadithFragment".
                transaction.add(R.id.rlDetailView, detailFragment, "HadithFragment");
                // Back then pops the detail fragment and shows the list again.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }
    }

    /**
     * Cleared in onDestroyView when non-null.
     */
    public HashMap<Integer, View> viewCache;
}
