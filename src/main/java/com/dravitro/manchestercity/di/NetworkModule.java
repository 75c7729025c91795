package com.dravitro.manchestercity.di;

import com.dravitro.manchestercity.api.MediaService;
import com.dravitro.manchestercity.helper.UrlBuilder;

import app.strings.a;

import i.a0.d.l_2;

import j.d0;
import j.w;
import j.z;

import m.u;

public final class NetworkModule {

    public static final NetworkModule INSTANCE = new NetworkModule();

    private NetworkModule() {
        // This prevents instantiation, making this a singleton.
    }

    /**
     * Applied to every request that goes through the client built in provideOkHttpClient; it adds
     * one fixed header and passes the rebuilt request on.
     */
    private static final d0 addRequestHeader(w.a chain){
        l_2.e(chain, a.a(-228777175261692L));
        return chain.a(chain.c().h().a(a.a(-228734225588732L), a.a(-228708455784956L)).b());
    }

    public final u provideRetrofit(z okhttp){
        // The base URL is the built URL joined with a fixed suffix, and responses are parsed with
        // a converter built from a fresh builder.
        u.b_2 retrofit = new u.b_2()
                .b(l_2.k(UrlBuilder.INSTANCE.buildUrl(), a.a(-229245326696956L)))
                .a(m.z.a.a.g(new d.e.d.g_2().c().b()))
                .f(okhttp);
        u ret_val = retrofit.d();
        // Null check on the built instance; it throws if build returned null.
        l_2.d(ret_val, a.a(-229202377023996L));
        return ret_val;
    }

    public final MediaService createMusicApi(u retrofit){
        l_2.e(retrofit, a.a(-228940384018940L));
       // Creates the service proxy from the MediaService interface; the result is checked for null
       // before the cast.
       Object api = retrofit.b(MediaService.class);
       l_2.d(api, a.a(-228910319247868L));
       return  (MediaService) api;
    }

    public final z provideOkHttpClient(){
        // The header interceptor is the only customisation, so every call made through this client
        // carries that header.
        return new z.a()
                .b(chain -> addRequestHeader(chain))
                .c();

    }

}
