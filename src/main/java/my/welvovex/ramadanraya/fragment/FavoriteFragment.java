/*
 * Shows the user's favourites, fetched from restApi, in a RecyclerView with the newest first, and
 * sends an unmark request when the adapter reports a favourite-button click. onViewCreated starts
 * loadData, and its result, delivered on the main thread, replaces favouriteList and rebuilds the
 * adapter through setList. onActivityCreated gives the RecyclerView its linear layout manager.
 * Every network call's Subscription is passed to addSubscription. Unmark requests go to the feed
 * endpoint for social categories and to the list endpoint otherwise; their responses are discarded
 * and this fragment does not reload the list afterwards.
 */
package my.welvovex.ramadanraya.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.adapter.FavouriteAdapter;
import my.welvovex.ramadanraya.model.Favourite;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FavoriteFragment extends BaseFragment implements FavouriteAdapter.FavouriteListener{

  @Bind(R.id.recycle)
  protected RecyclerView mRecyclerView;
  public FavouriteAdapter favouriteAdapter;
  private List<Favourite> favouriteList;
  public LinearLayoutManager mLayoutManager;

  protected Favourite favourite;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Created once per fragment instance; every loadData result replaces its contents.
    favouriteList = new ArrayList<>();
  }

  @NonNull
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_favorite, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);

      loadData();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    mRecyclerView.setHasFixedSize(true);
    mLayoutManager = new LinearLayoutManager(getActivity());
    mRecyclerView.setLayoutManager(mLayoutManager);
  }

  private void loadData() {
    // The request runs on an IO thread and the response is unwrapped to its list. Results are
    // delivered on the main thread so the views can be touched. A failure only logs and shows a
    // short toast, which leaves the previously shown list unchanged.
    Subscription subscription = restApi.getFavouriteList()
        .map((response) -> response.getFavouriteList())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(favourites -> {

          // Clear then addAll keeps the same list object, which setList hands to the new adapter,
          // and stops results from piling up across loads.
          this.favouriteList.clear();
          this.favouriteList.addAll(favourites);

          setList();

        }, throwable -> {
          throwable.printStackTrace();
          Toast.makeText(getActivity(), "Load Error", Toast.LENGTH_SHORT).show();
        });

      addSubscription(subscription);
    }

  /**
   * Reverses in place, so a server order of [a, b, c] is displayed as c, b, a. A fresh adapter is
   * built and attached on every load rather than the old one being updated.
   */
  private void setList() {
    // Newest favourites first
    Collections.reverse(favouriteList);
    favouriteAdapter = new FavouriteAdapter(getActivity(), favouriteList);
    favouriteAdapter.setFavouriteListener(this);

    mRecyclerView.setAdapter(favouriteAdapter);

    favouriteAdapter.notifyDataSetChanged();


    // An empty result hides the list with GONE, so it takes no layout space. Any later non-empty
    // load makes it visible again.
    if (favouriteList.isEmpty()) {
      mRecyclerView.setVisibility(View.GONE);
    } else {
      mRecyclerView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Unmarks by category and numeric id. The success response is ignored and failures are only
   * logged.
   */
  private void unmarkFavorite(String category, long id) {
    Subscription subscription = restApi.unmarkFavourite(category, id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {

        }, throwable -> throwable.printStackTrace());

      addSubscription(subscription);
  }

  private void unmarkFavoriteList(String category, String id) {
    Subscription subscription = restApi.unmarkFavouriteList(category, id)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(response -> {

      }, throwable -> throwable.printStackTrace());

    addSubscription(subscription);
  }

  private void unmarkFavoriteSocial(String id, String title, String description, String source) {
    Subscription subscription = restApi.unmarkFavouriteFeed(id, title, description, source)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(response -> {

      }, throwable -> throwable.printStackTrace());

    addSubscription(subscription);

  }

  /**
   * The category is compared case-sensitively, so "Facebook" goes to the list endpoint. A null
   * category throws NullPointerException at the first equals call.
   */
  @Override
  public void onFavouriteButtonClicked(String id, String title, String description, String source, String category) {
    // Social feed items are unmarked through the feed endpoint
    if (category.equals("facebook") ||
      category.equals("twitter") ||
      category.equals("instagram")) {
      unmarkFavoriteSocial(id,title,description,source);
    } else {
      unmarkFavoriteList(category,id);
    }
  }
}
