// Small working replacement of android-reactive-location's ReactiveLocationProvider, over Android's LocationManager and Geocoder.
package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public class ReactiveLocationProvider {
    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Emits the best enabled provider's last known location, if any, then each update until
     * unsubscribed. Fails when no provider is enabled.
     */
    public Observable<Location> getUpdatedLocation(LocationRequest request) {
        return Observable.create(subscriber -> {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            // Only the request's priority is read, to choose fine or coarse accuracy; its
            // intervals and other settings are ignored and updates are asked for at 0 ms and 0 m,
            // whereas the library hands the whole request to the Play services fused provider.
            criteria.setAccuracy(request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                    ? Criteria.ACCURACY_FINE : Criteria.ACCURACY_COARSE);
            String provider = manager.getBestProvider(criteria, true);
            if (provider == null) {
                subscriber.onError(new IllegalStateException("No location provider is enabled"));
                return;
            }
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    subscriber.onNext(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            subscriber.add(Subscriptions.create(() -> manager.removeUpdates(listener)));
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) subscriber.onNext(last);
            if (!subscriber.isUnsubscribed()) {
                manager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
            }
        });
    }

    /** Emits the addresses android.location.Geocoder finds for the point (at most maxResults), then completes. */
    public Observable<List<Address>> getReverseGeocodeObservable(double latitude, double longitude, int maxResults) {
        return Observable.fromCallable(() ->
                new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, maxResults));
    }
}
