/*
 * Callback invoked with the fragment whose view was just created.
 */
package app.fragments;

import androidx.fragment.app.Fragment;

public interface ViewCreatedListener {
    void onViewCreated(Fragment fragment);
}
