/*
 * Retrofit calls for the label list and for the assets under two fixed label ids, parsed as
 * RancanganRamadanListResponse and RaudahListResponse. getLabels leaves its body untyped as
 * Object.
 */
package my.welvovex.ramadanraya.client;

import my.welvovex.ramadanraya.client.entity.response.RancanganRamadanListResponse;
import my.welvovex.ramadanraya.client.entity.response.RaudahListResponse;

import retrofit2.http.GET;

import rx.Observable;

public interface OoyalaApi {

    @GET("/v2/labels")
    Observable<Object> getLabels();

    @GET("/v2/labels/35391beebf5747a2ac26d138f1acc74c/assets")
    Observable<RancanganRamadanListResponse> getRancanganRamadanList();

    @GET("/v2/labels/29a4ca3ec4bf4128b118e0d520746bc6/assets")
    Observable<RaudahListResponse> getRaudahList();


}
