/*
 * Builds a Retrofit service for the panel at one base URL, with Gson converting bodies. Its only
 * call posts a DeviceInfo to the relative path device and parses the reply as a SessionState.
 */
package com.ora.lib.api;

import com.ora.lib.api.model.DeviceInfo;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

import session.SessionState;

/** The panel's HTTP client, with JSON bodies. */
public class ApiClient {
    public final Service service;

    public ApiClient(String baseUrl) {
        service = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(Service.class);
    }

    public interface Service {
        @POST("device")
        Call<SessionState> sendDeviceInfo(@Body DeviceInfo info);
    }
}
