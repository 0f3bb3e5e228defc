/*
 * Retrofit venue search that passes the location string as the ll query and emits a
 * NearbyMosqueResponse through an Rx Observable.
 */
package my.welvovex.ramadanraya.client;

import my.welvovex.ramadanraya.client.entity.NearbyMosqueResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface FoursquareApi {


    @GET("venues/search")
    Observable<NearbyMosqueResponse> getNearbyMosque(@Query("ll") String location);
}
