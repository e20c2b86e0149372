/*
 * Holds typed references to the views of one screen layout whose ConstraintLayout root carries a
 * header, a back button, a search widget, a list, several add-item texts and buttons, and a
 * confirm button. Both inflate overloads inflate the layout and hand the new root to bind; bind is
 * also the entry point for a tree that is already inflated. bind resolves thirteen children by ID
 * and takes the container from the root itself, so a binding object exists only when every field
 * could be filled. Each field is final and set once in the constructor, and the class keeps no
 * other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.res.Layout;
import app.res.ResourceIds;
import taxi.tap30.core.ui.view.TapsiCardView;
import taxi.tap30.passenger.search.ui.widget.SearchBoxWidget;

/**
 * A view binding class for the screen_smart_preview_content.xml layout resource file.
 */
public final class EvvoMexBinding implements ViewBinding {
    /**
     * Same object as evvoMexContainer; both fields point to the root of the bound view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView evvoMexAddDescText;

    @NonNull
    public final MaterialButton evvoMexAddDestButton;

    @NonNull
    public final View evvoMexAddDestDivider;

    @NonNull
    public final ConstraintLayout evvoMexAddFavoriteContainer;

    @NonNull
    public final TapsiCardView evvoMexAddItemLayout;

    @NonNull
    public final TextView evvoMexAddText;

    @NonNull
    public final MaterialButton evvoMexConfirmDestinationButton;

    @NonNull
    public final ConstraintLayout evvoMexContainer;

    @NonNull
    public final ImageView evvoMexHandle;

    @NonNull
    public final LinearLayout evvoMexHeader;

    @NonNull
    public final MaterialButton evvoMexHeaderBack;

    @NonNull
    public final View evvoMexHeaderShadow;

    @NonNull
    public final RecyclerView evvoMexRecycler;

    @NonNull
    public final SearchBoxWidget evvoMexSearchComponent;

    /**
     * Stores each view exactly as given, with no lookup or null check; bind is the path that
     * guarantees all arguments come from one tree, so a direct call leaves that consistency to the
     * caller.
     */
    public EvvoMexBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView evvoMexAddDescText,
            @NonNull MaterialButton evvoMexAddDestButton,
            @NonNull View evvoMexAddDestDivider,
            @NonNull ConstraintLayout evvoMexAddFavoriteContainer,
            @NonNull TapsiCardView evvoMexAddItemLayout,
            @NonNull TextView evvoMexAddText,
            @NonNull MaterialButton evvoMexConfirmDestinationButton,
            @NonNull ConstraintLayout evvoMexContainer, @NonNull ImageView evvoMexHandle,
            @NonNull LinearLayout evvoMexHeader,
            @NonNull MaterialButton evvoMexHeaderBack,
            @NonNull View evvoMexHeaderShadow, @NonNull RecyclerView evvoMexRecycler,
            @NonNull SearchBoxWidget evvoMexSearchComponent) {
        this.rootView = rootView;
        this.evvoMexAddDescText = evvoMexAddDescText;
        this.evvoMexAddDestButton = evvoMexAddDestButton;
        this.evvoMexAddDestDivider = evvoMexAddDestDivider;
        this.evvoMexAddFavoriteContainer = evvoMexAddFavoriteContainer;
        this.evvoMexAddItemLayout = evvoMexAddItemLayout;
        this.evvoMexAddText = evvoMexAddText;
        this.evvoMexConfirmDestinationButton = evvoMexConfirmDestinationButton;
        this.evvoMexContainer = evvoMexContainer;
        this.evvoMexHandle = evvoMexHandle;
        this.evvoMexHeader = evvoMexHeader;
        this.evvoMexHeaderBack = evvoMexHeaderBack;
        this.evvoMexHeaderShadow = evvoMexHeaderShadow;
        this.evvoMexRecycler = evvoMexRecycler;
        this.evvoMexSearchComponent = evvoMexSearchComponent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Satisfies ViewBinding by returning the root given to the constructor, which bind obtains
        // by casting its argument.
        return rootView;
    }

    @NonNull
    public static EvvoMexBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent there is nothing to build LayoutParams from, so the root's own layout
        // attributes get no params and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EvvoMexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the inflater create LayoutParams
        // suited to that parent while still returning the inflated root rather than the parent,
        // which is what bind needs.
        View root = inflater.inflate(Layout.screen_smart_preview_content, parent, false);
        // Attaching happens by hand after inflation, so attachToParent true requires a non-null
        // parent; with null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // A freshly inflated root goes through the same checks as any other tree, so a layout
        // lacking a required ID throws here.
        return bind(root);
    }

    @NonNull
    public static EvvoMexBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The labeled block gives every failure one exit: a null result breaks out with id still
        // holding the ID just tried, and only a full pass reaches the return. Example: if the
        // handle image is absent, the first seven lookups succeed, id is set to the handle's ID,
        // the break skips all later lookups, and the message names the handle.
        missingId: {
            id = ResourceIds.evvoMexAddDescText;
            // findChildViewById searches the descendants of rootView, not rootView itself; a view
            // of another class under this ID fails at the generic cast before the null check.
            TextView evvoMexAddDescText = ViewBindings.findChildViewById(rootView, id);
            if (evvoMexAddDescText == null) {
                break missingId;
            }

            id = ResourceIds.evvoMexAddDestButton;
            MaterialButton evvoMexAddDestButton = ViewBindings.findChildViewById(rootView, id);
            if (evvoMexAddDestButton == null) {
                break missingId;
            }

            id = ResourceIds.evvoMexAddDestDivider;
            View evvoMexAddDestDivider = ViewBindings.findChildViewById(rootView, id);
            if (evvoMexAddDestDivider == null) {
                break missingId;
            }

            id = ResourceIds.evvoMexAddFavoriteContainer;
            ConstraintLayout evvoMexAddFavoriteContainer = ViewBindings.findChildViewById(rootView, id);
            if (evvoMexAddFavoriteContainer == null) {
                break missingId;
            }

            id = ResourceIds.evvoMexAddItemLayout;
            TapsiCardView evvoMexAddItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (evvoMexAddItemLayout == null) {
                break missingId;
            }

            id = ResourceIds.evvoMexAddText;
            TextView evvoMexAddText = ViewBindings.findChildViewById(rootView, id);
            if (evvoMexAddText == null) {
                break missingId;
            }

            id = ResourceIds.evvoMexConfirmDestinationButton;
            MaterialButton evvoMexConfirmDestinationButton = ViewBindings.findChildViewById(rootView, id);
            if (evvoMexConfirmDestinationButton == null) {
                break missingId;
            }

            // The container is the root itself, so it is cast rather than searched for and id
            // keeps its last value; a root that is not a ConstraintLayout throws
            // ClassCastException here instead of the missing-view error.
            ConstraintLayout evvoMexContainer = (ConstraintLayout) rootView;

            id = ResourceIds.evvoMexHandle;
            ImageView evvoMexHandle = ViewBindings.findChildViewById(rootView, id);
            if (evvoMexHandle == null) {
                break missingId;
            }

            id = ResourceIds.evvoMexHeader;
            LinearLayout evvoMexHeader = ViewBindings.findChildViewById(rootView, id);
            if (evvoMexHeader == null) {
                break missingId;
            }

            id = ResourceIds.evvoMexHeaderBack;
            MaterialButton evvoMexHeaderBack = ViewBindings.findChildViewById(rootView, id);
            if (evvoMexHeaderBack == null) {
                break missingId;
            }

            id = ResourceIds.evvoMexHeaderShadow;
            View evvoMexHeaderShadow = ViewBindings.findChildViewById(rootView, id);
            if (evvoMexHeaderShadow == null) {
                break missingId;
            }

            id = ResourceIds.evvoMexRecycler;
            RecyclerView evvoMexRecycler = ViewBindings.findChildViewById(rootView, id);
            if (evvoMexRecycler == null) {
                break missingId;
            }

            id = ResourceIds.evvoMexSearchComponent;
            SearchBoxWidget evvoMexSearchComponent = ViewBindings.findChildViewById(rootView, id);
            if (evvoMexSearchComponent == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the same root object is passed both as
            // rootView and as evvoMexContainer.
            return new EvvoMexBinding((ConstraintLayout) rootView,
                    evvoMexAddDescText, evvoMexAddDestButton, evvoMexAddDestDivider,
                    evvoMexAddFavoriteContainer, evvoMexAddItemLayout,
                    evvoMexAddText, evvoMexConfirmDestinationButton,
                    evvoMexContainer, evvoMexHandle, evvoMexHeader,
                    evvoMexHeaderBack, evvoMexHeaderShadow, evvoMexRecycler,
                    evvoMexSearchComponent);
        }
        // getResourceName turns the numeric ID back into its package-qualified resource name for
        // the message, and throws Resources.NotFoundException if the ID is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A failed bind never yields a null or partial binding; it always ends in this
        // NullPointerException carrying the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
