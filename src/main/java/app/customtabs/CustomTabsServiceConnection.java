/*
 * Adapts a plain service connection to custom tabs. On connect it turns the raw binder into the
 * service interface, wraps that in a client together with the component name, and passes both to
 * the subclass callback.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.browser.customtabs.CustomTabsClient;

import app.aidl.TabsService;

public abstract class CustomTabsServiceConnection implements ServiceConnection {

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        onCustomTabsServiceConnected(name, new CustomTabsClient(TabsService.Stub.asInterface(service), name) {
        });
    }

    public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client);
}
