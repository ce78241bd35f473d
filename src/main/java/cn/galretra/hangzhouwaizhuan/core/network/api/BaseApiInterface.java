/*
 * Declares Retrofit endpoints that return raw String bodies, or ResponseBody for downloads, and
 * leave parsing to the caller. Most take the address through @Url, which replaces the base URL.
 * Others use "/{url}" with an encoded path, so slashes in the value pass through and the path
 * resolves from the host root. Form posts send @FieldMap pairs, uploads send @PartMap parts, and
 * JSON posts send a RequestBody or a bean through the registered converters. Signed variants pass
 * tenant, authtoken, timestamp, nonce and version as headers, and every method except the two ywhz
 * ones takes a User-Agent argument.
 */
package cn.galretra.hangzhouwaizhuan.core.network.api;

import cn.galretra.hangzhouwaizhuan.home.model.BaoliaoPostBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Basic API interface<br/>
 * 其中定义了基本的一些Api请求方法
 */
public interface BaseApiInterface<T> {

    /**
     * post2方法设置http的header实现
     *
     * @param path
     * @param rawParams
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    Call<String> postMethod(@Url String path, @FieldMap HashMap<String, String> rawParams, @Header("User-Agent") String userAgent);

    /**
     * getMethod
     *
     * @param tenant
     * @param path
     * @return String
     */
    @GET
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<String> customGetMethod(@Url String path, @Header("tenant") String tenant, @Header("authtoken") String authtoken, @Header("timestamp") String timestamp, @Header("nonce") String nonce, @Header("version") String version, @Header("User-Agent") String userAgent);

    /**
     * getMethod no tenant
     *
     * @param path
     * @return String
     */
    @GET
    Call<String> simpleGetMethod(@Url String path, @Header("User-Agent") String userAgent);

    /**
     * Same as simpleGetMethod but also sends a fixed JSON Content-Type header, even though a GET
     * carries no body.
     */
    @GET
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<String> simpleGetMethodHasHead(@Url String path, @Header("User-Agent") String userAgent);

    @GET("/{url}")
    Call<String> customGetMethod(@Path(value = "url", encoded = true) String noHead, @Header("User-Agent") String userAgent);

    /**
     * Adds a fixed Referer header to an otherwise plain GET by address.
     */
    @GET
    @Headers("Referer: newsapp.example")
    Call<String> simpleGetMethodRefer(@Url String path, @Header("User-Agent") String userAgent);

    /**
     * downloadFileMethod
     *
     * @param noHead
     * @return
     */
    @GET("/{url}")
    @Streaming
    Call<ResponseBody> downloadFile(@Path(value = "url", encoded = true) String noHead, @Header("User-Agent") String userAgent);

    /**
     * customPostMethod
     *
     * @param tenant
     * @param path
     * @return String
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    Call<String> customPostAppTokenMethod(@Url String path, @FieldMap HashMap<String, String> rawParams, @Header("tenant") String tenant, @Header("timestamp") String timestamp, @Header("nonce") String nonce, @Header("version") String version, @Header("User-Agent") String userAgent);

    /**
     * downloadGetMethod
     *
     * @param path
     * @return
     */
    @GET
    Call<ResponseBody> downloadGetMethod(@Url String path, @Header("User-Agent") String userAgent);

    /**
     * customPostMethod:<br/>
     * 传递body
     *
     * @param noHead
     * @param reqMsg
     * @param userAgent
     */
    @POST("/{url}")
    <T> Call<String> customPostBody(@Path(value = "url", encoded = true) String noHead, @Body BaseRequestModel reqMsg, @Header("User-Agent") String userAgent);

    /**
     * customPostMethod
     *
     * @param path
     * @return String
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    Call<String> customPostMethod(@Url String path, @FieldMap HashMap<String, String> rawParams, @Header("User-Agent") String userAgent);

    @POST
    Call<String> customPostMethodBean(@Header("tenant") String tenant, @Header("authtoken") String authtoken, @Header("timestamp") String timestamp, @Header("nonce") String nonce, @Header("version") String version, @Url String path, @Body BaoliaoPostBean postBean, @Header("User-Agent") String userAgent);

    /**
     * The same form post as the three-argument customPostMethod, plus the tenant, authtoken,
     * timestamp, nonce and version headers.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    Call<String> customPostMethod(@Url String path, @FieldMap HashMap<String, String> rawParams, @Header("tenant") String tenant, @Header("authtoken") String authtoken, @Header("timestamp") String timestamp, @Header("nonce") String nonce, @Header("version") String version, @Header("User-Agent") String userAgent);

    /**
     * The caller builds the body, and Retrofit sends the declared Content-Type in place of any
     * media type set on that RequestBody.
     */
    @Headers("Content-Type: application/json")
    @POST
    Call<String> PostMethodJson(@Url String path, @Body RequestBody rawParams, @Header("User-Agent") String userAgent);

    /**
     * 与地址无关的Post方法
     *
     * @param path
     * @param rawParams
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<String> customPostMethodNoHead(@Url String path, @FieldMap HashMap<String, String> rawParams, @Header("User-Agent") String userAgent);

    /**
     * 与地址无关的Post方法
     *
     * @param wtoken
     * @param path
     * @param rawParams
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<String> customPostMethodNoHead(@Header("wToken") String wtoken, @Url String path, @FieldMap HashMap<String, String> rawParams, @Header("User-Agent") String userAgent);


    /**
     * 与地址无关的Post方法
     *
     * @param path
     * @param rawParams
     * @return
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded", "wToken:newsapp"}) //自定义请求头
    @POST
    Call<String> PostMethodMemBer(@Url String path, @FieldMap HashMap<String, String> rawParams, @Header("User-Agent") String userAgent);

    /**
     * 与地址无关的Post方法
     *
     * @param path
     * @param rawParams
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    Call<String> PostMethodMemBer(@Header("wToken") String wtoken, @Url String path, @FieldMap HashMap<String, String> rawParams, @Header("User-Agent") String userAgent);

    /**
     * 与地址无关的Post方法,无头域
     *
     * @param path
     * @param rawParams
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<String> PostMethodNoHeader(@Url String path, @FieldMap HashMap<String, String> rawParams, @Header("User-Agent") String userAgent);

    /**
     * 与地址无关的Post方法
     *
     * @param path
     * @param rawParams
     * @return
     */
    @FormUrlEncoded
    @Headers("Referer: newsapp.example")
    @POST
    Call<String> PostMethodMemBerRefer(@Url String path, @FieldMap HashMap<String, String> rawParams, @Header("User-Agent") String userAgent);

    /**
     * 与地址无关的Post方法
     *
     * @param path
     * @param rawParams
     * @return
     */
    @FormUrlEncoded
    @Headers("Referer: newsapp.example")
    @POST
    Call<String> PostMethodMemBerRefer(@Header("wToken") String token, @Url String path, @FieldMap HashMap<String, String> rawParams, @Header("User-Agent") String userAgent);

    /**
     * customMultiFileUpload:<br/> <br/>
     *
     * @param path
     * @param partMap
     * @return
     */
    @Multipart
    @POST
    Call<String> customMultiFileUpload(@Url String path, @PartMap Map<String, RequestBody> partMap, @Header("User-Agent") String userAgent);

    //新版户外技术宅
    @Headers("x-version:1")
    @GET //get方法不需要这个@FormUrlEncoded
    Call<String> ywhzGetMethod(@Url String path, @QueryMap HashMap<String, String> queryMap);

    //新版户外技术宅
    @FormUrlEncoded
    @Headers({"x-version:1", "Content-Type: application/x-www-form-urlencoded"}) //自定义请求头
    @POST
    Call<String> ywhzPostMethod(@Url String path, @FieldMap HashMap<String, String> queryMap);
}
