/*
 * Callback that receives an install referrer string together with its install-begin and
 * referrer-click times.
 */
package app.push.internal;

public interface InstallReferrerListener {
    void onInstallReferrerRead(String referrer, long installBegin, long referrerClickTime);
}
