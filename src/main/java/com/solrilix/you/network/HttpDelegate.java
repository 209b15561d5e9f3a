package com.solrilix.you.network;

import com.solrilix.you.dto.BaseDTO;

/**
 * What a caller does with an API answer. Every method does nothing by default, so a caller
 * overrides only what it needs. HttpCallback calls onRequestFinish first, then one of the others.
 */
public abstract class HttpDelegate<T extends BaseDTO> {

    /**
     * Runs for every outcome, before the outcome's own method.
     */
    public void onRequestFinish() {
    }

    /**
     * A body whose isSucceeded() is true.
     */
    public void onRequestSuccess(T response) {
    }

    /**
     * Any other answer; dto is null when the answer carried no body (a non-2xx status).
     */
    public void onRequestError(BaseDTO dto) {
    }

    /**
     * The call got no answer, or the answer could not be read.
     */
    public void onNetworkFailure(Exception e) {
    }
}
