/*
 * Turns the scrolling of a RecyclerView into an RxJava 1 stream of page numbers. The constructor
 * attaches a scroll listener, call stores the subscriber, and each time the list nears its end the
 * next page number is emitted. The loading flag blocks further emissions until the adapter's item
 * count grows past the last total seen, so one page is requested per batch of new items. Only the
 * latest subscriber receives pages, and unsubscribing resets all counters.
 */
package my.welvovex.ramadanraya.util;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public class RecyclerViewPaginator implements Observable.OnSubscribe<Integer> {

    @Override
    public void call(Subscriber<? super Integer> subscriber) {
        observer = subscriber;
        // On unsubscribe the counters reset and currentPage becomes 0, so the first page emitted
        // to a later subscriber is 1.
        subscriber.add(Subscriptions.create(() -> {
            reset();
        }));

    }

    private Subscriber<? super Integer> observer;

    public RecyclerViewPaginator(RecyclerView recyclerView, int currentPage) {
        recyclerView.addOnScrollListener(scrollListener);
        this.currentPage = currentPage;
    }

    public RecyclerViewPaginator(RecyclerView recyclerView) {
        this(recyclerView, 1);
    }

    /**
     * Sets the last page already loaded; the next emission is page + 1.
     */
    public RecyclerViewPaginator setCurrentPage(int page) {
        currentPage = page;
        return this;
    }

    private boolean loading = true;
    private int previousTotal = 0;
    /**
     * How many items before the end trigger the next page request.
     */
    private int visibleThreshold = 5;
    private int firstVisibleItem = 0, visibleItemCount = 0, totalItemCount = 0;
    private int currentPage = 1;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            visibleItemCount = lm.getChildCount();
            totalItemCount = lm.getItemCount();

            // Other layout managers leave firstVisibleItem at its previous value.
            if (lm instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) lm;
                firstVisibleItem = llm.findFirstVisibleItemPosition();
            }

            if (lm instanceof GridLayoutManager) {
                GridLayoutManager glm = (GridLayoutManager) lm;
                firstVisibleItem = glm.findFirstVisibleItemPosition();
            }

            // loading starts true, so the first scroll only records the current count; it turns
            // false once the count exceeds previousTotal.
            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }

            // Example: with currentPage 1, 20 items, 6 visible and the first visible at 10,
            // 20-6=14 is at most 10+5=15 and 20>5, so page 2 is emitted and loading stays true
            // until more than 20 items exist.
            if (!loading && observer != null && !observer.isUnsubscribed() && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold) && totalItemCount > visibleThreshold) {
                currentPage++;
                observer.onNext(currentPage);
                loading = true;
            }
        }
    };

    public void reset() {
        loading = true;
        previousTotal = 0;
        firstVisibleItem = 0;
        visibleItemCount = 0;
        totalItemCount = 0;
        currentPage = 0;
    }

}
