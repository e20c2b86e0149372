/*
 * Returns the ViewModelStore kept for a given string id.
 */
package app.navigation8;

import androidx.lifecycle.ViewModelStore;

public interface ViewModelStoreProvider {
    ViewModelStore getViewModelStore(String id);
}
