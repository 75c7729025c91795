/*
 * Sets up the HTTP stack for the MediaService API: an OkHttpClient whose interceptor adds one
 * fixed header to every request, a Retrofit instance on that client with a lenient Gson converter,
 * and the MediaService proxy built from it. The calls depend on each other in that order, since
 * provideRetrofit needs the client and createMusicApi needs the Retrofit.
 */
package com.dravitro.manchestercity.di;

import com.dravitro.manchestercity.api.MediaService;
import com.dravitro.manchestercity.helper.UrlBuilder;

import app.strings.a;

import com.google.gson.GsonBuilder;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {

    public static final NetworkModule INSTANCE = new NetworkModule();

    private NetworkModule() {
        // This prevents instantiation, making this a singleton.
    }

    /**
     * Builds a copy of the outgoing request with one extra header, whose name and value both come
     * from a.a, and sends that copy on down the chain; the original request is left as it was.
     */
    private static final Response addRequestHeader(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, a.a(-228777175261692L));
        return chain.proceed(chain.request().newBuilder().addHeader(a.a(-228734225588732L), a.a(-228708455784956L)).build());
    }

    public final Retrofit provideRetrofit(OkHttpClient okhttp){
        // The base URL is the UrlBuilder result with a value from a.a appended; lenient Gson
        // accepts JSON that strict parsing would reject.
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(Intrinsics.stringPlus(UrlBuilder.INSTANCE.buildUrl(), a.a(-229245326696956L)))
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .client(okhttp);
        Retrofit ret_val = retrofit.build();
        Intrinsics.checkNotNullExpressionValue(ret_val, a.a(-229202377023996L));
        return ret_val;
    }

    public final MediaService createMusicApi(Retrofit retrofit){
        Intrinsics.checkNotNullParameter(retrofit, a.a(-228940384018940L));
       // Creates the service proxy from the MediaService interface; the result is checked for null.
       MediaService api = retrofit.create(MediaService.class);
       Intrinsics.checkNotNullExpressionValue(api, a.a(-228910319247868L));
       return api;
    }

    public final OkHttpClient provideOkHttpClient(){
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> addRequestHeader(chain))
                .build();

    }

}
