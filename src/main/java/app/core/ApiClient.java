/*
 * Builds one shared Retrofit instance for the app's HTTP API and hands it out on every call. On
 * the first call it assembles an OkHttp client with two interceptors. The first adds a signed
 * "data" query parameter and the stored token to each request. The second logs the finished
 * request and body with secrets masked, and Gson reads the JSON. Later calls return the cached
 * instance unchanged.
 */
package app.core;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import app.core2.AppUtils;
import app.core2.UserPrefs;

public class ApiClient {

    /**
     * Null until the first getService call; after that every caller shares this one instance.
     */
    public static Retrofit service;


    public static Retrofit getService(final Activity activity) {
        final UserPrefs userPrefs = new UserPrefs(activity);

        // The Activity and UserPrefs captured below come only from the first call; on later calls
        // the Activity is used just to build a UserPrefs that is then dropped.
        if (service == null) {

            // keep the password and email query values out of the request log
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message ->
                    HttpLoggingInterceptor.Logger.DEFAULT.log(message.replaceAll("(password|email)=[^&\\s]*", "$1=██")));
            httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
            // keep the auth token out of the request log
            httpLoggingInterceptor.redactHeader("Authorization");
            final OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> attachAuth(activity, userPrefs, chain))
                    .addInterceptor(httpLoggingInterceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            Gson gson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                    .create();
            service = new Retrofit.Builder()
                    .baseUrl(ApiConstants.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .build();

        }
        return service;
    }


    // Adds the "data" query parameter and the stored token to every request
    private static Response attachAuth(Activity activity, UserPrefs userPrefs, Interceptor.Chain chain) throws IOException {
        // The signed value is rebuilt for every request and appended, so a request that already
        // carries a data parameter ends up with two.
        HttpUrl url = chain.request().url().newBuilder()
                .addQueryParameter("data", AppUtils.buildSignedParams(activity))
                .build();
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .addHeader("Authorization", userPrefs.getString("token"))
                .url(url)
                .build();
        return chain.proceed(request);
    }

}
