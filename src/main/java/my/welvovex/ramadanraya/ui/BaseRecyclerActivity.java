package my.welvovex.ramadanraya.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import my.welvovex.ramadanraya.R;

/**
 * A list screen with pull to refresh and three states: progress, content and error. It sets its
 * own content view, so subclasses only build the list in setupRecyclerView and load it in
 * onRefresh. The screen starts in the progress state.
 */
public abstract class BaseRecyclerActivity extends BaseActivity {

    @Bind(R.id.recycle)
    protected RecyclerView mRecycleView;
    @Bind(R.id.swipe_container)
    protected SwipeRefreshLayout mSwipeContainer;
    @Bind(R.id.progress_bar)
    protected ProgressBar mProgressView;
    @Bind(R.id.tv_error)
    protected TextView mErrorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_recycler);

        mSwipeContainer.setColorSchemeResources(R.color.primary);
        // A pull reloads through the subclass. onRefresh stays protected, so it is wired here
        // rather than by implementing the public OnRefreshListener.
        mSwipeContainer.setOnRefreshListener(this::onRefresh);
        setupRecyclerView();

        setContentVisibility(false, false);
        setErrorVisibility(false, false);
        setProgressVisibility(true, false);
    }

    /**
     * Subclasses title the toolbar after super.onCreate. A support action bar would put the
     * activity label back over that title in onPostCreate, so here the toolbar stays a plain view.
     */
    @Override
    protected void initToolbar() {
    }

    protected abstract void setupRecyclerView();

    protected abstract void onRefresh();

    protected void setContentVisibility(boolean visible, boolean animate) {
        setVisibility(mSwipeContainer, visible, animate);
    }

    protected void setProgressVisibility(boolean visible, boolean animate) {
        setVisibility(mProgressView, visible, animate);
    }

    protected void setErrorVisibility(boolean visible, boolean animate) {
        setVisibility(mErrorView, visible, animate);
    }

    /**
     * With animate the view fades in or out instead of switching at once.
     */
    private void setVisibility(final View view, boolean visible, boolean animate) {
        view.animate().cancel();
        if (!animate) {
            view.setAlpha(1f);
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else if (visible) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            }
            view.animate().alpha(1f);
        } else {
            view.animate().alpha(0f).withEndAction(() -> view.setVisibility(View.GONE));
        }
    }
}
