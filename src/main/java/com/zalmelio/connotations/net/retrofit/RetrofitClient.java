/*
 * Owns one OkHttpClient for the process and builds Retrofit instances on it for ApiRequests.
 * handleResult wraps each Retrofit observable with a network check, io and main-thread scheduling
 * and a check that the server's resCode is "0". The offline check passes the static context
 * supplied by setContext to NetworkUtils2. ioMainScheduler offers only the threading part for
 * observables built elsewhere.
 */
package com.zalmelio.connotations.net.retrofit;

import android.content.Context;

import com.zalmelio.connotations.BuildFlags;
import com.zalmelio.connotations.util.NetworkUtils2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RetrofitClient {
    private OkHttpClient okHttpClient;
    private static Context context;

    /**
     * Body-level logging is added only when BuildFlags.DEBUG is set; the client also gets
     * 10-second timeouts and retries on connection failure.
     */
    private RetrofitClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (BuildFlags.DEBUG) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        okHttpClient = builder.build();
    }

    public static RetrofitClient getInstance() {
        return ClientHolder.instance;
    }

    /**
     * The JVM initializes this holder on the first call to getInstance, so the singleton is built
     * once, lazily, without explicit locking.
     */
    private static class ClientHolder {
        static RetrofitClient instance = new RetrofitClient();
    }

    public Retrofit createRetrofit(String baseUrl) {
        return buildRetrofit(baseUrl, 10);
    }

    public static void setContext(Context context) {
        RetrofitClient.context = context;
    }

    /**
     * okHttpClient.newBuilder shares the base client's connection pool and dispatcher and only
     * overrides the timeouts; a timeout of 10 gives 10-second connect and read limits.
     */
    public Retrofit buildRetrofit(String baseUrl, int timeout) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient.newBuilder().connectTimeout(timeout, TimeUnit.SECONDS).readTimeout(timeout, TimeUnit.SECONDS).build())
                .build();
        return retrofit;
    }

    /**
     * Wrapping the Retrofit observable in just makes the network check run at subscription, on io,
     * before the request starts; the first concatMap then subscribes to the request itself. After
     * the switch to the main thread, any resCode other than "0", null included, becomes a
     * RetrofitException with resCode and resMsg. For example, resCode "5" with resMsg m reaches
     * onError as stateCode "5" and msg m.
     */
    public <T> Observable<RetrofitResult<T>> handleResult(Observable<RetrofitResult<T>> observable) {
        return Observable.just(observable)
                .doOnNext(new Action1<Observable<RetrofitResult<T>>>() {
                    @Override
                    public void call(Observable<RetrofitResult<T>> retrofitResultObservable) {
                        // 0 表示当前没有网络连接
                        if (NetworkUtils2.getNetworkState(context) == 0) {
                            RetrofitException exception = new RetrofitException();
                            exception.setStateCode("100");
                            exception.setMsg("无网络,请检查网络！");
                            // Throwing inside doOnNext routes the exception to onError, so the
                            // inner request is never subscribed while offline.
                            throw exception;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .concatMap(new Func1<Observable<RetrofitResult<T>>, Observable<RetrofitResult<T>>>() {
                    @Override
                    public Observable<RetrofitResult<T>> call(Observable<RetrofitResult<T>> retrofitResultObservable) {
                        return retrofitResultObservable;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .concatMap(new Func1<RetrofitResult<T>, Observable<RetrofitResult<T>>>() {
                    @Override
                    public Observable<RetrofitResult<T>> call(RetrofitResult<T> result) {
                        if (!"0".equals(result.getResCode())) {// 这里自定义服务器返回的错误
                            RetrofitException exception = new RetrofitException();
                            exception.setStateCode(result.getResCode());
                            exception.setMsg(result.getResMsg());
                            return Observable.error(exception);
                        }
                        return Observable.just(result);
                    }
                });
    }

    /**
     * For use with compose on observables that do not go through handleResult: it subscribes and
     * unsubscribes on io and delivers on the main thread.
     */
    public <H> Observable.Transformer<H, H> ioMainScheduler() {
        return new Observable.Transformer<H, H>() {

            @Override
            public Observable<H> call(Observable<H> o) {
                return schedule(o);
            }

            public Observable<H> schedule(Observable<H> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

}
