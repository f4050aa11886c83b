package com.renvofen.pishkhan_v3.WebService;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.renvofen.pishkhan_v3.Interface.MetodsApi;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the backend. The server's root comes from the system property
 * pishkhan.server, else the local stand-in. Callbacks are posted to the main Looper, as on a
 * device. The context is not used, so the client can be built before an activity is attached.
 */
public class ServiceApi {

    /**
     * The server's root without a trailing slash; Http_URL adds it for Retrofit and the payment
     * pages.
     */
    public static String BASE_URL = System.getProperty("pishkhan.server", "http://127.0.0.1:8080");
    public static String Http_URL = BASE_URL + "/";

    public MetodsApi metodsApi;

    public ServiceApi(Context context) {
        final Handler handler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Http_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build();
        metodsApi = retrofit.create(MetodsApi.class);
    }
}
