/*
 * Builds one Retrofit instance when the class loads, with a Gson converter and a base URL taken
 * from a system property or else BASE_URL from ApiConfig, and hands out ApiService proxies from
 * it.
 */
package app.data2;

import app.config.ApiConfig;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RetrofitClient
    implements ApiConfig {

    public static final Retrofit retrofit;
    static {
        final Retrofit.Builder
            builder = new Retrofit.Builder();
        // The system property storeowners.api.url points the app at another server.
        builder.baseUrl(System.getProperty("storeowners.api.url", BASE_URL));
        final Gson gsonInstance = new Gson();
        final GsonConverterFactory converter =
            GsonConverterFactory.create(gsonInstance);
        builder.addConverterFactory(converter);
        retrofit = builder.build();
    }

    public static ApiService getApiService(){
        // Each call creates a new proxy over the same shared Retrofit instance.
        return (ApiService) retrofit.create(ApiService.class);
    }
}
