/*
 * Base for API clients: subclasses supply the base URLs, getRetrofit builds a Gson and RxJava2
 * Retrofit on one shared OkHttpClient, and applySchedulers is composed onto each call to turn
 * failures into errors and set its threads.
 */
package app.client.network;

import com.allqj.basic_lib.model.ResultVO;

import app.client.network.error.ApiErrors;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseApiService {

    private final OkHttpClient okHttpClient = new OkHttpClient();

    public abstract String getApiBaseUrl();

    public abstract String getH5BaseUrl();

    protected Retrofit getRetrofit(Class<?> service) {
        return new Retrofit.Builder()
                .baseUrl(getApiBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** Call on io, deliver on main; every failure becomes an ApiError, -1 where no API answered. */
    public <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream
                .map(value -> {
                    // Values that are not ResultVO pass through; a ResultVO whose code is not 0,
                    // e.g. 1002, is thrown as ApiError(1002, msg), so it reaches onError and never
                    // onNext.
                    if (value instanceof ResultVO<?> result && result.code != ResultVO.SUCCESS) {
                        throw new ApiErrors.ApiError(result.code, result.msg);
                    }
                    return value;
                })
                .onErrorResumeNext((Function<Throwable, Observable<T>>) e -> Observable.error(
                        e instanceof ApiErrors.ApiError ? e : new ApiErrors.ApiError(-1, e.toString())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
