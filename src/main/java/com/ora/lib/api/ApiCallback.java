package com.ora.lib.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands the reply of a call to its handler on the main thread: null when the call failed or was refused. */
public class ApiCallback<T> implements Callback<T> {
    private final Consumer<? super T> handler;
    private final int requestCode;

    public ApiCallback(ApiClient client, Consumer<? super T> handler, int requestCode) {
        this.handler = handler;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        deliver(response.isSuccessful() ? response.body() : null);
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        Log.w("ApiCallback", "request " + requestCode + " failed", throwable);
        deliver(null);
    }

    private void deliver(T reply) {
        new Handler(Looper.getMainLooper()).post(() -> handler.accept(reply));
    }
}
