/*
 * Feeds hand-built RetrofitResult JSON through RetrofitClient.handleResult to check when a result
 * becomes data and when it becomes a RetrofitException. setUp makes RxAndroid's main-thread
 * scheduler immediate, so toBlocking sees the outcome on the test thread; tearDown removes the
 * hook.
 */
package com.zalmelio.connotations.net.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {

    @Before
    public void setUp() {
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.getInstance().reset();
    }

    /**
     * Gson parses into the raw RetrofitResult class, so the cast to RetrofitResult<String> is
     * unchecked and data keeps whatever type Gson made of the JSON value.
     */
    @SuppressWarnings("unchecked")
    private static RetrofitException failureOf(String json) {
        RetrofitResult<String> result = new Gson().fromJson(json, RetrofitResult.class);
        try {
            RetrofitClient.getInstance().handleResult(Observable.just(result)).toBlocking().single();
        } catch (RetrofitException e) {
            return e;
        }
        fail("no RetrofitException for " + json);
        return null;
    }

    @Test
    public void aResCodeOtherThanZeroBecomesTheServersMessage() {
        // A resCode of 11 is not 0, so the exception carries the server's code and resMsg
        // unchanged.
        RetrofitException e = failureOf("{\"resCode\":\"11\",\"resMsg\":\"已经赞过了\"}");
        assertEquals("11", e.getStateCode());
        assertEquals("已经赞过了", e.getMsg());

        RetrofitResult<String> ok = new Gson().fromJson("{\"resCode\":\"0\",\"data\":\"done\"}", RetrofitResult.class);
        // A resCode of 0 passes the result through with its data intact.
        assertEquals("done", RetrofitClient.getInstance().handleResult(Observable.just(ok)).toBlocking().single().getData());
    }

    @Test
    public void withoutANetworkTheRequestFailsAsOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, even a result with resCode 0 fails, with state code 100, so the
        // network check decides the outcome before the result code is considered.
        shadowOf(manager).setActiveNetworkInfo(null);

        assertEquals("100", failureOf("{\"resCode\":\"0\"}").getStateCode());
    }
}
