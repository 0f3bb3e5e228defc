/*
 * Provides a shared base for fragments. onCreate injects dependencies from the application graph,
 * and onViewCreated binds views and makes the toolbar the activity's action bar when the layout
 * has one. Between onStart and onStop the fragment is registered with EventPoster only if a
 * subclass has set the subscriber flag. Each Rx subscription passed to addSubscription is
 * unsubscribed at onStop. getRemaining measures the milliseconds from now to a target date.
 */
package my.welvovex.ramadanraya.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.SyukurSelaluApp;
import my.welvovex.ramadanraya.analytics.AnalyticsHelper;
import my.welvovex.ramadanraya.client.FoursquareApi;
import my.welvovex.ramadanraya.client.JakimApi;
import my.welvovex.ramadanraya.client.LocalApi;
import my.welvovex.ramadanraya.client.RestApi;
import my.welvovex.ramadanraya.event.EventPoster;
import my.welvovex.ramadanraya.internal.Graph;
import my.welvovex.ramadanraya.repository.PreferencesRepository;

import rx.Subscription;

public class BaseFragment extends Fragment {

    protected Date mCurrentDate;
    @Nullable
    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;
    @Inject
    protected PreferencesRepository mPreferencesRepository;
    @Inject
    protected AnalyticsHelper mAnalyticsHelper;
    protected List<Subscription> mSubscriptions;
    @Inject
    protected FoursquareApi foursquareApi;
    @Inject
    protected JakimApi jakimApi;
    @Inject
    protected RestApi restApi;
    @Inject
    protected LocalApi localApi;
    protected boolean mIsSubscriber = false;

    public BaseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onStart, which calls the injected analytics helper;
        // injecting any later would leave mAnalyticsHelper null there.
        getGraph().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initToolbar();
    }

    protected void initToolbar() {
        // mToolbar is null when the layout has no toolbar view; the cast assumes the host activity
        // is an AppCompatActivity.
        if (mToolbar != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        }
    }

    @Nullable
    public Toolbar getToolbar() {
        return mToolbar;
    }

    public Graph getGraph() {
        return SyukurSelaluApp.graph(getActivity());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is read again in onStop, so subclasses set it before onStart to keep register
        // and unregister paired.
        if (isEventSubscriber()) {
            EventPoster.register(this);
        }
        mAnalyticsHelper.startSession();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isEventSubscriber()) {
            EventPoster.unregister(this);
        }
        // Subscriptions end at stop rather than at destroy, so any work still needed after a later
        // onStart must be subscribed again.
        unsubscribeAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    protected void addSubscription(Subscription... s) {
        // The list is created lazily on first use; a null varargs array adds nothing.
        if (mSubscriptions == null) {
            mSubscriptions = new ArrayList<>();
        }
        if (s != null) {
            Collections.addAll(mSubscriptions, s);
        }
    }

    protected void unsubscribeAll() {
        if (mSubscriptions != null) {
            for (Subscription s : mSubscriptions) {
                s.unsubscribe();
            }
            // Clearing lets later subscriptions reuse the list without the old ones being
            // unsubscribed a second time.
            mSubscriptions.clear();
        }
    }

    protected void setIsEventSubscriber(boolean subscriber) {
        mIsSubscriber = subscriber;
    }

    protected boolean isEventSubscriber() {
        return mIsSubscriber;
    }

    /**
     * Returns the target time minus the current time in milliseconds: 0 for null, negative once
     * the date has passed. For example, a date 90000 ms ahead gives 90000. mCurrentDate is reused
     * across calls instead of being reallocated.
     */
    protected long getRemaining(Date mDate) {
        if (mDate == null) {
            return 0;
        }

        if (mCurrentDate == null) {
            mCurrentDate = new Date();
        } else {
            mCurrentDate.setTime(System.currentTimeMillis());
        }
        return mDate.getTime() - mCurrentDate.getTime();
    }
}
