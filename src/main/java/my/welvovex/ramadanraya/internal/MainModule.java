/*
 * Supplies the Dagger graph with the Application as its Context and with five Retrofit service
 * proxies, each bound to a base URL string resource. Every API provider takes its Context from
 * provideContext. createApi then builds a separate Retrofit per API, with an RxJava call adapter
 * and the shared Gson converter. @Singleton makes the component keep one instance of each for its
 * whole lifetime.
 */
package my.welvovex.ramadanraya.internal;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import my.welvovex.ramadanraya.R;
import my.welvovex.ramadanraya.client.FoursquareApi;
import my.welvovex.ramadanraya.client.JakimApi;
import my.welvovex.ramadanraya.client.LocalApi;
import my.welvovex.ramadanraya.client.OoyalaApi;
import my.welvovex.ramadanraya.client.RestApi;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the application Context and the Retrofit APIs, each on its own base URL from
 * res/values/config.xml.
 */
@Module
public class MainModule {

    /**
     * The Application outlives every screen, so singletons holding it as their Context are not
     * tied to one activity.
     */
    private final Application mApplication;

    public MainModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return mApplication;
    }

    @Provides
    @Singleton
    RestApi provideRestApi(Context context) {
        return createApi(context, R.string.rest_api_url, RestApi.class);
    }

    @Provides
    @Singleton
    LocalApi provideLocalApi(Context context) {
        return createApi(context, R.string.local_api_url, LocalApi.class);
    }

    @Provides
    @Singleton
    JakimApi provideJakimApi(Context context) {
        return createApi(context, R.string.jakim_api_url, JakimApi.class);
    }

    @Provides
    @Singleton
    FoursquareApi provideFoursquareApi(Context context) {
        return createApi(context, R.string.foursquare_api_url, FoursquareApi.class);
    }

    @Provides
    @Singleton
    OoyalaApi provideOoyalaApi(Context context) {
        return createApi(context, R.string.ooyala_api_url, OoyalaApi.class);
    }

    /** One Gson, with the backend's date format, for every API. */
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    /**
     * The string resource must exist, or getString throws Resources.NotFoundException, and a base
     * URL with a path must end in '/' or Retrofit's baseUrl throws IllegalArgumentException. The
     * returned proxy sends nothing until an Observable it returns is subscribed.
     */
    private static <T> T createApi(Context context, int baseUrlRes, Class<T> api) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(baseUrlRes))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .build()
                .create(api);
    }
}
