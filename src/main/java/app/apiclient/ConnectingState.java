/*
 * Connection state that runs API tasks on their clients and waits on the manager's availability
 * notifications before moving on. tryResolveDependencies calls manager.e(null) at once if there
 * are none; otherwise it sets pending and calls h on each, and resumeIfReady or retryConnect later
 * clears the flag and continues.
 */
package app.apiclient;

import android.os.Bundle;
import android.os.DeadObjectException;

import app.api.ApiResult;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.b_2;
import com.google.android.gms.common.api.internal.e0_2;
import com.google.android.gms.common.api.internal.u_2;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Set;

public final class ConnectingState implements ConnectionState {
    public final u_2 manager;
    /**
     * Set while notifications are outstanding; while it is set, tryResolveDependencies returns
     * false without acting.
     */
    public boolean pending = false;

    public ConnectingState(u_2 manager) {
        this.manager = manager;
    }

    @Override
    public final void beginConnecting() {
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        this.manager.e(null);
        // Reports the cause together with whether notifications were still outstanding.
        this.manager.o.onConnectionSuspended(cause, this.pending);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult, Api<?> api, boolean isSignInRequired) {
    }

    /**
     * No-op unless pending; otherwise cancels registered results, then reruns
     * tryResolveDependencies, which may set pending again if notifications remain.
     */
    public final void resumeIfReady() {
        if (this.pending) {
            this.pending = false;
            this.manager.n.x.cancelPendingResults();
            tryResolveDependencies();
        }
    }

    @Override
    public final <A extends Api.AnyClient, T extends b_2<? extends ApiResult, A>> T execute(T task) {
        try {
            // Registered first, so the task is tracked even when running it throws.
            this.manager.n.x.addPendingResult(task);
            Api.AnyClientKey<?> apiKey = task.getClientKey();
            Api.Client client = this.manager.n.o.get(apiKey);
            Preconditions.checkNotNull(client, "Appropriate Api was not requested.");
            // Only a disconnected client whose key is in manager.g gets the failed status; a key
            // absent from manager.g runs the task regardless.
            if (client.isConnected() || !this.manager.g.containsKey(task.getClientKey())) {
                task.run(client);
            } else {
                // The client for this API is not connected; fail the call.
                task.setFailedResult(new Status(17));
            }
        } catch (DeadObjectException e) {
            // On a dead remote object, manager.f receives a new AnnouncementBannerBinding and the
            // task is still returned.
            this.manager.f(new AnnouncementBannerBinding(this, this));
        }
        return task;
    }

    @Override
    public final <A extends Api.AnyClient, R extends ApiResult, T extends b_2<R, A>> T submit(T task) {
        execute(task);
        return task;
    }

    @Override
    public final void retryConnect() {
        if (this.pending) {
            this.pending = false;
            this.manager.f(new EvvoMexHeaderItem(this, this));
        }
    }

    @Override
    public final boolean tryResolveDependencies() {
        if (this.pending) {
            return false;
        }
        Set<e0_2> availabilityNotifications = this.manager.n.w;
        if (availabilityNotifications == null || availabilityNotifications.isEmpty()) {
            this.manager.e(null);
            return true;
        }
        this.pending = true;
        for (e0_2 notification : availabilityNotifications) {
            notification.h();
        }
        return false;
    }

    public static u_2 getManager(ConnectingState state) {
        return state.manager;
    }
}
