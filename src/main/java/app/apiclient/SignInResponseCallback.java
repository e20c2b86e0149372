/*
 * Receives a zak response for a weakly held client and, if that client still exists, passes a
 * SignInCompletionTask to r_2.m(client).f.
 */
package app.apiclient;

import com.google.android.gms.common.api.internal.r_2;
import com.google.android.gms.signin.internal.a_2;
import com.google.android.gms.signin.internal.zak;

import java.lang.ref.WeakReference;

public final class SignInResponseCallback extends a_2 {
    public final WeakReference<r_2> clientRef;

    public SignInResponseCallback(r_2 client) {
        this.clientRef = new WeakReference<>(client);
    }

    @Override
    public final void zab(zak accountResponse) {
        r_2 client = this.clientRef.get();
        if (client == null) {
            return;
        }
        // The client serves both as the task's connection state and as its client.
        r_2.m(client).f(new SignInCompletionTask(this, client, client, accountResponse));
    }
}
