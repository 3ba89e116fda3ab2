/*
 * Shows the hadith rows of one chapter in a list with a banner ad and opens a detail screen for
 * the tapped row. onCreateView reads the chapter and a hadith count from the arguments written by
 * Companion.newInstance, builds one numbered row per hadith in the chapter, and attaches the
 * adapter. Alongside this, HadeesLoader fetches the chapter's details on an io thread;
 * HadeesResultConsumer stores them in items on the main thread and posts to hadeesLiveData, whose
 * HadeesObserver refreshes the list. Row taps reach openDetail through ItemClickHandler.
 */
package app.hadith.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.data.model.Chapter;
import app.core.data.model.Details;
import app.core.ui.adapters.HadithListAdapter;
import app.core.ui.listeners.ErrorLogger;

import com.evlador.shahialbukhariurduv2.R;
import com.evlador.shahialbukhariurduv2.ui.activitys.DetailActivity;
import ads.loader.AdRequest;
import com.google.android.gms.ads.AdView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class HadeesFragment extends Fragment {

    public static final Companion Companion = new Companion();

    public HashMap<Integer, View> viewCache;

    public AdView adView;
    public RecyclerView listView;
    public Chapter chapter;
    public ArrayList<Chapter> hadeesList;
    public final int baseCode = 2563;
    public int hadithOffset;
    /**
     * Filled by HadeesResultConsumer with the loaded details; the adapter itself is built over
     * hadeesList.
     */
    public ArrayList<Details> items = new ArrayList<>();
    public MutableLiveData<Boolean> hadeesLiveData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        listView = view.findViewById(R.id.listview);
        adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        hadeesLiveData = new MutableLiveData<>();
        // The fragment itself is the lifecycle owner, so updates are delivered only while it is at
        // least started.
        hadeesLiveData.observe(this, new HadeesObserver<>(this));

        Bundle arguments = getArguments();
        Chapter parcelable = arguments != null ? (Chapter) arguments.getParcelable("obj_chapter") : null;
        // A chapter argument is required; a fragment created without newInstance, or with a null
        // chapter, fails here.
        if (parcelable == null) {
            throw new NullPointerException();
        }
        chapter = parcelable;
        Integer totalHadiths = arguments != null ? arguments.getInt("total_hadiths") : null;
        if (totalHadiths == null) {
            throw new NullPointerException();
        }
        // With a count of 10 from the arguments, hadithOffset becomes 2573 and row 1 gets id 2574.
        hadithOffset = totalHadiths;
        hadithOffset += baseCode;
        hadeesList = new ArrayList<>();
        int hadeesCount = chapter.hadeesCount;
        // Rows are numbered from 1 to the chapter's hadeesCount; a count of zero yields an empty
        // list.
        for (int i = 1; i <= hadeesCount; i++) {
            hadeesList.add(new Chapter(i, getString(R.string.txtChapterHadeesNo) + i, hadithOffset + i));
        }
        refreshList();

        // Load the chapter's details off the main thread and publish them to the list
        Observable.fromCallable(new HadeesLoader<>(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new HadeesResultConsumer<>(this), ErrorLogger.INSTANCE);

        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.hasFixedSize();
        listView.setAdapter(new HadithListAdapter(hadeesList, new ItemClickHandler(this)));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null)
            viewCache.clear();
    }

    /**
     * Hands the detail screen the full row list, the chapter and the tapped position so it can
     * move between hadiths; the negative request code means no result comes back to this fragment.
     */
    public final void openDetail(int hadithIndex) {

        Intent i = new Intent(getContext(), DetailActivity.class);
        i.putParcelableArrayListExtra(
            "list_data",
            hadeesList
        );
        i.putExtra("chapters", chapter);
        i.putExtra("list_index", hadithIndex);
        startActivityForResult(i, -1);
    }


    /**
     * Only notifies when an adapter is attached; before setAdapter it does nothing.
     */
    public final void refreshList() {
        RecyclerView.Adapter adapter = listView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Writes the two argument keys that onCreateView reads; chapter must be non-null or view
         * creation throws.
         */
        public final HadeesFragment newInstance(Chapter chapter, int totalHadiths) {
            HadeesFragment fragment = new HadeesFragment();
            Bundle args = new Bundle();
            args.putParcelable("obj_chapter", chapter);
            args.putInt("total_hadiths", totalHadiths);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
