/*
 * Base for plain AndroidX fragments that inject from a subclass-supplied component in onCreate and
 * bind views with ButterKnife in onViewCreated. The Unbinder is cleared in onDestroyView and again
 * in onDestroy, and it is nulled after each use, so it is unbound at most once whichever runs. The
 * component builder is released on every destroy.
 */
package taxi.tap30.passenger.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.core.passenger.di.ComponentBuilder;

public abstract class BaseFragmentCompat<Component> extends Fragment {

    public ComponentBuilder<Component, ?> componentBuilder;

    public Unbinder unbinder;

    public abstract ComponentBuilder<Component, ?> getComponentBuilder();

    public abstract void injectDependencies(Component component);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        componentBuilder = getComponentBuilder();
        // Injection happens before super.onCreate, so injected fields are ready for anything the
        // superclass triggers.
        injectDependencies(componentBuilder.build());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Views are unbound in onDestroyView; any binding still held is released before the
        // component is released.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        componentBuilder.release();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }
}
