package com.jalrabex.store;

/**
 * Result of a GsonRequest: the mapped reply, or the server's or Volley's message.
 */
public interface ApiCallBack<T> {
    void onSuccess(T t);

    /**
     * Callers here show the message as it is, in a toast or on the empty page.
     */
    void onError(String message);
}
