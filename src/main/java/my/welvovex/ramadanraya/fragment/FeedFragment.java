/*
 * Shows the social feed from restApi in a swipe-to-refresh RecyclerView and marks or unmarks
 * favourites when the adapter reports a toggle. The adapter is created in onCreate and attached in
 * onActivityCreated, which also creates feedList. onViewCreated starts the first load by posting a
 * refresh to the swipe layout. loadData fetches off the main thread, hands the received items to
 * the adapter and stops the spinner on success and on failure alike. Pulling to refresh clears
 * feedList and reloads, and every request's Subscription goes to addSubscription.
 */
package my.welvovex.ramadanraya.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.adapter.FeedAdapter;
import my.welvovex.ramadanraya.model.Feed;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, FeedAdapter.FeedListener {


    @Bind(R.id.recycler_view)
    protected RecyclerView recyclerView;
    @Bind(R.id.empty_view)
    protected TextView tvEmptyView;
    @Bind(R.id.tv_title)
    protected TextView tvTitle;
    @Bind(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    private List<Feed> feedList;

    public LinearLayoutManager mLayoutManager;
    public FeedAdapter feedAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      feedAdapter = new FeedAdapter(getActivity());
      feedAdapter.setFeedListener(this);
    }

    @Override
    public void onRefresh() {
      // loadData appends to feedList, so without this clear each refresh would add the same items
      // again.
      feedList.clear();
      loadData();
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_feed, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      tvTitle.setText("Feed");


      swipeRefreshLayout.setOnRefreshListener(this);

      swipeRefreshLayout.setColorSchemeResources(R.color.primary);

      // Posting defers the spinner and the first load to a later main-thread turn, after the
      // layout has been attached. SwipeRefreshLayout may not show its indicator if setRefreshing
      // is called before then.
      swipeRefreshLayout.post(() -> {
        swipeRefreshLayout.setRefreshing(true);
        loadData();
      });

      mAnalyticsHelper.sendScreenName("Feed");

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Each call starts a new empty list, which must exist before onRefresh or loadData's
      // callback touches it.
      feedList = new ArrayList<>();
      recyclerView.setHasFixedSize(true);
      mLayoutManager = new LinearLayoutManager(getActivity());
      recyclerView.setAdapter(feedAdapter);
      recyclerView.setLayoutManager(mLayoutManager);
    }

    private void loadData() {
      Subscription subscription = restApi.getFeedList()
          .map((response) -> response.getFeedList())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(feeds -> {

            // feedList accumulates until onRefresh clears it, while the adapter receives only this
            // response's items.
            this.feedList.addAll(feeds);
            feedAdapter.setList(feeds);
            // The spinner is stopped on both the success and error paths, so it never stays
            // spinning after a load ends.
            swipeRefreshLayout.setRefreshing(false);

          }, throwable -> {
            throwable.printStackTrace();
            swipeRefreshLayout.setRefreshing(false);
            Toast.makeText(getActivity(), "Load Error", Toast.LENGTH_SHORT).show();
          });

      addSubscription(subscription);
    }

    /**
     * The flag holds the state after the click, as the log shows: true sends a mark request and
     * false sends an unmark request, each with the same four item fields.
     */
    @Override
    public void onFavouriteButtonClicked(boolean IS_FAVOURITE_CLICKED, String id, String title, String decription, String source) {
      Log.d("FeedFavourite", "After click : " + IS_FAVOURITE_CLICKED);
      if(IS_FAVOURITE_CLICKED){
        markFavorite(id,title,decription,source);
      } else {
        unmarkFavorite(id,title,decription,source);
      }

    }

    /**
     * The success response is discarded and errors are only logged, and the feed is not reloaded
     * afterwards.
     */
    private void markFavorite(String id, String title, String description, String source) {

      Subscription subscription = restApi.markFavouriteFeed(id, title, description, source)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {

        }, throwable -> throwable.printStackTrace());

      addSubscription(subscription);

    }
    /**
     * This mirrors markFavorite against the unmark endpoint, with the same handling of the
     * response and errors.
     */
    private void unmarkFavorite(String id, String title, String description, String source) {

      Subscription subscription = restApi.unmarkFavouriteFeed(id, title, description, source)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {

        }, throwable -> throwable.printStackTrace());

      addSubscription(subscription);


    }

}
