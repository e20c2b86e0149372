/*
 * Receives a result, casts it to zzaef, and asks the validator to handle it together with the
 * stored response, calling reportFailure when handleResponse returns false.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzaef;

public final class ResponseConsumer implements ResultConsumer {
    public final com.google.android.gms.internal.ads.v_2 response;
    public final ResponseValidator validator;

    public ResponseConsumer(ResponseValidator responseValidator, com.google.android.gms.internal.ads.v_2 response) {
        this.validator = responseValidator;
        this.response = response;
    }

    public final void consume(Object obj) {
        // A result that is not a zzaef throws ClassCastException here.
        zzaef request = (zzaef) obj;
        if (this.validator.handleResponse(this.response, request)) {
            return;
        }
        this.validator.reportFailure();
    }

    @Override
    public final void onResult(Object obj) {
        consume(obj);
    }
}
