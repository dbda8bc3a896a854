/*
 * Declares Retrofit calls to a JSON backend for a handshake, an SKU check, and storing and loading
 * a backup, all parsed into one shared status-and-code response.
 */
package studio.daldefen.ottnavigator.network;

import studio.daldefen.ottnavigator.domain.DTO;

import retrofit2.Call;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Field;

public interface OttNavApiService {
    @DTO
    class Resp {
        public boolean status;
        public String code;
    }

    /**
     * Each method returns an unexecuted Call, which the caller runs with execute or enqueue.
     */
    @GET("/hello")
    @Headers("Accept: application/json")
    Call<Resp> hello(@Query("version") int appVersion, @Query("token") String pubToken, @Query("flavor") String flavor);

    @GET("/check_sku")
    @Headers("Accept: application/json")
    Call<Resp> checkSku(@Query("market") String market, @Query("sku") String sku, @Query("data") String data, @Query("sig") String sig);

    /**
     * Retrofit requires FormUrlEncoded for Field parameters, so data goes in the POST body rather
     * than the URL as in the other calls.
     */
    @FormUrlEncoded
    @POST("/backup_store")
    @Headers("Accept: application/json")
    Call<Resp> storeBackup(@Field("data") String data);

    @GET("/backup_load")
    @Headers("Accept: application/json")
    Call<Resp> loadBackup(@Query("code") String code);
}
