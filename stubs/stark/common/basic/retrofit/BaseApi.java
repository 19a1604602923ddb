/* Stand-in for the maker's SDK class stark.common.basic.retrofit.BaseApi: builds the Retrofit a service api uses. */
package stark.common.basic.retrofit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseApi {
    /** Reports one request's result to the caller. */
    public interface IObserverCallback {
        void onResult(boolean success, String msg, Object data);
    }

    public abstract Object createApiService();

    /** The client to use; null means a new default one. */
    public OkHttpClient setClient() {
        return null;
    }

    public Retrofit initRetrofit(String baseUrl) {
        OkHttpClient client = setClient();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client != null ? client : new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
