/*
 * Base for AgendaActivity and BazarGalleryActivity. onCreate pulls dependencies from the app's
 * Graph, setContentView binds views and installs the toolbar, and onStart and onStop pair
 * event-bus registration with analytics and subscription cleanup. Subclasses call setContentView
 * after super.onCreate, so injected fields exist before their own setup runs. Rx subscriptions
 * collected with addSubscription last only until the next onStop. onSaveInstanceState hands @State
 * fields to Icepick.
 */
package my.welvovex.ramadanraya.ui;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import icepick.Icepick;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.SyukurSelaluApp;
import my.welvovex.ramadanraya.analytics.AnalyticsHelper;
import my.welvovex.ramadanraya.client.FoursquareApi;
import my.welvovex.ramadanraya.client.JakimApi;
import my.welvovex.ramadanraya.client.LocalApi;
import my.welvovex.ramadanraya.client.OoyalaApi;
import my.welvovex.ramadanraya.client.RestApi;
import my.welvovex.ramadanraya.event.EventPoster;
import my.welvovex.ramadanraya.internal.Graph;
import my.welvovex.ramadanraya.repository.PreferencesRepository;
import my.welvovex.ramadanraya.view.QiblaPresenter;

import rx.Subscription;

public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    protected PreferencesRepository mPreferencesRepository;
    @Inject
    protected AnalyticsHelper mAnalyticsHelper;
    @Inject
    protected FoursquareApi foursquareApi;
    @Inject
    protected JakimApi jakimApi;
    @Inject
    protected RestApi restApi;
    @Inject
    protected OoyalaApi ooyalaApi;
    @Inject
    protected LocalApi localApi;

    /**
     * Created lazily by addSubscription and stays null until the first subscription is added.
     */
    protected List<Subscription> mSubscriptions;
    /**
     * Set this through setIsEventSubscriber before onStart and leave it unchanged until onStop, so
     * each register call has a matching unregister.
     */
    protected boolean mIsSubscriber = false;

    @Inject
    protected QiblaPresenter mPresenter;
    /**
     * Reused clock holder for getRemaining, null until its first non-null call.
     */
    protected Date mCurrentDate;

    @Nullable
    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getGraph().inject(this);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding has to follow super.setContentView, since the views exist only once the layout
        // is inflated; initToolbar then sees the bound, possibly null, toolbar.
        ButterKnife.bind(this);
        initToolbar();
    }

    public Graph getGraph() {
        return SyukurSelaluApp.graph(this);
    }

    protected void initToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
    }

    @Nullable
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }


    protected void addSubscription(Subscription s) {
        if (mSubscriptions == null) {
            mSubscriptions = new ArrayList<Subscription>();
        }
        mSubscriptions.add(s);
    }

    /**
     * The list is emptied after unsubscribing, so finished entries are not kept.
     */
    protected void unsubscribeAll() {
        if (mSubscriptions != null) {
            for (Subscription s : mSubscriptions) {
                s.unsubscribe();
            }
            mSubscriptions.clear();
        }
    }

    protected void setIsEventSubscriber(boolean subscriber) {
        mIsSubscriber = subscriber;
    }

    protected boolean isEventSubscriber() {
        return mIsSubscriber;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(isEventSubscriber()){
            EventPoster.register(this);
        }
        mAnalyticsHelper.startSession();

    }

    @Override
    public void onStop() {
        super.onStop();
        if(isEventSubscriber()){
            EventPoster.unregister(this);
        }
        // Every subscription still held is cancelled here, so work started while visible does not
        // outlive the stopped screen.
        unsubscribeAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields so the destroyed views are no longer referenced.
        ButterKnife.unbind(this);
    }

    /**
     * Milliseconds from now until mDate: a date 5,000 ms ahead gives 5000, a past date gives a
     * negative value, and null gives 0.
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
