/*
 * Binds the home screen layout, whose root ConstraintLayout holds two fragment containers, a map
 * touch handler and a background view. inflate hands the inflated tree to bind, which resolves the
 * four children by ID in order. bind throws on the first child it cannot find and otherwise
 * returns a holder with every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;
import taxi.tap30.core.ui.view.MapOverlayTouchHandler;

/**
 * Binding for layout/home_screen (4 fields, ConstraintLayout root).
 */
public final class HomeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FragmentContainerView homeMap;
    public final FragmentContainerView homeNavHostFragment;
    public final MapOverlayTouchHandler mapTouchInterceptor;
    /**
     * Typed as a plain View, so bind accepts any view class that carries this ID.
     */
    public final View requestTopPartBackground;

    public HomeBinding(ConstraintLayout root,
            FragmentContainerView homeMap,
            FragmentContainerView homeNavHostFragment,
            MapOverlayTouchHandler mapTouchInterceptor,
            View requestTopPartBackground) {
        this.root = root;
        this.homeMap = homeMap;
        this.homeNavHostFragment = homeNavHostFragment;
        this.mapTouchInterceptor = mapTouchInterceptor;
        this.requestTopPartBackground = requestTopPartBackground;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the result is the layout root; a non-null parent
        // only supplies layout params until the addView below, and attaching with a null parent is
        // not allowed.
        View view = inflater.inflate(Layout.home_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View view) {
        int id;
        // The lookup goes by the ID constant, not the field name, so renaming a field does not
        // change which view is found even where the two spellings differ.
        id = ResourceIds.home_map;
        FragmentContainerView homeMap = ViewBindings.findChildViewById(view, id);
        if (homeMap != null) {
            id = ResourceIds.home_nav_host_fragment;
            FragmentContainerView homeNavHostFragment = ViewBindings.findChildViewById(view, id);
            if (homeNavHostFragment != null) {
                id = ResourceIds.mapTouchInterceptor;
                MapOverlayTouchHandler mapTouchInterceptor = ViewBindings.findChildViewById(view, id);
                if (mapTouchInterceptor != null) {
                    id = ResourceIds.requestTopPartBackground;
                    View requestTopPartBackground = ViewBindings.findChildViewById(view, id);
                    if (requestTopPartBackground != null) {
                        // The root cast needs the layout's top element to be a ConstraintLayout;
                        // otherwise ClassCastException comes here, after all four lookups have
                        // succeeded.
                        return new HomeBinding((ConstraintLayout) view, homeMap, homeNavHostFragment, mapTouchInterceptor, requestTopPartBackground);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }
}
