package my.welvovex.ramadanraya.repository;

import android.content.Context;

import javax.inject.Inject;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

/**
 * Location access for presenters, through the same ReactiveLocationProvider the screens use.
 */
public class LocationRepository {

    protected ReactiveLocationProvider mLocationProvider;

    @Inject
    public LocationRepository(Context context) {
        mLocationProvider = new ReactiveLocationProvider(context);
    }
}
