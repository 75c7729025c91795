package com.dravitro.manchestercity.api.gif;

import android.annotation.SuppressLint;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Thin wrapper around Retrofit for interacting with the GIF search
 * endpoint.  The Retrofit instance and the service are created lazily.
 */
@SuppressLint("StaticFieldLeak")
public final class GifClient {

    /**
     * The Retrofit instance is built only on first access and then shared by every caller in the
     * process.
     */
    private static final Lazy retrofitLazy =
            LazyKt.lazy(GifRetrofitFactory.instance);

    /**
     * The service depends on the Retrofit instance, so the first getService call also triggers
     * building Retrofit.
     */
    private static final Lazy serviceLazy =
            LazyKt.lazy(GifServiceFactory.instance);

    public static final GifClient instance = new GifClient();

    private GifClient() {
    }

    private final Retrofit getRetrofit() {
        return (Retrofit) retrofitLazy.getValue();
    }

    public final GifSearchApi getService() {
        return (GifSearchApi) serviceLazy.getValue();
    }

    /**
     * Builds a Retrofit instance configured with a logging interceptor
     * and the GIF endpoint base URL.
     */
    static final class GifRetrofitFactory extends Lambda<Retrofit> implements Function0<Retrofit> {

        public static final GifRetrofitFactory instance = new GifRetrofitFactory();

        GifRetrofitFactory() {
            super(0);
        }

        @Override
        public final Retrofit invoke() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // Request URLs carry the api_key query parameter, so they are not logged.
            loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
            builder.addInterceptor(loggingInterceptor);

            OkHttpClient client = builder.build();

            Retrofit.Builder b = new Retrofit.Builder()
                    .baseUrl(g.a.a.a.a(-234468006928892L))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client);

            return b.build();
        }
    }

    /**
     * Constructs the GifSearchApi instance from the Retrofit instance.
     */
    static final class GifServiceFactory extends Lambda<GifSearchApi> implements Function0<GifSearchApi> {

        public static final GifServiceFactory instance = new GifServiceFactory();

        GifServiceFactory() {
            super(0);
        }

        @Override
        public final GifSearchApi invoke() {
            // Goes through the singleton so both lazies resolve to one shared Retrofit and service
            // for the whole app.
            return retrofitOf(GifClient.instance).create(GifSearchApi.class);
        }
    }

    public static final Retrofit retrofitOf(GifClient client) {
        return client.getRetrofit();
    }
}
