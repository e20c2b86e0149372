/*
 * Task built with a connection state that, when performed, passes the client and the zak response
 * it was given to r_2.t; the state is kept only through the superclass.
 */
package app.apiclient;

import com.google.android.gms.common.api.internal.r_2;
import com.google.android.gms.signin.internal.zak;

public final class SignInCompletionTask extends ConnectionStateTask {
    public final r_2 client;
    public final zak response;

    public SignInCompletionTask(SignInResponseCallback callback, ConnectionState state, r_2 client, zak accountResponse) {
        super(state);
        this.client = client;
        this.response = accountResponse;
    }

    @Override
    public final void perform() {
        r_2.t(this.client, this.response);
    }
}
