/*
 * Builds a GET URL from the function name and parameters, adds the saved user id and token,
 * fetches the body on the calling thread and parses it with Gson into the response type. Any
 * failure along the way ends in a response with rc -1 rather than an exception. The request's msg
 * type is stamped on the answer so listeners can tell requests apart. Parameters are chained with
 * param before RequestManager runs call on its worker.
 */
package com.galmeto.kkcommon.net.request;

import com.galmeto.kkcommon.CommonSetting;
import com.galmeto.kkcommon.net.parser.response.BaseResponse;
import com.galmeto.kkcommon.util.LogUtil;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One call of the live SDK's server: GET {RequestManager.baseUrl}/{func}?{params}&userId=&token=,
 * answered with JSON read into the response type. RequestManager runs it on its worker.
 */
public class HttpRequest<T extends BaseResponse> {
    private static final Gson gson = new Gson();

    private final String func;
    private final int msgType;
    private final Type responseType;
    final ResponseCallback<? super T> callback;
    /**
     * LinkedHashMap keeps parameters in the order param added them, which is their order in the
     * query.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();

    public HttpRequest(String func, int msgType, Type responseType, ResponseCallback<? super T> callback) {
        this.func = func;
        this.msgType = msgType;
        this.responseType = responseType;
        this.callback = callback;
    }

    public HttpRequest<T> param(String name, Object value) {
        params.put(name, value);
        return this;
    }

    String getUrl() throws Exception {
        StringBuilder url = new StringBuilder(RequestManager.baseUrl).append('/').append(func).append('?');
        // Copied so that adding userId and token never alters params; putting them last replaces
        // any caller value under those names.
        Map<String, Object> all = new LinkedHashMap<>(params);
        all.put("userId", CommonSetting.getInstance().getUserId());
        all.put("token", CommonSetting.getInstance().getToken());
        for (Map.Entry<String, Object> p : all.entrySet()) {
            // Null values, such as a missing token, are left out of the query.
            if (p.getValue() != null) {
                url.append(p.getKey()).append('=').append(URLEncoder.encode(String.valueOf(p.getValue()), "UTF-8")).append('&');
            }
        }
        // Drops the trailing '&', or the '?' when no value was added.
        return url.substring(0, url.length() - 1);
    }

    /** Calls the server; an unreachable server or an unreadable answer gives rc -1. */
    T call() {
        String json = "{\"rc\":-1}";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(getUrl()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                json = out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            LogUtil.d("HttpRequest", func + " failed: " + e);
        }
        T response;
        try {
            response = gson.fromJson(json, responseType);
        } catch (RuntimeException e) {
            response = gson.fromJson("{\"rc\":-1}", responseType);
        }
        // Gson returns null for an empty body, which also becomes rc -1.
        if (response == null) {
            response = gson.fromJson("{\"rc\":-1}", responseType);
        }
        response.setMsgType(msgType);
        return response;
    }
}
