package com.torvelio.gongjianwang.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the whole app. The base URL is ApiService.BASE_URL unless the system property
 * api.base.url names another one (runs and tests point it at the backend stand-in).
 */
public class Api {
    /**
     * volatile is needed for the double-checked lock below. Without it, another thread could see a
     * non-null instance whose mApiService is not yet set.
     */
    private static volatile Api instance;
    public ApiService mApiService;

    private Api() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        mApiService = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", ApiService.BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static Api getInstance() {
        if (instance == null) {
            synchronized (Api.class) {
                // A second check under the lock stops two threads that both saw null from building
                // two clients.
                if (instance == null) {
                    instance = new Api();
                }
            }
        }
        return instance;
    }
}
