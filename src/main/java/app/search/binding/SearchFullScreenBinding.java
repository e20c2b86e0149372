/*
 * Binds the fragment_search_fullscreen layout, whose root is a CoordinatorLayout, exposing sixteen
 * of its descendants as typed final fields. bind walks those sixteen ids in a fixed order through
 * nested null checks and calls the constructor only when every one is found. Otherwise it throws
 * an exception naming the id that came back null, which i tracks. Both inflate overloads inflate
 * the layout and pass it to bind, and getRoot returns the stored root. The fields include
 * ConstraintLayout Groups, plain divider Views and two widget types from another package, each
 * taken exactly as the lookup returns it.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources13.Layout;
import app.resources13.ResourceIds;
import taxi.tap30.passenger.search.ui.widget.OriginDestinationSearchWidgetBoxWrapper;
import taxi.tap30.passenger.search.ui.widget.SearchBoxWidget;

public final class SearchFullScreenBinding implements ViewBinding {
    /**
     * Typed as CoordinatorLayout, unlike the other bindings in this package, which use
     * ConstraintLayout. bind casts the inflated root to this type.
     */
    public final CoordinatorLayout root;
    public final CardView searchFullScreenChooseOnMapLayout;
    public final View searchFullScreenCurrentLocationDividerView;
    /**
     * A ConstraintLayout Group. Its visibility changes apply to the views it references, so it is
     * stored beside the views it may cover.
     */
    public final Group searchFullScreenCurrentLocationGroup;
    public final AppCompatImageView searchFullScreenCurrentLocationImage;
    public final CardView searchFullScreenCurrentLocationLayout;
    public final ProgressBar searchFullScreenCurrentLocationLayoutLoading;
    public final View searchFullScreenDividerView;
    /**
     * Typed as a class outside the androidx libraries. The generic lookup casts at assignment, so
     * the view at this id must be this class or a subclass, or bind throws ClassCastException.
     */
    public final SearchBoxWidget searchFullScreenFavoriteSearch;
    public final NestedScrollView searchFullScreenNestedScrollView;
    public final AppCompatTextView searchFullScreenNoResultAdviceText;
    /**
     * Another ConstraintLayout Group, looked up separately from the current-location group.
     */
    public final Group searchFullScreenNoResultGroup;
    public final AppCompatImageView searchFullScreenNoResultImage;
    public final AppCompatTextView searchFullScreenNoResultText;
    public final RecyclerView searchFullScreenResultRecycler;
    public final Toolbar searchFullScreenTitle;
    /**
     * Last in the lookup order, so it is searched for only after all fifteen other children were
     * found.
     */
    public final OriginDestinationSearchWidgetBoxWrapper searchFullScreenWrapperOriginDestination;

    /**
     * Seventeen arguments: the root plus sixteen children, in the same order bind looks them up.
     * Nothing is checked; non-null values are ensured only on the bind route.
     */
    public SearchFullScreenBinding(CoordinatorLayout root, CardView searchFullScreenChooseOnMapLayout, View searchFullScreenCurrentLocationDividerView, Group searchFullScreenCurrentLocationGroup, AppCompatImageView searchFullScreenCurrentLocationImage, CardView searchFullScreenCurrentLocationLayout, ProgressBar searchFullScreenCurrentLocationLayoutLoading, View searchFullScreenDividerView, SearchBoxWidget searchFullScreenFavoriteSearch, NestedScrollView searchFullScreenNestedScrollView, AppCompatTextView searchFullScreenNoResultAdviceText, Group searchFullScreenNoResultGroup, AppCompatImageView searchFullScreenNoResultImage, AppCompatTextView searchFullScreenNoResultText, RecyclerView searchFullScreenResultRecycler, Toolbar searchFullScreenTitle, OriginDestinationSearchWidgetBoxWrapper searchFullScreenWrapperOriginDestination) {
        this.root = root;
        this.searchFullScreenChooseOnMapLayout = searchFullScreenChooseOnMapLayout;
        this.searchFullScreenCurrentLocationDividerView = searchFullScreenCurrentLocationDividerView;
        this.searchFullScreenCurrentLocationGroup = searchFullScreenCurrentLocationGroup;
        this.searchFullScreenCurrentLocationImage = searchFullScreenCurrentLocationImage;
        this.searchFullScreenCurrentLocationLayout = searchFullScreenCurrentLocationLayout;
        this.searchFullScreenCurrentLocationLayoutLoading = searchFullScreenCurrentLocationLayoutLoading;
        this.searchFullScreenDividerView = searchFullScreenDividerView;
        this.searchFullScreenFavoriteSearch = searchFullScreenFavoriteSearch;
        this.searchFullScreenNestedScrollView = searchFullScreenNestedScrollView;
        this.searchFullScreenNoResultAdviceText = searchFullScreenNoResultAdviceText;
        this.searchFullScreenNoResultGroup = searchFullScreenNoResultGroup;
        this.searchFullScreenNoResultImage = searchFullScreenNoResultImage;
        this.searchFullScreenNoResultText = searchFullScreenNoResultText;
        this.searchFullScreenResultRecycler = searchFullScreenResultRecycler;
        this.searchFullScreenTitle = searchFullScreenTitle;
        this.searchFullScreenWrapperOriginDestination = searchFullScreenWrapperOriginDestination;
    }

    @Override // ViewBinding
    public CoordinatorLayout getRoot() {
        return this.root;
    }

    /**
     * The sixteen lookups run choose-on-map card, current-location divider, group, image, layout
     * and loading bar, then divider, favorite search, scroll view, no-result advice text, group,
     * image and text, result recycler, title toolbar and origin-destination wrapper. If the scroll
     * view (ninth) is missing, the first eight succeed, i holds the scroll view's id, and the last
     * seven are never tried.
     */
    public static SearchFullScreenBinding bind(View view) {
        View searchFullScreenCurrentLocationDividerView;
        View searchFullScreenDividerView;
        int i = ResourceIds.searchFullScreenChooseOnMapLayout;
        CardView searchFullScreenChooseOnMapLayout = ViewBindings.findChildViewById(view, i);
        // Both lookups share one condition. The divider's id goes into i inside the argument, so a
        // failing divider is named correctly. The divider is kept as a plain View, so any view
        // class passes.
        if (searchFullScreenChooseOnMapLayout != null && (searchFullScreenCurrentLocationDividerView = ViewBindings.findChildViewById(view, (i = ResourceIds.searchFullScreenCurrentLocationDividerView))) != null) {
            i = ResourceIds.searchFullScreenCurrentLocationGroup;
            Group searchFullScreenCurrentLocationGroup = ViewBindings.findChildViewById(view, i);
            if (searchFullScreenCurrentLocationGroup != null) {
                i = ResourceIds.searchFullScreenCurrentLocationImage;
                AppCompatImageView searchFullScreenCurrentLocationImage = ViewBindings.findChildViewById(view, i);
                if (searchFullScreenCurrentLocationImage != null) {
                    i = ResourceIds.searchFullScreenCurrentLocationLayout;
                    CardView searchFullScreenCurrentLocationLayout = ViewBindings.findChildViewById(view, i);
                    if (searchFullScreenCurrentLocationLayout != null) {
                        i = ResourceIds.searchFullScreenCurrentLocationLayoutLoading;
                        ProgressBar searchFullScreenCurrentLocationLayoutLoading = ViewBindings.findChildViewById(view, i);
                        // The && short-circuits: the second divider is searched only after the
                        // loading bar was found. Its id is written to i before the call, as at the
                        // first divider.
                        if (searchFullScreenCurrentLocationLayoutLoading != null && (searchFullScreenDividerView = ViewBindings.findChildViewById(view, (i = ResourceIds.searchFullScreenDividerView))) != null) {
                            i = ResourceIds.searchFullScreenFavoriteSearch;
                            // Here the generic result is cast to the widget class. A view of
                            // another class at this id throws ClassCastException instead of
                            // reaching the missing-view message.
                            SearchBoxWidget searchFullScreenFavoriteSearch = ViewBindings.findChildViewById(view, i);
                            if (searchFullScreenFavoriteSearch != null) {
                                i = ResourceIds.searchFullScreenNestedScrollView;
                                NestedScrollView searchFullScreenNestedScrollView = ViewBindings.findChildViewById(view, i);
                                if (searchFullScreenNestedScrollView != null) {
                                    i = ResourceIds.searchFullScreenNoResultAdviceText;
                                    AppCompatTextView searchFullScreenNoResultAdviceText = ViewBindings.findChildViewById(view, i);
                                    if (searchFullScreenNoResultAdviceText != null) {
                                        i = ResourceIds.searchFullScreenNoResultGroup;
                                        Group searchFullScreenNoResultGroup = ViewBindings.findChildViewById(view, i);
                                        if (searchFullScreenNoResultGroup != null) {
                                            i = ResourceIds.searchFullScreenNoResultImage;
                                            AppCompatImageView searchFullScreenNoResultImage = ViewBindings.findChildViewById(view, i);
                                            if (searchFullScreenNoResultImage != null) {
                                                i = ResourceIds.searchFullScreenNoResultText;
                                                AppCompatTextView searchFullScreenNoResultText = ViewBindings.findChildViewById(view, i);
                                                if (searchFullScreenNoResultText != null) {
                                                    i = ResourceIds.searchFullScreenResultRecycler;
                                                    RecyclerView searchFullScreenResultRecycler = ViewBindings.findChildViewById(view, i);
                                                    if (searchFullScreenResultRecycler != null) {
                                                        i = ResourceIds.searchFullScreenTitle;
                                                        Toolbar searchFullScreenTitle = ViewBindings.findChildViewById(view, i);
                                                        if (searchFullScreenTitle != null) {
                                                            i = ResourceIds.searchFullScreenWrapperOriginDestination;
                                                            OriginDestinationSearchWidgetBoxWrapper searchFullScreenWrapperOriginDestination = ViewBindings.findChildViewById(view, i);
                                                            if (searchFullScreenWrapperOriginDestination != null) {
                                                                // The root is cast to CoordinatorLayout only after
                                                                // all sixteen children were found. A root of any
                                                                // other class fails here with ClassCastException.
                                                                return new SearchFullScreenBinding((CoordinatorLayout) view, searchFullScreenChooseOnMapLayout, searchFullScreenCurrentLocationDividerView, searchFullScreenCurrentLocationGroup, searchFullScreenCurrentLocationImage, searchFullScreenCurrentLocationLayout, searchFullScreenCurrentLocationLayoutLoading, searchFullScreenDividerView, searchFullScreenFavoriteSearch, searchFullScreenNestedScrollView, searchFullScreenNoResultAdviceText, searchFullScreenNoResultGroup, searchFullScreenNoResultImage, searchFullScreenNoResultText, searchFullScreenResultRecycler, searchFullScreenTitle, searchFullScreenWrapperOriginDestination);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to this single throw. The message depends only on i, so
        // it names the one id whose lookup returned null, never a later one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static SearchFullScreenBinding inflate(LayoutInflater layoutInflater) {
        // Detached inflation with no parent. The root gets no parent layout params and must be
        // added to a container by the caller.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false and then added by hand. This way viewGroup
     * still supplies layout params, and the view is attached only when attachToParent is true. viewGroup must
     * be non-null when attachToParent is true.
     */
    public static SearchFullScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(Layout.fragment_search_fullscreen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after any addView, so a missing child throws with the view already attached to
        // viewGroup.
        return bind(root);
    }
}
