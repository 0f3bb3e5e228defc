/*
 * Started service that loads the quote list from LocalApi on an IO thread, picks one quote at
 * random and posts it as a notification that opens SplashActivity with the quote as extras. It
 * does this only when it is started with the action "mutiara_kata" and the stored UserPreferences
 * turn the quote alarm on. The Dagger graph injects the API clients in onCreate, and TinyDB
 * supplies the stored preferences. Each Rx subscription is collected so that onDestroy can
 * unsubscribe it. The quote path stops the service itself on success or error, and onStartCommand
 * does not call the prayer time or Foursquare loaders.
 */
package my.welvovex.ramadanraya.service.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.SyukurSelaluApp;
import my.welvovex.ramadanraya.client.FoursquareApi;
import my.welvovex.ramadanraya.client.JakimApi;
import my.welvovex.ramadanraya.client.LocalApi;
import my.welvovex.ramadanraya.internal.Graph;
import my.welvovex.ramadanraya.model.MutiaraKata;
import my.welvovex.ramadanraya.model.VenuesFoursquare;
import my.welvovex.ramadanraya.ui.SplashActivity;
import my.welvovex.ramadanraya.ui.model.UserPreferences;
import my.welvovex.ramadanraya.util.TinyDB;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Background Service
 */
public class PushService extends Service{

    /**
     * These clients are set by getGraph().inject in onCreate and stay null until then.
     */
    @Inject protected LocalApi localApi;
    @Inject protected JakimApi jakimApi;
    @Inject protected FoursquareApi foursquareApi;

    protected TinyDB tinyDB;
    /**
     * addSubscription creates this list lazily, so it stays null until the first subscription is
     * added.
     */
    protected List<Subscription> mSubscriptions;

    // Mutiara Kata
    protected List<MutiaraKata> mutiaraKataList;
    /**
     * Index in mutiaraKataList of the quote chosen for the latest notification.
     */
    protected int randomNumber;

    // Foursquare
    protected List<VenuesFoursquare> venuesFoursquareList;
    /**
     * Name of the closest venue after init sorts the results; it is set only when init succeeds.
     */
    protected String masjidName;

    // User Preferences (User Tetapan)
    protected UserPreferences userPreferences;

    @Override public void onCreate() {
        super.onCreate();
        // Injection has to run before any push method, because each of them calls an injected
        // client.
        getGraph().inject(this);
        tinyDB = new TinyDB(this);
        mutiaraKataList = new ArrayList<>();
        venuesFoursquareList = new ArrayList<>();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        String type = null;
        // Read on every start, since the quote switch may have changed.
        userPreferences = (UserPreferences) tinyDB.getObject("UserPreferences", UserPreferences.class);

        if (intent != null && intent.getAction() != null) {
            // With an empty action, type stays null, and "mutiara_kata".equals(null) is false, so
            // no quote is sent.
            if (!intent.getAction().equals("")) type = intent.getAction();
            assert type != null;
            if ("mutiara_kata".equals(type) && (checkMutiaraKataAvailable(userPreferences))) {
                setPushMutiaraKata();
            }
        }
        // If the process is killed, the system does not restart the service until a new start
        // request arrives.
        return START_NOT_STICKY;
    }

    public Graph getGraph() {
        return SyukurSelaluApp.graph(this);
    }

    /**
     * Each call builds a new Random and a new subscription; the quotes load on the IO scheduler
     * and are handled on the main thread.
     */
    public void setPushMutiaraKata() {
        Random random = new Random();
        Subscription subscription = localApi.getMutiaraKataList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mutiaraKatas -> {
                    // The new quotes are appended, not swapped in, so quotes from earlier loads
                    // stay in the list while this instance lives.
                    mutiaraKataList.addAll(mutiaraKatas);
                    // nextInt(n) returns 0 to n-1, for example 0 to 9 for ten quotes; an empty
                    // list makes nextInt throw IllegalArgumentException.
                    randomNumber = random.nextInt((mutiaraKataList.size()));
                    // These two checks hold the index within 0 to size-1.
                    if (randomNumber <= 0) randomNumber = 0;
                    if (randomNumber >= mutiaraKataList.size()) randomNumber = mutiaraKataList.size() - 1;
                    // Id 3 is both the notification id and the PendingIntent request code in
                    // sendMutiaraKataNotification.
                    sendMutiaraKataNotification(this, randomNumber, 3);
                    // The service stops as soon as the quote is posted, and onDestroy then
                    // unsubscribes.
                    stopSelf();
                }, throwable -> {
                    throwable.printStackTrace();
                    // The service also stops on failure, so a failed load does not leave it
                    // running.
                    stopSelf();
                });
        addSubscription(subscription);
    }

    public void setPushWaktuSolat() {
        Subscription subscription = jakimApi.getWaktuSolatMonthly("","")
                .map(response -> response.getPrayerTime())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(waktuSolatJakim -> {

                }, throwable -> {
                    throwable.printStackTrace();
                });
        addSubscription(subscription);
    }

    private boolean checkMutiaraKataAvailable(UserPreferences userPreferences) {
        // Yields true only when IS_MUTIARAKATA_ALARM() is true; both branches return that same
        // flag.
        return (userPreferences.IS_MUTIARAKATA_ALARM()) ?  (userPreferences.IS_MUTIARAKATA_ALARM()) : false;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Unsubscribing cancels any load still in flight, so its callbacks do not run after the
        // service is destroyed.
        unsubscribeAll();
    }

    protected void addSubscription(Subscription s) {
        if (mSubscriptions == null) mSubscriptions = new ArrayList<>();
        mSubscriptions.add(s);
    }

    protected void unsubscribeAll() {
        // The list is not cleared, so it still holds the subscriptions after they are
        // unsubscribed.
        if (mSubscriptions != null) for (Subscription s : mSubscriptions) s.unsubscribe();
    }

    /** Menghantar Peringatan */
    public void sendMutiaraKataNotification(Context context, int mutiaraKataPosition, int MutiaraKataNotificationId) {

        // mutiaraKataPosition must be a valid index into mutiaraKataList; the extras carry that
        // quote's title, text and source, tagged with Origin "Notification".
        Intent resultIntent = new Intent(context, SplashActivity.class);
        resultIntent.putExtra("Origin", "Notification");
        resultIntent.putExtra("Title", mutiaraKataList.get(mutiaraKataPosition).getTitle());
        resultIntent.putExtra("Description", mutiaraKataList.get(mutiaraKataPosition).getText());
        resultIntent.putExtra("Source",mutiaraKataList.get(mutiaraKataPosition).getSource());

        /* Digunakan PendingIntent supaya Intent ini digunakan semula fungsinya
           sebaik sahaja pengguna menggunakan Notification menggunakan anggota Intent*/
        // The notification id as request code keeps this PendingIntent apart from AlarmService's
        // (request code 0, also SplashActivity), whose extras would otherwise replace the quote.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context,
                MutiaraKataNotificationId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("Syukur Selalu")
                        .setContentText(mutiaraKataList.get(mutiaraKataPosition).getText())
                        .setAutoCancel(true)
                        .setSound(RingtoneManager
                                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setContentIntent(resultPendingIntent);

        NotificationManager mNotifyMgr =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Calling notify again with the same id replaces an earlier quote notification instead of
        // adding a second one.
        mNotifyMgr.notify(MutiaraKataNotificationId, mBuilder.build());

    }

    /**
     * Foursquare API
     */
    public void init(double lat, double lng) {
        // The location is sent as a "lat,lng" string, so 3.1 and 101.7 become "3.1,101.7".
        Subscription subscription = foursquareApi.getNearbyMosque(lat + "," + lng)
                .map(response -> response.getResponse())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseFoursquare -> {

                    venuesFoursquareList = responseFoursquare.getVenues();

                    /** Sort the nearest mosque from current location */
                    Collections.sort(venuesFoursquareList, (t1, t2) ->
                            t1.getLocation().getDistance() > t2.getLocation().getDistance() ? 1 : (t1.getLocation().getDistance() < t2.getLocation().getDistance()) ? -1 : 0);

                    // get(0) needs at least one venue in the response.
                    masjidName = venuesFoursquareList.get(0).getName();

                }, throwable -> {
                    throwable.printStackTrace();
                });
        addSubscription(subscription);
    }

}
