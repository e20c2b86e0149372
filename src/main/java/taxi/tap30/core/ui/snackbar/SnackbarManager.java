/*
 * Keeps at most one shown snackbar (current) and one waiting snackbar (next), decides which one to
 * show, and dismisses each one after its duration. Callers start with show, report back through
 * onShown and onDismissed, and can pause or restart timing with cancelTimeout and restoreTimeout.
 * All of these read and change current and next under one shared lock. Timeouts are posted to a
 * main-looper Handler using the record itself as the token, so removeCallbacksAndMessages(record)
 * cancels just that record's pending timeout. Records hold their callbacks weakly, and a record
 * whose callback has been collected is dropped instead of shown or dismissed.
 */
package taxi.tap30.core.ui.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SnackbarManager {
    /**
     * Created on the first getInstance call and returned on every later call.
     */
    public static SnackbarManager instance;

    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    /**
     * Guards current and next, and every public entry point takes it before touching them.
     */
    public final Object lock;
    public final Handler handler;

    public SnackbarRecord current;
    public SnackbarRecord next;

    public SnackbarManager() {
        this.lock = new Object();
        // Message code 0 is the timeout, with the expiring record as obj; any other code returns
        // false and is left for the Handler's default handling.
        this.handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case 0:
                        SnackbarManager.this.handleTimeout((SnackbarRecord) message.obj);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Returns false when the callback has been collected, so the caller can treat the record as
     * gone. Otherwise it clears the record's pending timeout before dismissing, so a late timeout
     * cannot fire a second dismiss. Every caller in this class holds the lock.
     */
    public final boolean tryDismiss(SnackbarRecord record, int event) {
        SnackbarManager.SnackbarCallback callback = record.callbackRef.get();
        if (callback != null) {
            this.handler.removeCallbacksAndMessages(record);
            callback.dismiss(event);
            return true;
        }
        return false;
    }

    /**
     * Only the current snackbar's callback clears current; a waiting record is then promoted and
     * shown at once.
     */
    public void onDismissed(SnackbarManager.SnackbarCallback callback) {
        synchronized (this.lock) {
            if (matchesCurrent(callback)) {
                this.current = null;
                if (this.next != null) {
                    showNext();
                }
            }
        }
    }

    /**
     * The timeout starts when the snackbar reports that it is visible, not when show is called, so
     * show animations do not use up the duration.
     */
    public void onShown(SnackbarManager.SnackbarCallback callback) {
        synchronized (this.lock) {
            if (matchesCurrent(callback)) {
                scheduleTimeout(this.current);
            }
        }
    }

    /**
     * Moves next into current and shows it. If its callback has been collected, current is reset
     * to null and nothing is shown. Callers must hold the lock.
     */
    public final void showNext() {
        SnackbarRecord snackbarRecord = this.next;
        if (snackbarRecord != null) {
            this.current = snackbarRecord;
            this.next = null;
            SnackbarCallback callback = snackbarRecord.callbackRef.get();
            if (callback != null) {
                callback.show();
                return;
            }
            this.current = null;
        }
    }

    /**
     * A null current never matches, so these helpers are safe to call before anything has been
     * shown.
     */
    public final boolean matchesCurrent(SnackbarCallback callback) {
        return this.current != null && this.current.matchesCallback(callback);
    }

    public final boolean matchesNext(SnackbarCallback callback) {
        return this.next != null && this.next.matchesCallback(callback);
    }

    public void dismiss(SnackbarCallback callback, int event) {
        synchronized (this.lock) {
            if (matchesCurrent(callback)) {
                tryDismiss(this.current, event);
            } else if (matchesNext(callback)) {
                tryDismiss(this.next, event);
            }
        }
    }

    /**
     * Maps the duration to a delay: -2 schedules nothing, positive values are used as
     * milliseconds, -1 gives 1500 ms, and any other value (0 or below -2) gives 2750 ms. For
     * example, duration 4000 posts the timeout after 4000 ms, and duration -1 posts it after 1500
     * ms.
     */
    public final void scheduleTimeout(SnackbarRecord r) {
        int durationMs = 0;
        if (r.duration == -2) {
            return;
        }
        if (r.duration > 0) {
            durationMs = r.duration;
        } else if (r.duration == -1) {
            durationMs = 1500;
        } else {
            durationMs = 2750;

        }
        // Clearing first leaves at most one pending timeout per record when the method is called
        // again.
        this.handler.removeCallbacksAndMessages(r);
        this.handler.sendMessageDelayed(Message.obtain(this.handler, 0, r), durationMs);
    }

    /**
     * Only the current snackbar can pause its timer. restoreTimeout later schedules the full
     * duration again, not the time that was left.
     */
    public void cancelTimeout(SnackbarCallback callback) {
        synchronized (this.lock) {
            if (matchesCurrent(callback)) {
                this.handler.removeCallbacksAndMessages(this.current);
            }
        }
    }

    public void restoreTimeout(SnackbarCallback callback) {
        synchronized (this.lock) {
            if (matchesCurrent(callback)) {
                scheduleTimeout(this.current);
            }
        }
    }

    /**
     * Callback interface that allows the {@link SnackbarManager} to show
     * or dismiss a snackbar.
     */
    public interface SnackbarCallback {

        void show();

        void dismiss(int event);
    }

    /**
     * Runs on the main looper. The check skips records that were replaced after the message was
     * posted. Event code 2 is passed to dismiss.
     */
    public final void handleTimeout(SnackbarRecord record) {
        synchronized (this.lock) {
            if (this.current == record || this.next == record) {
                tryDismiss(record, 2);
            }
        }
    }

    public boolean isCurrent(SnackbarCallback callback) {
        synchronized (this.lock) {
            return matchesCurrent(callback);
        }
    }

    public boolean isCurrentOrNext(SnackbarCallback callback) {
        boolean matches;
        synchronized (this.lock) {
            matches = matchesCurrent(callback) || matchesNext(callback);
        }
        return matches;
    }

    /**
     * If the callback is already current, only its duration changes and its timer restarts.
     * Otherwise the request becomes next, reusing a matching next record or replacing whatever was
     * waiting. The current snackbar is then asked to dismiss with event 4, and next is shown once
     * onDismissed arrives. When there is no current snackbar, or its callback has been collected,
     * next is shown at once.
     */
    public void show(int duration, SnackbarCallback callback) {
        synchronized (this.lock) {
            if (matchesCurrent(callback)) {
                this.current.duration = duration;
                this.handler.removeCallbacksAndMessages(this.current);
                scheduleTimeout(this.current);
                return;
            }
            if (matchesNext(callback)) {
                this.next.duration = duration;
            } else {
                this.next = new SnackbarRecord(duration, callback);
            }
            if (this.current == null || !tryDismiss(this.current, 4)) {
                this.current = null;
                showNext();
            }
        }
    }

    /**
     * Duration is mutable so that show can update a record that already exists without replacing
     * it.
     */
    public static class SnackbarRecord {
        public final WeakReference<SnackbarCallback> callbackRef;
        public int duration;

        public SnackbarRecord(int duration, SnackbarCallback callback) {
            this.callbackRef = new WeakReference<>(callback);
            this.duration = duration;
        }

        /**
         * Compares by identity: a null argument never matches, and a collected callback matches
         * nothing.
         */
        public boolean matchesCallback(SnackbarCallback callback) {
            return callback != null && this.callbackRef.get() == callback;
        }
    }
}
