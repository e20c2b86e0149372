/*
 * Binds the views of the screen_in_ride layout into typed final fields for one screen with a map
 * area, a bottom sheet, price and payment views, a tooltip and a compose view. Both inflate
 * overloads create the tree and pass its root to bind. bind looks up 26 children by id in one
 * fixed sequence. Four of those children are not stored as views: each is passed straight to its
 * own binding type's bind, and the field holds the resulting binding. The first id that cannot be
 * found ends the whole bind with an exception, so a returned binding always has every field set.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.tooltip.TooltipView;
import taxi.tapsi.passenger.R;

/** A tool to provide access to Views without {@link findViewById}. */
public final class GallaRoScreenBinding implements ViewBinding {
  /**
   * Same object as getRoot. bind casts the given view to ConstraintLayout, so any other root type
   * fails with a ClassCastException before a binding exists.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView balanceStatusText;

  /**
   * Holds a GallaRoBottomSheetBinding built from the view with id bottomSheet, not that view
   * itself. Callers reach its inner views through this object.
   */
  @NonNull public final GallaRoBottomSheetBinding bottomSheet;

  /**
   * Like bottomSheet, this holds the binding made by BottomSheetRelatedBinding.bind from the
   * bottomSheetRelated view.
   */
  @NonNull public final BottomSheetRelatedBinding bottomSheetRelated;

  @NonNull public final FrameLayout container;

  /**
   * Typed as plain View, so only View members are available here without a cast.
   */
  @NonNull public final View dividerView;

  @NonNull public final ImageView driverBigPicture;

  @NonNull public final FrameLayout driverPictureView;

  /**
   * Holds the GallaRoHeaderBinding made from the header view, found as the eighth lookup in bind.
   */
  @NonNull public final GallaRoHeaderBinding header;

  @NonNull public final ConstraintLayout gallaRoBottomSheetLayout;

  @NonNull public final NestedScrollView gallaRoBottomSheetScrollableLayout;

  @NonNull public final CoordinatorLayout gallaRoCoordinator;

  @NonNull public final FrameLayout gallaRoMapLayout;

  @NonNull public final ConstraintLayout gallaRoPaymentContainer;

  @NonNull public final TooltipView gallaRoTooltip;

  @NonNull public final PrimaryButton increaseCreditButton;

  @NonNull public final LinearLayout lineFinalizationTimeLayout;

  @NonNull public final TextView lineFinalizationTimeView;

  /**
   * Holds the LinePriceViewBinding made from the linePriceLayout view, not a layout object.
   */
  @NonNull public final LinePriceViewBinding linePriceLayout;

  @NonNull public final FragmentContainerView map;

  @NonNull public final ComposeView originComposableView;

  @NonNull public final TextView priceCurrencyView;

  @NonNull public final LinearLayout priceInfoLayout;

  @NonNull public final LinearLayout priceLayout;

  @NonNull public final TextView priceTextView;

  @NonNull public final ImageView rideBottomSheetBackground;

  @NonNull public final TextView successfulPaymentTextView;

  public GallaRoScreenBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView balanceStatusText,
      @NonNull GallaRoBottomSheetBinding bottomSheet,
      @NonNull BottomSheetRelatedBinding bottomSheetRelated,
      @NonNull FrameLayout container,
      @NonNull View dividerView,
      @NonNull ImageView driverBigPicture,
      @NonNull FrameLayout driverPictureView,
      @NonNull GallaRoHeaderBinding header,
      @NonNull ConstraintLayout gallaRoBottomSheetLayout,
      @NonNull NestedScrollView gallaRoBottomSheetScrollableLayout,
      @NonNull CoordinatorLayout gallaRoCoordinator,
      @NonNull FrameLayout gallaRoMapLayout,
      @NonNull ConstraintLayout gallaRoPaymentContainer,
      @NonNull TooltipView gallaRoTooltip,
      @NonNull PrimaryButton increaseCreditButton,
      @NonNull LinearLayout lineFinalizationTimeLayout,
      @NonNull TextView lineFinalizationTimeView,
      @NonNull LinePriceViewBinding linePriceLayout,
      @NonNull FragmentContainerView map,
      @NonNull ComposeView originComposableView,
      @NonNull TextView priceCurrencyView,
      @NonNull LinearLayout priceInfoLayout,
      @NonNull LinearLayout priceLayout,
      @NonNull TextView priceTextView,
      @NonNull ImageView rideBottomSheetBackground,
      @NonNull TextView successfulPaymentTextView) {
    this.rootView = rootView;
    this.balanceStatusText = balanceStatusText;
    this.bottomSheet = bottomSheet;
    this.bottomSheetRelated = bottomSheetRelated;
    this.container = container;
    this.dividerView = dividerView;
    this.driverBigPicture = driverBigPicture;
    this.driverPictureView = driverPictureView;
    this.header = header;
    this.gallaRoBottomSheetLayout = gallaRoBottomSheetLayout;
    this.gallaRoBottomSheetScrollableLayout = gallaRoBottomSheetScrollableLayout;
    this.gallaRoCoordinator = gallaRoCoordinator;
    this.gallaRoMapLayout = gallaRoMapLayout;
    this.gallaRoPaymentContainer = gallaRoPaymentContainer;
    this.gallaRoTooltip = gallaRoTooltip;
    this.increaseCreditButton = increaseCreditButton;
    this.lineFinalizationTimeLayout = lineFinalizationTimeLayout;
    this.lineFinalizationTimeView = lineFinalizationTimeView;
    this.linePriceLayout = linePriceLayout;
    this.map = map;
    this.originComposableView = originComposableView;
    this.priceCurrencyView = priceCurrencyView;
    this.priceInfoLayout = priceInfoLayout;
    this.priceLayout = priceLayout;
    this.priceTextView = priceTextView;
    this.rideBottomSheetBackground = rideBottomSheetBackground;
    this.successfulPaymentTextView = successfulPaymentTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GallaRoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent here means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GallaRoScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attachment happens through addView
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.screen_in_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GallaRoScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step assigns id before looking it up, so a break leaves id holding the first missing
    // view. For example, if header is absent, seven lookups succeed, the bottomSheet and
    // bottomSheetRelated bindings are already built, and the block exits with id equal to
    // R.id.header. Those two bindings are then dropped, and no later id is checked.
    missingId: {
      id = R.id.balanceStatusText;
      TextView balanceStatusText = ViewBindings.findChildViewById(rootView, id);
      if (balanceStatusText == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      // Found as a plain View because its typed wrapper comes from the nested binding created
      // next.
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before the next id is tried. If it
      // throws, that error is raised in place of the missing-view error below.
      GallaRoBottomSheetBinding bottomSheetBinding = GallaRoBottomSheetBinding.bind(bottomSheet);

      id = R.id.bottomSheetRelated;
      View bottomSheetRelated = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRelated == null) {
        break missingId;
      }
      // Same pattern as bottomSheet: find the view as a plain View, then wrap it in its own
      // binding type before continuing.
      BottomSheetRelatedBinding bottomSheetRelatedBinding =
          BottomSheetRelatedBinding.bind(bottomSheetRelated);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.driverBigPicture;
      ImageView driverBigPicture = ViewBindings.findChildViewById(rootView, id);
      if (driverBigPicture == null) {
        break missingId;
      }

      id = R.id.driverPictureView;
      FrameLayout driverPictureView = ViewBindings.findChildViewById(rootView, id);
      if (driverPictureView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Header is the third of the four nested bindings built during the sequence.
      GallaRoHeaderBinding headerBinding = GallaRoHeaderBinding.bind(header);

      id = R.id.gallaRoBottomSheetLayout;
      ConstraintLayout gallaRoBottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoBottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.gallaRoBottomSheetScrollableLayout;
      // Lookup result is assigned without a cast, because findChildViewById infers the view type
      // from the declared variable.
      NestedScrollView gallaRoBottomSheetScrollableLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (gallaRoBottomSheetScrollableLayout == null) {
        break missingId;
      }

      id = R.id.gallaRoCoordinator;
      CoordinatorLayout gallaRoCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoCoordinator == null) {
        break missingId;
      }

      id = R.id.gallaRoMapLayout;
      FrameLayout gallaRoMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoMapLayout == null) {
        break missingId;
      }

      id = R.id.gallaRoPaymentContainer;
      ConstraintLayout gallaRoPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoPaymentContainer == null) {
        break missingId;
      }

      id = R.id.gallaRoTooltip;
      TooltipView gallaRoTooltip = ViewBindings.findChildViewById(rootView, id);
      if (gallaRoTooltip == null) {
        break missingId;
      }

      id = R.id.increaseCreditButton;
      PrimaryButton increaseCreditButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseCreditButton == null) {
        break missingId;
      }

      id = R.id.lineFinalizationTimeLayout;
      LinearLayout lineFinalizationTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineFinalizationTimeLayout == null) {
        break missingId;
      }

      id = R.id.lineFinalizationTimeView;
      TextView lineFinalizationTimeView = ViewBindings.findChildViewById(rootView, id);
      if (lineFinalizationTimeView == null) {
        break missingId;
      }

      id = R.id.linePriceLayout;
      View linePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (linePriceLayout == null) {
        break missingId;
      }
      // This is the last nested binding. The remaining lookups all store the view directly.
      LinePriceViewBinding linePriceLayoutBinding = LinePriceViewBinding.bind(linePriceLayout);

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.originComposableView;
      ComposeView originComposableView = ViewBindings.findChildViewById(rootView, id);
      if (originComposableView == null) {
        break missingId;
      }

      id = R.id.priceCurrencyView;
      TextView priceCurrencyView = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrencyView == null) {
        break missingId;
      }

      id = R.id.priceInfoLayout;
      LinearLayout priceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoLayout == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.rideBottomSheetBackground;
      ImageView rideBottomSheetBackground = ViewBindings.findChildViewById(rootView, id);
      if (rideBottomSheetBackground == null) {
        break missingId;
      }

      id = R.id.successfulPaymentTextView;
      TextView successfulPaymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (successfulPaymentTextView == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null views. The arguments follow the
      // constructor's order, where the four nested bindings take the places of their views.
      return new GallaRoScreenBinding((ConstraintLayout) rootView, balanceStatusText,
          bottomSheetBinding, bottomSheetRelatedBinding, container, dividerView, driverBigPicture,
          driverPictureView, headerBinding, gallaRoBottomSheetLayout,
          gallaRoBottomSheetScrollableLayout, gallaRoCoordinator, gallaRoMapLayout,
          gallaRoPaymentContainer, gallaRoTooltip, increaseCreditButton, lineFinalizationTimeLayout,
          lineFinalizationTimeView, linePriceLayoutBinding, map, originComposableView,
          priceCurrencyView, priceInfoLayout, priceLayout, priceTextView, rideBottomSheetBackground,
          successfulPaymentTextView);
    }
    // Converts the id left from the failed step into its full resource name, so the message names
    // the entry, such as id/header, instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
