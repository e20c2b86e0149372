/*
 * Holds typed references to the views of the ride rating and receipt screen. The CoordinatorLayout
 * root holds the rating widget, a loyalty store row, a safety button, a toolbar and a receipt card
 * with its item list. Two included sub-layouts are exposed as their own bindings. inflate builds
 * the view tree from the screen layout and passes its root to bind. bind resolves eighteen
 * children in one fixed order and throws at the first one that is absent, so an instance it
 * returns has no null field. Fields are final and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import taxi.tap30.passenger.feature.ride.rate.widget.RateTripView;
import taxi.tap30.passenger.feature.ride.safetyv2.SafetyFabButton;

public final class RateRideInfoBinding implements ViewBinding {
    public final ImageView rateLoyaltyStoreImageView;
    public final TextView rateLoyaltyStoreTextView;
    public final LinearLayout rateRideInfoAccessibilityRateView;
    public final TextView rateRideInfoDescription;
    public final ConstraintLayout rateRideInfoLoyaltyStoreContainer;
    public final RateTripView rateRideInfoRateTripView;
    public final SafetyFabButton rateRideInfoSafetyFab;
    public final Toolbar rateRideInfoToolbar;
    public final CoordinatorLayout root;
    public final MaterialCardView receiptBottomSheet;
    public final ImageView receiptImagePayIcon;
    public final ConstraintLayout receiptLayoutRoot;
    public final RecyclerView receiptRecyclerItems;
    public final TextView receiptTextTitle;
    /**
     * Declared as plain View, so the lookup accepts whatever view class the layout uses for this
     * id. The same holds for the receipt overlay and handler fields.
     */
    public final View receiptViewSeparate;
    /**
     * Not a view but the binding of an included layout, which bind creates from the child found
     * under rideQuestionView.
     */
    public final GallaRoQuestionLayoutBinding rideQuestionView;
    /**
     * Also a nested binding, built from the child found under rideRatingDriverCard.
     */
    public final RideRateDriverCardBinding rideRatingDriverCard;
    public final View rideReceiptOverlayView;
    public final View rideReceiptViewHandler;

    /**
     * Stores the given references as they are, without checks. Only the bind path guarantees that
     * each one is non-null.
     */
    public RateRideInfoBinding(CoordinatorLayout root, ImageView rateLoyaltyStoreImageView, TextView rateLoyaltyStoreTextView, LinearLayout rateRideInfoAccessibilityRateView, TextView rateRideInfoDescription, ConstraintLayout rateRideInfoLoyaltyStoreContainer, RateTripView rateRideInfoRateTripView, SafetyFabButton rateRideInfoSafetyFab, Toolbar rateRideInfoToolbar, MaterialCardView receiptBottomSheet, ImageView receiptImagePayIcon, ConstraintLayout receiptLayoutRoot, RecyclerView receiptRecyclerItems, TextView receiptTextTitle, View receiptViewSeparate, GallaRoQuestionLayoutBinding rideQuestionView, RideRateDriverCardBinding rideRatingDriverCard, View rideReceiptOverlayView, View rideReceiptViewHandler) {
        this.root = root;
        this.rateLoyaltyStoreImageView = rateLoyaltyStoreImageView;
        this.rateLoyaltyStoreTextView = rateLoyaltyStoreTextView;
        this.rateRideInfoAccessibilityRateView = rateRideInfoAccessibilityRateView;
        this.rateRideInfoDescription = rateRideInfoDescription;
        this.rateRideInfoLoyaltyStoreContainer = rateRideInfoLoyaltyStoreContainer;
        this.rateRideInfoRateTripView = rateRideInfoRateTripView;
        this.rateRideInfoSafetyFab = rateRideInfoSafetyFab;
        this.rateRideInfoToolbar = rateRideInfoToolbar;
        this.receiptBottomSheet = receiptBottomSheet;
        this.receiptImagePayIcon = receiptImagePayIcon;
        this.receiptLayoutRoot = receiptLayoutRoot;
        this.receiptRecyclerItems = receiptRecyclerItems;
        this.receiptTextTitle = receiptTextTitle;
        this.receiptViewSeparate = receiptViewSeparate;
        this.rideQuestionView = rideQuestionView;
        this.rideRatingDriverCard = rideRatingDriverCard;
        this.rideReceiptOverlayView = rideReceiptOverlayView;
        this.rideReceiptViewHandler = rideReceiptViewHandler;
    }

    @Override
    public CoordinatorLayout getRoot() {
        // Returns the same object that bind received as rootView, already cast to
        // CoordinatorLayout.
        return this.root;
    }

    /**
     * Overload for inflating without a container, so the root is neither attached nor given layout
     * parameters from a parent.
     */
    public static RateRideInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; the root is added to parent afterwards when
     * attachToParent is true, so bind still gets the layout's own root. In that case parent must
     * be non-null, or addView throws NullPointerException.
     */
    public static RateRideInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.screen_rate_ride_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The nested checks run in field order, and each one reassigns id before its lookup. The first
     * null ends the chain, and no later view is searched.
     */
    public static RateRideInfoBinding bind(View rootView) {
        int id = ViewIds.rateLoyaltyStoreImageView;
        // findChildViewById returns the view under the id, or null if there is none. If the view
        // exists but has another class, the typed assignment throws ClassCastException instead of
        // reaching the missing-view error.
        ImageView rateLoyaltyStoreImageView = ViewBindings.findChildViewById(rootView, id);
        if (rateLoyaltyStoreImageView != null) {
            id = ViewIds.rateLoyaltyStoreTextView;
            TextView rateLoyaltyStoreTextView = ViewBindings.findChildViewById(rootView, id);
            if (rateLoyaltyStoreTextView != null) {
                id = ViewIds.rateRideInfoAccessibilityRateView;
                LinearLayout rateRideInfoAccessibilityRateView = ViewBindings.findChildViewById(rootView, id);
                if (rateRideInfoAccessibilityRateView != null) {
                    id = ViewIds.rateRideInfoDescription;
                    TextView rateRideInfoDescription = ViewBindings.findChildViewById(rootView, id);
                    if (rateRideInfoDescription != null) {
                        id = ViewIds.rateRideInfoLoyaltyStoreContainer;
                        // This container and receiptLayoutRoot are ConstraintLayouts found by id,
                        // separate from the CoordinatorLayout root.
                        ConstraintLayout rateRideInfoLoyaltyStoreContainer = ViewBindings.findChildViewById(rootView, id);
                        if (rateRideInfoLoyaltyStoreContainer != null) {
                            id = ViewIds.rateRideInfoRateTripView;
                            RateTripView rateRideInfoRateTripView = ViewBindings.findChildViewById(rootView, id);
                            if (rateRideInfoRateTripView != null) {
                                id = ViewIds.rateRideInfoSafetyFab;
                                SafetyFabButton rateRideInfoSafetyFab = ViewBindings.findChildViewById(rootView, id);
                                if (rateRideInfoSafetyFab != null) {
                                    id = ViewIds.rateRideInfoToolbar;
                                    Toolbar rateRideInfoToolbar = ViewBindings.findChildViewById(rootView, id);
                                    if (rateRideInfoToolbar != null) {
                                        id = ViewIds.receiptBottomSheet;
                                        MaterialCardView receiptBottomSheet = ViewBindings.findChildViewById(rootView, id);
                                        if (receiptBottomSheet != null) {
                                            id = ViewIds.receiptImagePayIcon;
                                            ImageView receiptImagePayIcon = ViewBindings.findChildViewById(rootView, id);
                                            if (receiptImagePayIcon != null) {
                                                id = ViewIds.receiptLayoutRoot;
                                                ConstraintLayout receiptLayoutRoot = ViewBindings.findChildViewById(rootView, id);
                                                if (receiptLayoutRoot != null) {
                                                    id = ViewIds.receiptRecyclerItems;
                                                    RecyclerView receiptRecyclerItems = ViewBindings.findChildViewById(rootView, id);
                                                    if (receiptRecyclerItems != null) {
                                                        id = ViewIds.receiptTextTitle;
                                                        TextView receiptTextTitle = ViewBindings.findChildViewById(rootView, id);
                                                        if (receiptTextTitle != null) {
                                                            id = ViewIds.receiptViewSeparate;
                                                            View receiptViewSeparate = ViewBindings.findChildViewById(rootView, id);
                                                            if (receiptViewSeparate != null) {
                                                                id = ViewIds.rideQuestionView;
                                                                // The included layout's root is fetched as a plain
                                                                // View, then handed to the nested binding's bind
                                                                // before the remaining ids are checked. Whatever
                                                                // that call does therefore happens ahead of the
                                                                // lookups for the driver card and the receipt views.
                                                                View rideQuestionView = ViewBindings.findChildViewById(rootView, id);
                                                                if (rideQuestionView != null) {
                                                                    // The renamed local keeps the raw view and its
                                                                    // binding apart. The binding, not the View, is what
                                                                    // goes to the constructor.
                                                                    GallaRoQuestionLayoutBinding rideQuestionView2 = GallaRoQuestionLayoutBinding.bind(rideQuestionView);
                                                                    id = ViewIds.rideRatingDriverCard;
                                                                    View rideRatingDriverCard = ViewBindings.findChildViewById(rootView, id);
                                                                    if (rideRatingDriverCard != null) {
                                                                        // Same pattern as the question view: the raw child
                                                                        // is found, then wrapped by its own binding before
                                                                        // the search goes on.
                                                                        RideRateDriverCardBinding rideRatingDriverCard2 = RideRateDriverCardBinding.bind(rideRatingDriverCard);
                                                                        id = ViewIds.rideReceiptOverlayView;
                                                                        // These are the last two lookups. A missing overlay
                                                                        // stops the chain before the handler is searched.
                                                                        View rideReceiptOverlayView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (rideReceiptOverlayView != null) {
                                                                            id = ViewIds.rideReceiptViewHandler;
                                                                            View rideReceiptViewHandler = ViewBindings.findChildViewById(rootView, id);
                                                                            if (rideReceiptViewHandler != null) {
                                                                                // All lookups have succeeded by this point. The root
                                                                                // is cast to CoordinatorLayout, which throws
                                                                                // ClassCastException for any other root type.
                                                                                return new RateRideInfoBinding((CoordinatorLayout) rootView, rateLoyaltyStoreImageView, rateLoyaltyStoreTextView, rateRideInfoAccessibilityRateView, rateRideInfoDescription, rateRideInfoLoyaltyStoreContainer, rateRideInfoRateTripView, rateRideInfoSafetyFab, rateRideInfoToolbar, receiptBottomSheet, receiptImagePayIcon, receiptLayoutRoot, receiptRecyclerItems, receiptTextTitle, receiptViewSeparate, rideQuestionView2, rideRatingDriverCard2, rideReceiptOverlayView, rideReceiptViewHandler);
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
                    }
                }
            }
        }
        // Worked case: every view up to receiptTextTitle is found but receiptViewSeparate is not.
        // id was last set to receiptViewSeparate, so getResourceName returns that view's resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
