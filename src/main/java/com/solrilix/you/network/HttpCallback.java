package com.solrilix.you.network;

import com.solrilix.you.dto.BaseDTO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns Retrofit's answer into the delegate's calls: onRequestFinish first, then onRequestSuccess
 * for a body whose isSucceeded(), onRequestError for any other answer and onNetworkFailure for a
 * failed call. Runs on the thread of the Retrofit instance's callback executor.
 */
public class HttpCallback<T extends BaseDTO> implements Callback<T> {

    private final HttpDelegate<T> mDelegate;

    public HttpCallback(HttpDelegate<T> delegate) {
        mDelegate = delegate;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (mDelegate == null) {
            return;
        }
        T body = response.body();
        mDelegate.onRequestFinish();
        if (response.isSuccessful() && body != null && body.isSucceeded()) {
            mDelegate.onRequestSuccess(body);
        } else {
            // A non-2xx answer has no body here, so the delegate gets null.
            mDelegate.onRequestError(body);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (mDelegate == null) {
            return;
        }
        mDelegate.onRequestFinish();
        mDelegate.onNetworkFailure(t instanceof Exception ? (Exception) t : new Exception(t));
    }
}
