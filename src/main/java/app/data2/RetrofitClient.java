package app.data2;

import app.config.ApiConfig;

import com.google.gson.Gson;

import retrofit2.W_2;
import retrofit2.X_2;

public abstract class RetrofitClient
    implements ApiConfig {

    /**
     * Created once when the class loads and shared by every getApiService call. The converter
     * wraps a new Gson with default settings.
     */
    public static final X_2 retrofit;
    static {
        final W_2
            builder = new W_2();
        builder.a();
        final Gson gsonInstance = new Gson();
        final retrofit2.converter.gson.a_2 converter =
            new retrofit2.converter.gson.a_2(gsonInstance);
        builder.c.add(converter);
        retrofit = builder.b();
    }

    public static ApiService getApiService(){
        return (ApiService) retrofit.b(ApiService.class);
    }
}
