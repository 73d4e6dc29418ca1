/*
 * Builds Retrofit clients for BASE_URL that convert request and reply bodies with Gson.
 */
package com.zenvetec.d3playing.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    // The backend; here, the stand-in of stubs/ on this machine
    public static final String BASE_URL = "http://localhost:8089/";

    /**
     * Every call builds a new instance. Callbacks are posted to the main looper's Handler, so they
     * may touch views, and under Robolectric they run only when that looper is idled.
     */
    public static Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
