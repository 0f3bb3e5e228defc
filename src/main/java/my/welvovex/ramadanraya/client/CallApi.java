/*
 * Retrofit endpoints that request generate_204 relative to the base URL, one returning an Rx
 * Observable and one a plain Call.
 */
package my.welvovex.ramadanraya.client;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

import rx.Observable;

public interface CallApi {


    @GET("generate_204")
    Observable<ResponseBody>  callForTest();

    @GET("generate_204")
    Call<ResponseBody>  callForTest1();

}
