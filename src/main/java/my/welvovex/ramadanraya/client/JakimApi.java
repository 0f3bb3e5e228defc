/*
 * Retrofit calls that return WaktuSolat data for a zone. The today and tomorrow calls return a
 * single WaktuSolatResponse. this_month and month return WaktuSolatMonthlyResponse, and month can
 * target any month and year. Every call sends the zone and a format query.
 */
package my.welvovex.ramadanraya.client;

import my.welvovex.ramadanraya.client.entity.WaktuSolatResponse;
import my.welvovex.ramadanraya.client.entity.response.WaktuSolatMonthlyResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface JakimApi {

    @GET("today.json")
    Observable<WaktuSolatResponse> getWaktusolatToday(@Query("zone") String LocationZone,
                                                      @Query("format") String format);

    @GET("tomorrow.json")
    Observable<WaktuSolatResponse> getWaktuSolatTomorrow(@Query("zone") String LocationZone,
                                                         @Query("format") String format);

    @GET("this_month.json")
    Observable<WaktuSolatMonthlyResponse> getWaktuSolatMonthly(@Query("zone") String LocationZone,
                                                               @Query("format") String format);

    /**
     * Month and year are sent as strings exactly as passed, with no range or format check. A null
     * argument drops that query parameter.
     */
    @GET("month.json")
    Observable<WaktuSolatMonthlyResponse> getWaktuSolatMonthlyNext(@Query("zone") String LocationZone,@Query("month") String month,@Query("year") String year,
                                                                   @Query("format") String format);


}
