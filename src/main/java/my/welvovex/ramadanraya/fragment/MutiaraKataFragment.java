/*
 * Shows a list of quotes from the REST API, sorted by title, in a vertical RecyclerView with
 * dividers. The adapter is created in onCreate with this fragment as its listener. onViewCreated
 * starts loadData, and onActivityCreated attaches the adapter and layout manager and creates the
 * list that the request's success callback appends to. The fetched quotes reach the screen through
 * the adapter's setList on the main thread. markFavorite and unmarkFavorite send a favourite
 * change to the server, ignore the reply and print any failure.
 */
package my.welvovex.ramadanraya.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.adapter.MutiaraKataAdapter;
import my.welvovex.ramadanraya.client.entity.response.MarkFavoriteResponse;
import my.welvovex.ramadanraya.client.entity.response.MutiaraKataListResponse;
import my.welvovex.ramadanraya.client.entity.response.UnmarkFavoriteResponse;
import my.welvovex.ramadanraya.model.MutiaraKata;
import android.support.v7.widget.DividerItemDecoration;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class MutiaraKataFragment extends BaseFragment implements MutiaraKataAdapter.MutiaraKataListener {

    /**
     * Created in onCreate, before any view exists, and attached to the RecyclerView later in
     * onActivityCreated.
     */
    public MutiaraKataAdapter mutiaraKataAdapter;
    /**
     * Appended to by loadData's success callback, so it must already exist when a response
     * arrives.
     */
    private List<MutiaraKata> mutiaraKataList;
    @Bind(R.id.recycle)
    protected RecyclerView mRecyclerView;
    public LinearLayoutManager mLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mutiaraKataAdapter = new MutiaraKataAdapter(getActivity());
        mutiaraKataAdapter.setMutiaraKataListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_mutiara_kata, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fresh empty list each time this runs, which the success callback then fills.
        mutiaraKataList = new ArrayList<>();
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        // The divider orientation matches the vertical LinearLayoutManager, so lines are drawn
        // between stacked rows.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(mutiaraKataAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Send screen name to analytics
        mAnalyticsHelper.sendScreenName("Mutiara Kata");
    }

    /**
     * Fetches the quotes once and flattens the response into single quotes. It collects them into
     * one list ordered by title and delivers that list on the main thread, while the network work
     * runs on the IO scheduler.
     */
    private void loadData() {

        Subscription subscription = restApi.getMutiaraKataList()
                .flatMapIterable(new Func1<MutiaraKataListResponse, Iterable<MutiaraKata>>() {
                    @Override
                    public Iterable<MutiaraKata> call(MutiaraKataListResponse mutiaraKataListResponse) {
                        return mutiaraKataListResponse.getMutiaraKataList();
                    }
                })
                .toSortedList(new Func2<MutiaraKata, MutiaraKata, Integer>() {
                    @Override
                    public Integer call(MutiaraKata mutiaraKata, MutiaraKata mutiaraKata2) {
                        // String.compareTo is case-sensitive and compares character codes, so
                        // "Sabar" and "Ikhlas" come out as "Ikhlas", "Sabar", and any capitalised
                        // title sorts before a lowercase one such as "amal".
                        return mutiaraKata.getTitle().compareTo(mutiaraKata2.getTitle());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                               @Override
                               public void call(Object object) {
                                   // toSortedList emits a single List, so the Object given to this
                                   // untyped Action1 is that sorted list, and the unchecked cast
                                   // relies on it.
                                   List<MutiaraKata> mutiaraKatas = (List<MutiaraKata>) object;
                                   mutiaraKataList.addAll(mutiaraKatas);
                                   // The adapter is given the sorted list itself, not
                                   // mutiaraKataList.
                                   mutiaraKataAdapter.setList(mutiaraKatas);
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // On failure the error is only printed; the adapter gets no list
                                // and no message is shown.
                                throwable.printStackTrace();
                            }
                        });
        // Handed to BaseFragment's addSubscription, like every request this fragment starts.
        addSubscription(subscription);
    }

    /**
     * Required by MutiaraKataAdapter.MutiaraKataListener; the body is empty, so a favourite tap
     * reported by the adapter sends no request from here.
     */
    @Override
    public void onFavouriteButtonClicked(boolean IS_FAVOURITE_CLICKED, final String id, String title, String decription, String category) {
    }

    //Mark Favorite
    private void markFavorite(String id, String title, String description, String category) {
        // Sends the quote's id, title, description and category on the IO scheduler; the reply is
        // ignored and a failure is only printed.
        Subscription subscription = restApi.markFavouriteFeed(id, title, description, category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MarkFavoriteResponse>() {
                    @Override
                    public void call(MarkFavoriteResponse markFavoriteResponse) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

        addSubscription(subscription);
    }
    //END MARK FAV

    //UNMARK FAV
    private void unmarkFavorite(String id, String title, String description, String category) {
        // Mirrors markFavorite with the unmark endpoint and the same four values; the reply is
        // ignored and errors are printed.
        Subscription subscription = restApi.unmarkFavouriteFeed(id, title, description, category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UnmarkFavoriteResponse>() {
                    @Override
                    public void call(UnmarkFavoriteResponse unmarkFavoriteResponse) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

        addSubscription(subscription);
    }
    //END UNMARK
}
