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
 * Retrofit client for GIF search against a second base URL.  The Retrofit
 * instance and the service are created lazily.
 */
@SuppressLint("StaticFieldLeak")
public final class AltGifClient {

    /**
     * Built once on first access; this Retrofit is separate from GifClient's and uses a different
     * base URL, with no shared state between them.
     */
    private static final Lazy retrofitLazy =
            LazyKt.lazy(AltRetrofitFactory.instance);

    /**
     * Resolving the service forces the Retrofit lazy first, since the service is created from it.
     */
    private static final Lazy serviceLazy =
            LazyKt.lazy(AltGifServiceFactory.instance);

    public static final AltGifClient instance = new AltGifClient();

    private AltGifClient() {
    }

    private final Retrofit getRetrofit() {
        return (Retrofit) retrofitLazy.getValue();
    }

    public final GifSearchApi getService() {
        return (GifSearchApi) serviceLazy.getValue();
    }

    /**
     * Builds a Retrofit instance configured with a logging interceptor
     * and the second base URL.
     */
    static final class AltRetrofitFactory extends Lambda<Retrofit> implements Function0<Retrofit> {

        public static final AltRetrofitFactory instance = new AltRetrofitFactory();

        AltRetrofitFactory() {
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
                    .baseUrl(g.a.a.a.a(-234592560980476L))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client);

            return b.build();
        }
    }

    /**
     * Constructs the GifSearchApi instance from the second Retrofit instance.
     */
    static final class AltGifServiceFactory extends Lambda<GifSearchApi> implements Function0<GifSearchApi> {

        public static final AltGifServiceFactory instance = new AltGifServiceFactory();

        AltGifServiceFactory() {
            super(0);
        }

        @Override
        public final GifSearchApi invoke() {
            // Uses this class's own Retrofit, not GifClient's, so calls go to the second base URL.
            return retrofitOf(AltGifClient.instance).create(GifSearchApi.class);
        }
    }

    public static final Retrofit retrofitOf(AltGifClient client) {
        return client.getRetrofit();
    }
}
