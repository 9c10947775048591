/*
 * Each dispatched answer goes to every registered callback whose declared ResponseCallback type
 * argument accepts it, checked by reflection on the callback's class chain. A callback's exception
 * is logged and the rest still get the answer. RequestManager calls dispatch on the main thread
 * after the request's own callback.
 */
package com.galmeto.kkcommon.net.request;

import com.galmeto.kkcommon.util.KeyedListeners;
import com.galmeto.kkcommon.net.parser.response.BaseResponse;
import com.galmeto.kkcommon.util.LogUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Hands every answer of the live SDK's server to the listeners registered under a key, each
 * listener getting the answers its type argument takes (all, when it implements ResponseCallback
 * raw).
 */
public class ResponseDispatcher {
    private static final ResponseDispatcher instance = new ResponseDispatcher();
    private final KeyedListeners<ResponseCallback> callbacks = new KeyedListeners<>("response_callback_");

    public static ResponseDispatcher getInstance() {
        return instance;
    }

    public String register(ResponseCallback callback) {
        return callbacks.add(callback);
    }

    public void unregister(String key) {
        callbacks.remove(key);
    }

    @SuppressWarnings("unchecked")
    public void dispatch(BaseResponse response) {
        for (ResponseCallback callback : callbacks.current()) {
            if (takes(callback, response)) {
                try {
                    callback.onResponse(response);
                } catch (Exception e) {
                    LogUtil.d("ResponseDispatcher", "listener failed: " + e);
                }
            }
        }
    }

    /**
     * Walks from the callback's class up through its superclasses to the first one that names
     * ResponseCallback<X> as a direct interface, and lets X's raw class decide. For example,
     * ResponseCallback<ListResponse> takes a CdnListResponse but not a UserMoneyResponse. Type
     * variables, wildcards and raw use accept everything.
     */
    private static boolean takes(ResponseCallback callback, BaseResponse response) {
        for (Class<?> c = callback.getClass(); c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == ResponseCallback.class) {
                    Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (argument instanceof ParameterizedType) {
                        argument = ((ParameterizedType) argument).getRawType();
                    }
                    return !(argument instanceof Class) || ((Class<?>) argument).isInstance(response);
                }
            }
        }
        return true;
    }
}
