/*
 * Main backend contract as Retrofit methods that each return an Rx Observable, so no request is
 * sent until it is subscribed. Every parameter travels in the query string or the path, including
 * on POST calls, which carry no request body. Paths begin with a slash, so they resolve against
 * the host of the base URL and ignore any path it holds. Several list endpoints have a matching
 * detail endpoint that takes a numeric id in the path.
 */
package my.welvovex.ramadanraya.client;

import my.welvovex.ramadanraya.client.entity.response.BazarDetailResponse;
import my.welvovex.ramadanraya.client.entity.response.BazarListResponse;
import my.welvovex.ramadanraya.client.entity.response.DoaListResponse;
import my.welvovex.ramadanraya.client.entity.response.FavouriteListResponse;
import my.welvovex.ramadanraya.client.entity.response.FeaturedMasjidDetailResponse;
import my.welvovex.ramadanraya.client.entity.response.FeaturedMasjidListResponse;
import my.welvovex.ramadanraya.client.entity.response.FeedListResponse;
import my.welvovex.ramadanraya.client.entity.response.InspirasiDetailResponse;
import my.welvovex.ramadanraya.client.entity.response.InspirasiGalleryResponse;
import my.welvovex.ramadanraya.client.entity.response.InspirasiListResponse;
import my.welvovex.ramadanraya.client.entity.response.LogUserVisitResponse;
import my.welvovex.ramadanraya.client.entity.response.LoginResponse;
import my.welvovex.ramadanraya.client.entity.response.MarkFavoriteResponse;
import my.welvovex.ramadanraya.client.entity.response.MenuListResponse;
import my.welvovex.ramadanraya.client.entity.response.MutiaraKataListResponse;
import my.welvovex.ramadanraya.client.entity.response.OoyalaVideoRestResponse;
import my.welvovex.ramadanraya.client.entity.response.PromoDetailResponse;
import my.welvovex.ramadanraya.client.entity.response.PromoListResponse;
import my.welvovex.ramadanraya.client.entity.response.RancanganDetailRestResponse;
import my.welvovex.ramadanraya.client.entity.response.RancanganListRestResponse;
import my.welvovex.ramadanraya.client.entity.response.RaudahListRestResponse;
import my.welvovex.ramadanraya.client.entity.response.UnmarkFavoriteResponse;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface RestApi {

    /**
     * Email, device uuid, platform and device token are all query parameters of the POST, so they
     * appear in the request URL.
     */
    @POST("/api/auth")
    Observable<LoginResponse> login(@Query("email") String email, @Query("uuid") String uuid,
                                    @Query("platform") String platform, @Query("device_token") String device_token);


    @GET("/api/feed")
    Observable<FeedListResponse> getFeedList();

    /**
     * Takes the feed item's string id plus its title, description and category; the parameter
     * named uuid is sent as the id query.
     */
    @POST("/api/mark")
    Observable<MarkFavoriteResponse> markFavouriteFeed(@Query("id") String uuid, @Query("title") String title,
                                                       @Query("description") String description, @Query("category") String category);

    /**
     * Mirror of markFavouriteFeed that posts the same four query values to /api/unmark.
     */
    @POST("/api/unmark")
    Observable<UnmarkFavoriteResponse> unmarkFavouriteFeed(@Query("id") String uuid, @Query("title") String title,
                                                           @Query("description") String description, @Query("category") String category);

    @GET("/api/menu")
    Observable<MenuListResponse> getMenuList();

    @GET("/api/mutiara")
    Observable<MutiaraKataListResponse> getMutiaraKataList();

    @GET("/api/inspirasi")
    Observable<InspirasiListResponse> getInspirasiList();


    /**
     * Retrofit URL-encodes the embed code before inserting it into the path segment.
     */
    @GET("/api/ooyala/video/{embed_code}")
    Observable<OoyalaVideoRestResponse> getOoyalaVideo(@Path("embed_code") String embed_code);

    @GET("/api/program/ramadhan")
    Observable<RancanganListRestResponse> getRancanganList();

    @GET("/api/program/ramadhan/{id}")
    Observable<RancanganDetailRestResponse> getRancanganDetail(@Path("id") long id);


    /**
     * A null filter or category is left out of the query.
     */
    @GET("/api/promotion")
    Observable<PromoListResponse> getPromoList(@Query("filter") String filter, @Query("category") String category);


    @GET("/api/promotion/{id}")
    Observable<PromoDetailResponse> getPromoDetail(@Path("id") long id);


    /**
     * limit and top_id go out as decimal numbers and random as true or false. A null category is
     * omitted.
     */
    @GET("/api/ooyala/raudhah")
    Observable<RaudahListRestResponse> getRancanganRaudhahList(@Query("category") String category,
                                                               @Query("limit") long limit,
                                                               @Query("top_id") long top_id,
                                                               @Query("random") boolean random);

    /**
     * Returns the same response type as getRancanganList, but from the /api/ooyala/ramadhan path.
     */
    @GET("/api/ooyala/ramadhan")
    Observable<RancanganListRestResponse> getRancanganRamadhanList();

    /**
     * Records a visit by posting the activity name as a query parameter.
     */
    @POST("/api/activity")
    Observable<LogUserVisitResponse> userVisit(@Query("activity_name") String activity_name);

    /**
     * Numeric-id variant of the mark call; the id is sent as its decimal string, so 42 becomes
     * id=42.
     */
    @POST("/api/mark")
    Observable<MarkFavoriteResponse> markFavourite(@Query("category") String category, @Query("id") long id);

    @POST("/api/unmark")
    Observable<UnmarkFavoriteResponse> unmarkFavourite(@Query("category") String category, @Query("id") long id);

    /**
     * Same endpoint as unmarkFavourite, but it takes the id as a string and sends it unchanged.
     */
    @POST("/api/unmark")
    Observable<UnmarkFavoriteResponse> unmarkFavouriteList(@Query("category") String category, @Query("id") String uuid);

    @GET("/api/favourite")
    Observable<FavouriteListResponse> getFavouriteList();

    @GET("/api/bazaar")
    Observable<BazarListResponse> getBazarList();


    @GET("/api/bazaar/{id}")
    Observable<BazarDetailResponse> getBazarDetails(@Path("id") long id);

    /**
     * Selects articles by the inspiration_id query, whereas getInspirasiDetails puts a single
     * article id in the path.
     */
    @GET("/api/article")
    Observable<InspirasiGalleryResponse> getInspirasiGallery(@Query("inspiration_id") long inspiration_id);


    @GET("/api/article/{id}")
    Observable<InspirasiDetailResponse> getInspirasiDetails(@Path("id") long id);

    @GET("/api/doa")
    Observable<DoaListResponse> getDoaList();

    @GET("/api/masjid")
    Observable<FeaturedMasjidListResponse> getFeaturedMasjidlist();

    @GET("/api/masjid/{id}")
    Observable<FeaturedMasjidDetailResponse> getFeaturedMasjidDetail(@Path("id") long id);



}
