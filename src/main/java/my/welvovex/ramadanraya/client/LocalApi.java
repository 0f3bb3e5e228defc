/*
 * Retrofit interface on absolute /api paths. Three methods differ only in name: all request
 * /api/radio and return the same list of Radio. getMutiaraKataList reads /api/activity.
 */
package my.welvovex.ramadanraya.client;

import java.util.List;

import my.welvovex.ramadanraya.model.MutiaraKata;
import my.welvovex.ramadanraya.model.Radio;

import retrofit2.http.GET;

import rx.Observable;

public interface LocalApi {

    @GET("/api/activity")
    Observable<List<MutiaraKata>> getMutiaraKataList();


    @GET("/api/radio")
    Observable<List<Radio>> getRadioList();
    @GET("/api/radio")
    Observable<List<Radio>> getHotFmList();

    @GET("/api/radio")
    Observable<List<Radio>> getKoolFmList();


}
