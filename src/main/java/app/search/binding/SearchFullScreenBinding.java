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

/**
 * Holds every view of the full-screen search layout. All fields are set once in the constructor
 * and are never null when built through bind.
 */
public final class SearchFullScreenBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final CardView searchFullScreenChooseOnMapLayout;
    public final View searchFullScreenCurrentLocationDividerView;
    public final Group searchFullScreenCurrentLocationGroup;
    public final AppCompatImageView searchFullScreenCurrentLocationImage;
    public final CardView searchFullScreenCurrentLocationLayout;
    public final ProgressBar searchFullScreenCurrentLocationLayoutLoading;
    public final View searchFullScreenDividerView;
    public final SearchBoxWidget searchFullScreenFavoriteSearch;
    public final NestedScrollView searchFullScreenNestedScrollView;
    public final AppCompatTextView searchFullScreenNoResultAdviceText;
    public final Group searchFullScreenNoResultGroup;
    public final AppCompatImageView searchFullScreenNoResultImage;
    public final AppCompatTextView searchFullScreenNoResultText;
    public final RecyclerView searchFullScreenResultRecycler;
    public final Toolbar searchFullScreenTitle;
    public final OriginDestinationSearchWidgetBoxWrapper searchFullScreenWrapperOriginDestination;

    /**
     * Arguments follow the field order. Two Views and two CardViews sit next to each other here,
     * so swapping same-typed arguments compiles but binds the wrong views.
     */
    public SearchFullScreenBinding(CoordinatorLayout coordinatorLayout, CardView cardView, View view, Group group, AppCompatImageView appCompatImageView, CardView cardView2, ProgressBar progressBar, View view2, SearchBoxWidget searchBoxWidget, NestedScrollView nestedScrollView, AppCompatTextView appCompatTextView, Group group2, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView2, RecyclerView recyclerView, Toolbar toolbar, OriginDestinationSearchWidgetBoxWrapper originDestinationSearchWidgetBoxWrapper) {
        this.root = coordinatorLayout;
        this.searchFullScreenChooseOnMapLayout = cardView;
        this.searchFullScreenCurrentLocationDividerView = view;
        this.searchFullScreenCurrentLocationGroup = group;
        this.searchFullScreenCurrentLocationImage = appCompatImageView;
        this.searchFullScreenCurrentLocationLayout = cardView2;
        this.searchFullScreenCurrentLocationLayoutLoading = progressBar;
        this.searchFullScreenDividerView = view2;
        this.searchFullScreenFavoriteSearch = searchBoxWidget;
        this.searchFullScreenNestedScrollView = nestedScrollView;
        this.searchFullScreenNoResultAdviceText = appCompatTextView;
        this.searchFullScreenNoResultGroup = group2;
        this.searchFullScreenNoResultImage = appCompatImageView2;
        this.searchFullScreenNoResultText = appCompatTextView2;
        this.searchFullScreenResultRecycler = recyclerView;
        this.searchFullScreenTitle = toolbar;
        this.searchFullScreenWrapperOriginDestination = originDestinationSearchWidgetBoxWrapper;
    }

    @Override // ViewBinding
    public CoordinatorLayout getRoot() {
        return this.root;
    }

    /**
     * Looks up each required child of view, in a fixed order, and builds the binding only if all
     * seventeen are found. view must be a CoordinatorLayout or the final cast throws
     * ClassCastException.
     */
    public static SearchFullScreenBinding bind(View view) {
        View findChildViewById;
        View findChildViewById2;
        // i always holds the ID of the most recent lookup. When the chain stops, the thrown
        // message therefore names the first view that is missing.
        int i = ResourceIds.searchFullScreenChooseOnMapLayout;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
        // The lookup is assigned to i inside the condition, so if the divider is missing, i
        // already points at it when the exception is built.
        if (cardView != null && (findChildViewById = ViewBindings.findChildViewById(view, (i = ResourceIds.searchFullScreenCurrentLocationDividerView))) != null) {
            i = ResourceIds.searchFullScreenCurrentLocationGroup;
            Group group = (Group) ViewBindings.findChildViewById(view, i);
            if (group != null) {
                i = ResourceIds.searchFullScreenCurrentLocationImage;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (appCompatImageView != null) {
                    i = ResourceIds.searchFullScreenCurrentLocationLayout;
                    CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, i);
                    if (cardView2 != null) {
                        i = ResourceIds.searchFullScreenCurrentLocationLayoutLoading;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                        // The same in-condition assignment is used here, so a missing divider view
                        // is the one reported.
                        if (progressBar != null && (findChildViewById2 = ViewBindings.findChildViewById(view, (i = ResourceIds.searchFullScreenDividerView))) != null) {
                            i = ResourceIds.searchFullScreenFavoriteSearch;
                            SearchBoxWidget searchBoxWidget = (SearchBoxWidget) ViewBindings.findChildViewById(view, i);
                            if (searchBoxWidget != null) {
                                i = ResourceIds.searchFullScreenNestedScrollView;
                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
                                if (nestedScrollView != null) {
                                    i = ResourceIds.searchFullScreenNoResultAdviceText;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                    if (appCompatTextView != null) {
                                        i = ResourceIds.searchFullScreenNoResultGroup;
                                        Group group2 = (Group) ViewBindings.findChildViewById(view, i);
                                        if (group2 != null) {
                                            i = ResourceIds.searchFullScreenNoResultImage;
                                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                            if (appCompatImageView2 != null) {
                                                i = ResourceIds.searchFullScreenNoResultText;
                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                if (appCompatTextView2 != null) {
                                                    i = ResourceIds.searchFullScreenResultRecycler;
                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                    if (recyclerView != null) {
                                                        i = ResourceIds.searchFullScreenTitle;
                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                                                        if (toolbar != null) {
                                                            i = ResourceIds.searchFullScreenWrapperOriginDestination;
                                                            OriginDestinationSearchWidgetBoxWrapper originDestinationSearchWidgetBoxWrapper = (OriginDestinationSearchWidgetBoxWrapper) ViewBindings.findChildViewById(view, i);
                                                            if (originDestinationSearchWidgetBoxWrapper != null) {
                                                                // The root is cast only after every child has been
                                                                // found, so a missing child is reported before any
                                                                // wrong root type is.
                                                                return new SearchFullScreenBinding((CoordinatorLayout) view, cardView, findChildViewById, group, appCompatImageView, cardView2, progressBar, findChildViewById2, searchBoxWidget, nestedScrollView, appCompatTextView, group2, appCompatImageView2, appCompatTextView2, recyclerView, toolbar, originDestinationSearchWidgetBoxWrapper);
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
        // Reached only when some lookup returned null. getResourceName throws its own exception if
        // i is not a valid resource ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static SearchFullScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false and then added by hand. This way viewGroup
     * still supplies layout params, and the view is attached only when attachToParent is true. viewGroup must
     * be non-null when attachToParent is true.
     */
    public static SearchFullScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(Layout.fragment_search_fullscreen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
