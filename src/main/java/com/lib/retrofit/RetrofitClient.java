/*
 * Collects settings through chained setters and turns them into a Retrofit in buildRetrofit, which
 * can be called more than once. Each build derives its OkHttp client from one shared client with
 * 30-second connect and read timeouts. It adds an interceptor that stamps a copy of the current
 * headers onto every request. Headers, base URL and type adapters are read at build time, so set
 * them before building; the debug flag alone is read per request.
 */
package com.lib.retrofit;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.lib.utils.LogUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit on OkHttp whose every request carries the current headers, with a Gson
 * converter holding the registered type adapters and an RxJava2 call adapter.
 */
public class RetrofitClient {

    /**
     * Type adapters accumulate across calls; each buildRetrofit creates a Gson from whatever is
     * registered by then.
     */
    private final GsonBuilder gsonBuilder = new GsonBuilder();
    private final Map<String, String> headers = new HashMap<>();
    private String baseUrl;
    private boolean debugMode;
    /**
     * Shared by every built Retrofit, so they share connections and threads.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public RetrofitClient isDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public RetrofitClient isMock(boolean mock) {
        return this;
    }

    /**
     * Replaces rather than merges: headers set by an earlier call are dropped.
     */
    public RetrofitClient headers(Map<String, String> headers) {
        this.headers.clear();
        this.headers.putAll(headers);
        return this;
    }

    public RetrofitClient registerTypeAdapter(Type type, Object typeAdapter) {
        gsonBuilder.registerTypeAdapter(type, typeAdapter);
        return this;
    }

    public RetrofitClient baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * The headers set now go with every request of the returned Retrofit.
     */
    public Retrofit buildRetrofit(Context context) {
        // Snapshot: calling headers() after this build leaves this Retrofit's headers unchanged.
        final Map<String, String> sent = new HashMap<>(headers);
        OkHttpClient.Builder client = this.client.newBuilder()
                .addInterceptor(chain -> {
                    // Read from the field on every request, so toggling debug mode also affects
                    // Retrofits built earlier.
                    if (debugMode) {
                        LogUtil.logInfo("RetrofitClient", chain.request().url().toString());
                    }
                    Request.Builder request = chain.request().newBuilder();
                    for (Map.Entry<String, String> header : sent.entrySet()) {
                        // Entries with a null value are skipped rather than sent; header()
                        // replaces any same-named header the request already carried.
                        if (header.getValue() != null) {
                            request.header(header.getKey(), header.getValue());
                        }
                    }
                    return chain.proceed(request.build());
                });
        // Retrofit.Builder rejects a null base URL, so baseUrl must have been set before building.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
