package com.galmeto.kkcommon.net.request;

import android.os.Handler;
import android.os.Looper;

import com.galmeto.kkcommon.net.parser.response.BaseResponse;
import com.galmeto.kkcommon.util.LogUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The live SDK's request queue: requests run one after another on a worker thread, and each
 * answer goes, on the main thread, to the request's callback and then to every ResponseDispatcher
 * listener.
 */
public class RequestManager {
    /** The live SDK's server; the system property "live.sdk" points it at another one. */
    public static String baseUrl = System.getProperty("live.sdk", "http://api.kktv1.com:8080/meShow/sdk");

    private static final RequestManager instance = new RequestManager();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static RequestManager getInstance() {
        return instance;
    }

    public <T extends BaseResponse> void send(final HttpRequest<T> request) {
        worker.execute(() -> {
            final T response = request.call();
            main.post(() -> deliver(request, response));
        });
    }

    public <T extends BaseResponse> void execute(HttpRequest<T> request) {
        send(request);
    }

    private <T extends BaseResponse> void deliver(HttpRequest<T> request, T response) {
        if (request.callback != null) {
            try {
                request.callback.onResponse(response);
            } catch (Exception e) {
                LogUtil.d("RequestManager", "callback failed: " + e);
            }
        }
        ResponseDispatcher.getInstance().dispatch(response);
    }
}
