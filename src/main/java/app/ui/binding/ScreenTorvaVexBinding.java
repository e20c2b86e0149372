/*
 * Binds the views of the screen_ride_preview layout into one object of typed, final references, so
 * callers can reach each child without doing their own lookups. The inflate overloads build the
 * view tree and then hand its root to bind. bind looks up each required child by ID in a fixed
 * order, wraps the two included layouts in their own binding classes, and passes everything to the
 * constructor. Apart from these references a binding holds no state, and getRoot returns the same
 * FrameLayout that is also held as torvaVexScreenRootView. If any lookup fails, bind stops at that
 * ID and throws a NullPointerException naming it, so it never returns a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.passenger.feature.home.newridepreview.widget.SettingWidget;

import app.res.R;
import app.ui.common.BackButtonBinding;

/**
 * Instances are plain holders: every field is public and final, set once in the constructor, and
 * read directly by callers.
 */
public final class ScreenTorvaVexBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to FrameLayout. getRoot returns it, and when the binding comes
   * from bind it is the same object as torvaVexScreenRootView.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SettingWidget fragmentTorvaVexWidgetSetting;

  @NonNull
  public final MaterialCardView torvaVexBottomCardView;

  @NonNull
  public final FrameLayout torvaVexBottomContainer;

  @NonNull
  public final ConstraintLayout torvaVexBottomLayout;

  @NonNull
  public final ConstraintLayout torvaVexCreditContainer;

  @NonNull
  public final AppCompatTextView torvaVexCreditContainerCreditText;

  @NonNull
  public final AppCompatTextView torvaVexCreditContainerCreditTitle;

  @NonNull
  public final View torvaVexCreditContainerNoCreditPadding;

  @NonNull
  public final MaterialCardView torvaVexFailedContainer;

  @NonNull
  public final TextView torvaVexFailedDescriptionText;

  @NonNull
  public final ImageView torvaVexFailedImage;

  @NonNull
  public final TextView torvaVexFailedTitleText;

  @NonNull
  public final ConstraintLayout torvaVexFixedContainer;

  /**
   * Holds the binding of an included layout, not a View. It is built by BackButtonBinding.bind
   * from the view found under R.id.torvaVexHeaderBackButton.
   */
  @NonNull
  public final BackButtonBinding torvaVexHeaderBackButton;

  @NonNull
  public final ConstraintLayout torvaVexHeaderContainer;

  @NonNull
  public final MaterialButton torvaVexIncreaseCreditButton;

  @NonNull
  public final PrimaryButton torvaVexPrebookButton;

  @NonNull
  public final ConstraintLayout torvaVexRequestButtonContainer;

  @NonNull
  public final PrimaryButton torvaVexRetryButton;

  /**
   * Filled without an ID lookup: bind stores the root itself here.
   */
  @NonNull
  public final FrameLayout torvaVexScreenRootView;

  @NonNull
  public final View torvaVexSeparator;

  @NonNull
  public final FragmentContainerView torvaVexServiceCategoryContainer;

  /**
   * Like torvaVexHeaderBackButton, this is a nested binding, made by
   * SurgePriceDownToastBinding.bind from the view found under its ID.
   */
  @NonNull
  public final SurgePriceDownToastBinding torvaVexSuccessSurgePriceChange;

  @NonNull
  public final TextView torvaVexSurgeTitle;

  @NonNull
  public final PrimaryButton rideRequestButton;

  @NonNull
  public final MaterialCardView surgeCardView;

  @NonNull
  public final ImageView surgeChevronImage;

  @NonNull
  public final ImageView surgeLevelImage;

  public ScreenTorvaVexBinding(@NonNull FrameLayout rootView,
      @NonNull SettingWidget fragmentTorvaVexWidgetSetting,
      @NonNull MaterialCardView torvaVexBottomCardView,
      @NonNull FrameLayout torvaVexBottomContainer,
      @NonNull ConstraintLayout torvaVexBottomLayout,
      @NonNull ConstraintLayout torvaVexCreditContainer,
      @NonNull AppCompatTextView torvaVexCreditContainerCreditText,
      @NonNull AppCompatTextView torvaVexCreditContainerCreditTitle,
      @NonNull View torvaVexCreditContainerNoCreditPadding,
      @NonNull MaterialCardView torvaVexFailedContainer,
      @NonNull TextView torvaVexFailedDescriptionText, @NonNull ImageView torvaVexFailedImage,
      @NonNull TextView torvaVexFailedTitleText,
      @NonNull ConstraintLayout torvaVexFixedContainer,
      @NonNull BackButtonBinding torvaVexHeaderBackButton,
      @NonNull ConstraintLayout torvaVexHeaderContainer,
      @NonNull MaterialButton torvaVexIncreaseCreditButton,
      @NonNull PrimaryButton torvaVexPrebookButton,
      @NonNull ConstraintLayout torvaVexRequestButtonContainer,
      @NonNull PrimaryButton torvaVexRetryButton,
      @NonNull FrameLayout torvaVexScreenRootView, @NonNull View torvaVexSeparator,
      @NonNull FragmentContainerView torvaVexServiceCategoryContainer,
      @NonNull SurgePriceDownToastBinding torvaVexSuccessSurgePriceChange,
      @NonNull TextView torvaVexSurgeTitle, @NonNull PrimaryButton rideRequestButton,
      @NonNull MaterialCardView surgeCardView, @NonNull ImageView surgeChevronImage,
      @NonNull ImageView surgeLevelImage) {
    this.rootView = rootView;
    this.fragmentTorvaVexWidgetSetting = fragmentTorvaVexWidgetSetting;
    this.torvaVexBottomCardView = torvaVexBottomCardView;
    this.torvaVexBottomContainer = torvaVexBottomContainer;
    this.torvaVexBottomLayout = torvaVexBottomLayout;
    this.torvaVexCreditContainer = torvaVexCreditContainer;
    this.torvaVexCreditContainerCreditText = torvaVexCreditContainerCreditText;
    this.torvaVexCreditContainerCreditTitle = torvaVexCreditContainerCreditTitle;
    this.torvaVexCreditContainerNoCreditPadding = torvaVexCreditContainerNoCreditPadding;
    this.torvaVexFailedContainer = torvaVexFailedContainer;
    this.torvaVexFailedDescriptionText = torvaVexFailedDescriptionText;
    this.torvaVexFailedImage = torvaVexFailedImage;
    this.torvaVexFailedTitleText = torvaVexFailedTitleText;
    this.torvaVexFixedContainer = torvaVexFixedContainer;
    this.torvaVexHeaderBackButton = torvaVexHeaderBackButton;
    this.torvaVexHeaderContainer = torvaVexHeaderContainer;
    this.torvaVexIncreaseCreditButton = torvaVexIncreaseCreditButton;
    this.torvaVexPrebookButton = torvaVexPrebookButton;
    this.torvaVexRequestButtonContainer = torvaVexRequestButtonContainer;
    this.torvaVexRetryButton = torvaVexRetryButton;
    this.torvaVexScreenRootView = torvaVexScreenRootView;
    this.torvaVexSeparator = torvaVexSeparator;
    this.torvaVexServiceCategoryContainer = torvaVexServiceCategoryContainer;
    this.torvaVexSuccessSurgePriceChange = torvaVexSuccessSurgePriceChange;
    this.torvaVexSurgeTitle = torvaVexSurgeTitle;
    this.rideRequestButton = rideRequestButton;
    this.surgeCardView = surgeCardView;
    this.surgeChevronImage = surgeChevronImage;
    this.surgeLevelImage = surgeLevelImage;
  }

  /**
   * Satisfies ViewBinding, letting code that knows only that interface reach the top of the bound
   * tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ScreenTorvaVexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenTorvaVexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's LayoutParams from
    // parent without adding it. Because attach is false, the returned view is the layout's own
    // root rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.screen_ride_preview, parent, false);
    // The root is added before bind runs, so if a child is missing, bind throws after the root is
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenTorvaVexBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block: a failed lookup breaks out to the throw after the block, and only the final
    // return leaves with a binding. The String missingId declared below shares the label's name,
    // which Java allows because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.fragmentTorvaVexWidgetSetting;
      // findChildViewById searches the root's descendants and skips the root itself. Its generic
      // result is cast on assignment, so a view of another class under this ID fails with
      // ClassCastException instead of taking the missing-view path.
      SettingWidget fragmentTorvaVexWidgetSetting = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTorvaVexWidgetSetting == null) {
        break missingId;
      }

      id = R.id.torvaVexBottomCardView;
      MaterialCardView torvaVexBottomCardView = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexBottomCardView == null) {
        break missingId;
      }

      id = R.id.torvaVexBottomContainer;
      FrameLayout torvaVexBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexBottomContainer == null) {
        break missingId;
      }

      id = R.id.torvaVexBottomLayout;
      ConstraintLayout torvaVexBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexBottomLayout == null) {
        break missingId;
      }

      id = R.id.torvaVexCreditContainer;
      ConstraintLayout torvaVexCreditContainer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexCreditContainer == null) {
        break missingId;
      }

      id = R.id.torvaVexCreditContainerCreditText;
      AppCompatTextView torvaVexCreditContainerCreditText = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexCreditContainerCreditText == null) {
        break missingId;
      }

      id = R.id.torvaVexCreditContainerCreditTitle;
      AppCompatTextView torvaVexCreditContainerCreditTitle = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexCreditContainerCreditTitle == null) {
        break missingId;
      }

      id = R.id.torvaVexCreditContainerNoCreditPadding;
      View torvaVexCreditContainerNoCreditPadding = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexCreditContainerNoCreditPadding == null) {
        break missingId;
      }

      id = R.id.torvaVexFailedContainer;
      MaterialCardView torvaVexFailedContainer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexFailedContainer == null) {
        break missingId;
      }

      id = R.id.torvaVexFailedDescriptionText;
      TextView torvaVexFailedDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexFailedDescriptionText == null) {
        break missingId;
      }

      id = R.id.torvaVexFailedImage;
      ImageView torvaVexFailedImage = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexFailedImage == null) {
        break missingId;
      }

      id = R.id.torvaVexFailedTitleText;
      TextView torvaVexFailedTitleText = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexFailedTitleText == null) {
        break missingId;
      }

      id = R.id.torvaVexFixedContainer;
      ConstraintLayout torvaVexFixedContainer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexFixedContainer == null) {
        break missingId;
      }

      id = R.id.torvaVexHeaderBackButton;
      // Looked up as a plain View because its children are bound by the nested binding class on
      // the next step, not here.
      View torvaVexHeaderBackButton = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexHeaderBackButton == null) {
        break missingId;
      }
      // The constructor receives this nested binding, not the raw View found above.
      BackButtonBinding binding_torvaVexHeaderBackButton = BackButtonBinding.bind(torvaVexHeaderBackButton);

      id = R.id.torvaVexHeaderContainer;
      ConstraintLayout torvaVexHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexHeaderContainer == null) {
        break missingId;
      }

      id = R.id.torvaVexIncreaseCreditButton;
      MaterialButton torvaVexIncreaseCreditButton = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexIncreaseCreditButton == null) {
        break missingId;
      }

      id = R.id.torvaVexPrebookButton;
      PrimaryButton torvaVexPrebookButton = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexPrebookButton == null) {
        break missingId;
      }

      id = R.id.torvaVexRequestButtonContainer;
      ConstraintLayout torvaVexRequestButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexRequestButtonContainer == null) {
        break missingId;
      }

      id = R.id.torvaVexRetryButton;
      PrimaryButton torvaVexRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexRetryButton == null) {
        break missingId;
      }

      // The screen root doubles as torvaVexScreenRootView, so no lookup is made for it. It and
      // rootView refer to the same FrameLayout, and a root of any other type throws
      // ClassCastException here.
      FrameLayout torvaVexScreenRootView = (FrameLayout) rootView;

      id = R.id.torvaVexSeparator;
      View torvaVexSeparator = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSeparator == null) {
        break missingId;
      }

      id = R.id.torvaVexServiceCategoryContainer;
      FragmentContainerView torvaVexServiceCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexServiceCategoryContainer == null) {
        break missingId;
      }

      id = R.id.torvaVexSuccessSurgePriceChange;
      // Also an included layout, so it is fetched as a plain View before being wrapped.
      View torvaVexSuccessSurgePriceChange = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSuccessSurgePriceChange == null) {
        break missingId;
      }
      // The wrapping happens only after the null check, so the nested bind never sees a missing
      // view.
      SurgePriceDownToastBinding binding_torvaVexSuccessSurgePriceChange = SurgePriceDownToastBinding.bind(torvaVexSuccessSurgePriceChange);

      id = R.id.torvaVexSurgeTitle;
      TextView torvaVexSurgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSurgeTitle == null) {
        break missingId;
      }

      id = R.id.rideRequestButton;
      PrimaryButton rideRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (rideRequestButton == null) {
        break missingId;
      }

      id = R.id.surgeCardView;
      MaterialCardView surgeCardView = ViewBindings.findChildViewById(rootView, id);
      if (surgeCardView == null) {
        break missingId;
      }

      id = R.id.surgeChevronImage;
      ImageView surgeChevronImage = ViewBindings.findChildViewById(rootView, id);
      if (surgeChevronImage == null) {
        break missingId;
      }

      id = R.id.surgeLevelImage;
      ImageView surgeLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (surgeLevelImage == null) {
        break missingId;
      }

      // rootView is passed twice in effect: as the root and as torvaVexScreenRootView, both the
      // same object.
      return new ScreenTorvaVexBinding((FrameLayout) rootView, fragmentTorvaVexWidgetSetting,
          torvaVexBottomCardView, torvaVexBottomContainer, torvaVexBottomLayout,
          torvaVexCreditContainer, torvaVexCreditContainerCreditText,
          torvaVexCreditContainerCreditTitle, torvaVexCreditContainerNoCreditPadding,
          torvaVexFailedContainer, torvaVexFailedDescriptionText, torvaVexFailedImage,
          torvaVexFailedTitleText, torvaVexFixedContainer, binding_torvaVexHeaderBackButton,
          torvaVexHeaderContainer, torvaVexIncreaseCreditButton, torvaVexPrebookButton,
          torvaVexRequestButtonContainer, torvaVexRetryButton, torvaVexScreenRootView,
          torvaVexSeparator, torvaVexServiceCategoryContainer,
          binding_torvaVexSuccessSurgePriceChange, torvaVexSurgeTitle, rideRequestButton,
          surgeCardView, surgeChevronImage, surgeLevelImage);
    }
    // Reached only through a break. getResourceName returns the full name in package:type/entry
    // form. For example, if torvaVexFailedImage is the first view not found, ten lookups have
    // succeeded, id holds its ID, and the message ends with id/torvaVexFailedImage after the
    // package name. An id with no resource name makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type and prefix are used for whichever child is missing; only the
    // appended resource name tells them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
