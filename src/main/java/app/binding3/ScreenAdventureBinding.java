/*
 * Collects the views of screen_adventure: an adventure list with its empty text and loading bar,
 * an included retry button, a toolbar, a scroll area and a FragmentContainerView. bind resolves
 * nine required ids in a fixed order and wraps the retry include in its own RetryButtonBinding.
 * The first id it cannot find stops the chain with a NullPointerException naming it. Both inflate
 * overloads finish in bind, so a binding they return has no null field. The root ConstraintLayout
 * is stored twice, as root and as adventureRootLayout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding2.RetryButtonBinding;
import taxi.tapsi.passenger.R;

public final class ScreenAdventureBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView adventureListEmpty;
    public final ProgressBar adventureListLoadingProgressBar;
    public final RecyclerView adventureListRecyclerView;
    /**
     * Only the include's root is looked up by this class. Its inner views are resolved by
     * RetryButtonBinding.bind, which can fail on its own with its own message.
     */
    public final RetryButtonBinding adventureListRetryBtn;
    public final ConstraintLayout adventureRootLayout;
    public final TextView adventureTextView;
    public final Toolbar controllerToolbar;
    public final NestedScrollView nestedScrollView;
    public final FragmentContainerView redeemPageHost;
    /**
     * A separate ConstraintLayout found under the root, unlike adventureRootLayout, which is the
     * root itself.
     */
    public final ConstraintLayout scrollViewRootElement;

    public ScreenAdventureBinding(ConstraintLayout rootView, TextView adventureListEmpty, ProgressBar adventureListLoadingProgressBar, RecyclerView adventureListRecyclerView, RetryButtonBinding adventureListRetryBtn, ConstraintLayout adventureRootLayout, TextView adventureTextView, Toolbar controllerToolbar, NestedScrollView nestedScrollView, FragmentContainerView redeemPageHost, ConstraintLayout scrollViewRootElement) {
        this.root = rootView;
        this.adventureListEmpty = adventureListEmpty;
        this.adventureListLoadingProgressBar = adventureListLoadingProgressBar;
        this.adventureListRecyclerView = adventureListRecyclerView;
        this.adventureListRetryBtn = adventureListRetryBtn;
        this.adventureRootLayout = adventureRootLayout;
        this.adventureTextView = adventureTextView;
        this.controllerToolbar = controllerToolbar;
        this.nestedScrollView = nestedScrollView;
        this.redeemPageHost = redeemPageHost;
        this.scrollViewRootElement = scrollViewRootElement;
    }

    /**
     * i is set to each id before it is searched, so the throw at the end names the first missing
     * view. For example, with the empty text present but the progress bar absent, the message ends
     * in id/adventureListLoadingProgressBar and nothing after it is checked.
     */
    public static ScreenAdventureBinding bind(View view) {
        int i = R.id.adventureListEmpty;
        TextView emptyText = ViewBindings.findChildViewById(view, i);
        if (emptyText != null) {
            i = R.id.adventureListLoadingProgressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, i);
            if (progressBar != null) {
                i = R.id.adventureListRecyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = R.id.adventureListRetryBtn;
                    View retryView = ViewBindings.findChildViewById(view, i);
                    if (retryView != null) {
                        // The nested binding is built before adventureTextView is searched. A
                        // fault inside the retry layout therefore surfaces from RetryButtonBinding
                        // ahead of any later missing id.
                        RetryButtonBinding retryButton = RetryButtonBinding.bind(retryView);
                        // The cast happens after four successful lookups. A non-ConstraintLayout
                        // root fails here with a ClassCastException, and only once those four
                        // exist.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        i = R.id.adventureTextView;
                        TextView adventureText = ViewBindings.findChildViewById(view, i);
                        if (adventureText != null) {
                            i = R.id.controllerToolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(view, i);
                            if (toolbar != null) {
                                i = R.id.nestedScrollView;
                                NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, i);
                                if (nestedScrollView != null) {
                                    i = R.id.redeemPageHost;
                                    FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(view, i);
                                    if (fragmentContainerView != null) {
                                        i = R.id.scrollViewRootElement;
                                        ConstraintLayout scrollRoot = ViewBindings.findChildViewById(view, i);
                                        if (scrollRoot != null) {
                                            // constraintLayout fills both the root and the
                                            // adventureRootLayout slots.
                                            return new ScreenAdventureBinding(constraintLayout, emptyText, progressBar, recyclerView, retryButton, constraintLayout, adventureText, toolbar, nestedScrollView, fragmentContainerView, scrollRoot);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * No parent: the root is neither attached nor given parent layout parameters.
     */
    public static ScreenAdventureBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates against viewGroup for layout parameters only, then adds the view when
     * attachToParent is true. A null viewGroup is only workable when attachToParent is false.
     */
    public static ScreenAdventureBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.screen_adventure, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
