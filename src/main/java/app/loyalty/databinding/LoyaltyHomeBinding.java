/*
 * Holds typed references to the views of the loyalty home screen layout, so callers can reach them
 * without doing their own id lookups. Callers go through inflate, which inflates
 * LayoutIds.screen_loyalty_home, optionally adds the result to a parent and hands it to bind. bind
 * can also be called directly on a view already inflated from that layout. It resolves each
 * required child by its ViewIds constant in a fixed order, then either builds the holder or throws
 * naming the first id it could not find. The ScrollView root is both what getRoot returns and the
 * value of the loyaltyRootLayout field.
 */
package app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources14.LayoutIds;
import app.resources14.ViewIds;

import com.google.android.material.button.MaterialButton;

import taxi.tap30.core.ui.tooltip.TooltipView;
import taxi.tap30.passenger.feature.loyalty.ui.widget.LoyaltyHomeTierStateView;

/**
 * Every field is public and final, so after construction the holder never changes which views it
 * points at; callers change the state of those views, not the references.
 */
public final class LoyaltyHomeBinding implements ViewBinding {
  /**
   * The top view of the inflated layout and the value getRoot returns. When the holder comes from
   * bind, this is the very object also stored in loyaltyRootLayout, because both are rootView cast
   * to ScrollView.
   */
  @NonNull
  public final ScrollView root;

  /**
   * This field and the galaxy, moon and sun fields are typed as LoyaltyHomeTierStateView. bind
   * assigns the found view to that type, so a view of another class under the same id ends in
   * ClassCastException rather than in the missing-view error.
   */
  @NonNull
  public final LoyaltyHomeTierStateView LoyaltyEarthTierStateView;

  @NonNull
  public final CardView loyaltyBannerContainer;

  @NonNull
  public final ImageView loyaltyBannerImageView;

  @NonNull
  public final ConstraintLayout loyaltyCurrentStateLayout;

  @NonNull
  public final LoyaltyHomeTierStateView loyaltyGalaxyTierStateView;

  @NonNull
  public final ImageView loyaltyHomeBackImageView;

  @NonNull
  public final ConstraintLayout loyaltyHomeContainer;

  @NonNull
  public final ConstraintLayout loyaltyHomeContentContainer;

  @NonNull
  public final Button loyaltyHomeExpandButton;

  @NonNull
  public final ConstraintLayout loyaltyHomeExpandButtonContainer;

  @NonNull
  public final ImageView loyaltyHomeExpandImageView;

  @NonNull
  public final TextView loyaltyHomeExpandTextView;

  @NonNull
  public final AppCompatTextView loyaltyHomeExpandableDescriptionTextView;

  @NonNull
  public final AppCompatTextView loyaltyHomeExpandableTitleTextView;

  @NonNull
  public final TextView loyaltyHomeFailureMessage;

  @NonNull
  public final RecyclerView loyaltyHomeFeaturedRecyclerView;

  @NonNull
  public final TextView loyaltyHomeFeaturedTextView;

  @NonNull
  public final ConstraintLayout loyaltyHomeGuideContainer;

  @NonNull
  public final TextView loyaltyHomeGuideTitle;

  @NonNull
  public final ImageView loyaltyHomeHeaderImageView;

  @NonNull
  public final TextView loyaltyHomeHeaderTextView;

  @NonNull
  public final ProgressBar loyaltyHomeLoading;

  @NonNull
  public final ConstraintLayout loyaltyHomeMyScoreContainer;

  @NonNull
  public final TextView loyaltyHomeMyScoreTitleTextView;

  @NonNull
  public final Button loyaltyHomePurchaseButton;

  @NonNull
  public final MaterialButton loyaltyHomePurchaseTitle;

  @NonNull
  public final ImageView loyaltyHomeScoreImageView;

  @NonNull
  public final TextView loyaltyHomeScoreTextView;

  @NonNull
  public final ImageView loyaltyHomeShowLevelsImage;

  @NonNull
  public final TextView loyaltyHomeShowLevelsText;

  @NonNull
  public final TextView loyaltyHomeStateTitleTextView;

  @NonNull
  public final Button loyaltyHomeStoreButton;

  @NonNull
  public final ImageView loyaltyHomeStoreImageView;

  @NonNull
  public final TextView loyaltyHomeTierNameTextView;

  @NonNull
  public final ImageView loyaltyHomeToolbarImageView;

  @NonNull
  public final View loyaltyHomeToolbarSeparatorView;

  /**
   * Typed as plain View, like loyaltyHomeToolbarSeparatorView and view6, so any view class under
   * its id passes bind; code that needs a narrower type must cast it itself.
   */
  @NonNull
  public final View loyaltyLevelView;

  @NonNull
  public final LoyaltyHomeTierStateView loyaltyMoonTierStateView;

  /**
   * Not looked up by id: bind sets it from rootView itself rather than searching among its
   * children, so for a holder built by bind it is always the same object as root.
   */
  @NonNull
  public final ScrollView loyaltyRootLayout;

  @NonNull
  public final ImageView loyaltyStarScoreImage;

  @NonNull
  public final LoyaltyHomeTierStateView loyaltySunTierStateView;

  @NonNull
  public final TooltipView loyaltyTooltipView;

  @NonNull
  public final View view6;

  public LoyaltyHomeBinding(@NonNull ScrollView root,
      @NonNull LoyaltyHomeTierStateView LoyaltyEarthTierStateView,
      @NonNull CardView loyaltyBannerContainer, @NonNull ImageView loyaltyBannerImageView,
      @NonNull ConstraintLayout loyaltyCurrentStateLayout,
      @NonNull LoyaltyHomeTierStateView loyaltyGalaxyTierStateView,
      @NonNull ImageView loyaltyHomeBackImageView, @NonNull ConstraintLayout loyaltyHomeContainer,
      @NonNull ConstraintLayout loyaltyHomeContentContainer,
      @NonNull Button loyaltyHomeExpandButton,
      @NonNull ConstraintLayout loyaltyHomeExpandButtonContainer,
      @NonNull ImageView loyaltyHomeExpandImageView, @NonNull TextView loyaltyHomeExpandTextView,
      @NonNull AppCompatTextView loyaltyHomeExpandableDescriptionTextView,
      @NonNull AppCompatTextView loyaltyHomeExpandableTitleTextView,
      @NonNull TextView loyaltyHomeFailureMessage,
      @NonNull RecyclerView loyaltyHomeFeaturedRecyclerView,
      @NonNull TextView loyaltyHomeFeaturedTextView,
      @NonNull ConstraintLayout loyaltyHomeGuideContainer, @NonNull TextView loyaltyHomeGuideTitle,
      @NonNull ImageView loyaltyHomeHeaderImageView, @NonNull TextView loyaltyHomeHeaderTextView,
      @NonNull ProgressBar loyaltyHomeLoading,
      @NonNull ConstraintLayout loyaltyHomeMyScoreContainer,
      @NonNull TextView loyaltyHomeMyScoreTitleTextView,
      @NonNull Button loyaltyHomePurchaseButton,
      @NonNull MaterialButton loyaltyHomePurchaseTitle,
      @NonNull ImageView loyaltyHomeScoreImageView, @NonNull TextView loyaltyHomeScoreTextView,
      @NonNull ImageView loyaltyHomeShowLevelsImage, @NonNull TextView loyaltyHomeShowLevelsText,
      @NonNull TextView loyaltyHomeStateTitleTextView, @NonNull Button loyaltyHomeStoreButton,
      @NonNull ImageView loyaltyHomeStoreImageView, @NonNull TextView loyaltyHomeTierNameTextView,
      @NonNull ImageView loyaltyHomeToolbarImageView,
      @NonNull View loyaltyHomeToolbarSeparatorView, @NonNull View loyaltyLevelView,
      @NonNull LoyaltyHomeTierStateView loyaltyMoonTierStateView,
      @NonNull ScrollView loyaltyRootLayout, @NonNull ImageView loyaltyStarScoreImage,
      @NonNull LoyaltyHomeTierStateView loyaltySunTierStateView,
      @NonNull TooltipView loyaltyTooltipView, @NonNull View view6) {
    this.root = root;
    this.LoyaltyEarthTierStateView = LoyaltyEarthTierStateView;
    this.loyaltyBannerContainer = loyaltyBannerContainer;
    this.loyaltyBannerImageView = loyaltyBannerImageView;
    this.loyaltyCurrentStateLayout = loyaltyCurrentStateLayout;
    this.loyaltyGalaxyTierStateView = loyaltyGalaxyTierStateView;
    this.loyaltyHomeBackImageView = loyaltyHomeBackImageView;
    this.loyaltyHomeContainer = loyaltyHomeContainer;
    this.loyaltyHomeContentContainer = loyaltyHomeContentContainer;
    this.loyaltyHomeExpandButton = loyaltyHomeExpandButton;
    this.loyaltyHomeExpandButtonContainer = loyaltyHomeExpandButtonContainer;
    this.loyaltyHomeExpandImageView = loyaltyHomeExpandImageView;
    this.loyaltyHomeExpandTextView = loyaltyHomeExpandTextView;
    this.loyaltyHomeExpandableDescriptionTextView = loyaltyHomeExpandableDescriptionTextView;
    this.loyaltyHomeExpandableTitleTextView = loyaltyHomeExpandableTitleTextView;
    this.loyaltyHomeFailureMessage = loyaltyHomeFailureMessage;
    this.loyaltyHomeFeaturedRecyclerView = loyaltyHomeFeaturedRecyclerView;
    this.loyaltyHomeFeaturedTextView = loyaltyHomeFeaturedTextView;
    this.loyaltyHomeGuideContainer = loyaltyHomeGuideContainer;
    this.loyaltyHomeGuideTitle = loyaltyHomeGuideTitle;
    this.loyaltyHomeHeaderImageView = loyaltyHomeHeaderImageView;
    this.loyaltyHomeHeaderTextView = loyaltyHomeHeaderTextView;
    this.loyaltyHomeLoading = loyaltyHomeLoading;
    this.loyaltyHomeMyScoreContainer = loyaltyHomeMyScoreContainer;
    this.loyaltyHomeMyScoreTitleTextView = loyaltyHomeMyScoreTitleTextView;
    this.loyaltyHomePurchaseButton = loyaltyHomePurchaseButton;
    this.loyaltyHomePurchaseTitle = loyaltyHomePurchaseTitle;
    this.loyaltyHomeScoreImageView = loyaltyHomeScoreImageView;
    this.loyaltyHomeScoreTextView = loyaltyHomeScoreTextView;
    this.loyaltyHomeShowLevelsImage = loyaltyHomeShowLevelsImage;
    this.loyaltyHomeShowLevelsText = loyaltyHomeShowLevelsText;
    this.loyaltyHomeStateTitleTextView = loyaltyHomeStateTitleTextView;
    this.loyaltyHomeStoreButton = loyaltyHomeStoreButton;
    this.loyaltyHomeStoreImageView = loyaltyHomeStoreImageView;
    this.loyaltyHomeTierNameTextView = loyaltyHomeTierNameTextView;
    this.loyaltyHomeToolbarImageView = loyaltyHomeToolbarImageView;
    this.loyaltyHomeToolbarSeparatorView = loyaltyHomeToolbarSeparatorView;
    this.loyaltyLevelView = loyaltyLevelView;
    this.loyaltyMoonTierStateView = loyaltyMoonTierStateView;
    this.loyaltyRootLayout = loyaltyRootLayout;
    this.loyaltyStarScoreImage = loyaltyStarScoreImage;
    this.loyaltySunTierStateView = loyaltySunTierStateView;
    this.loyaltyTooltipView = loyaltyTooltipView;
    this.view6 = view6;
  }

  /**
   * Satisfies ViewBinding by returning the ScrollView given to the constructor, which is the view
   * to place in a window or parent.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. The returned root is
   * detached and gets no layout params from a parent, so the caller must add it somewhere, for
   * example as an activity's content view.
   */
  @NonNull
  public static LoyaltyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the home layout and binds it, throwing from bind if a required child is absent. When
   * parent is non-null, the root is inflated against it so its layout_ attributes become layout
   * params of the parent's type. attachToParent then decides whether the root is also added as the
   * parent's last child.
   */
  @NonNull
  public static LoyaltyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here because LayoutInflater.inflate returns the parent, not
    // the new view, when asked to attach. bind needs the inflated root, so attaching is done by
    // hand afterwards.
    View root = inflater.inflate(LayoutIds.screen_loyalty_home, parent, false);
    // Precondition: attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a child is missing the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  /**
   * Turns an already inflated view into a holder. rootView must be a ScrollView and must contain,
   * below it, a view of a compatible class for each required id. The lookups run in field order,
   * except that the root cast sits between the moon and star lookups. Nothing is cached, so each
   * call repeats every lookup.
   */
  @NonNull
  public static LoyaltyHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A labeled block stands in for a chain of nested ifs. Any failed lookup breaks out of it,
    // skipping the return, and execution continues at the error path below; the only normal exit
    // is the return at the end of the block.
    missingId: {
      // id is written before each lookup and never reset, so at a break it still holds the id that
      // failed. Example: if this view is found but loyaltyBannerContainer is not, id stays at
      // ViewIds.loyaltyBannerContainer and that is the name reported.
      id = ViewIds.LoyaltyEarthTierStateView;
      // findChildViewById returns a view type inferred from the variable, so the check against
      // LoyaltyHomeTierStateView happens at this assignment; null means no view with that id was
      // found.
      LoyaltyHomeTierStateView LoyaltyEarthTierStateView = ViewBindings.findChildViewById(rootView, id);
      if (LoyaltyEarthTierStateView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyBannerContainer;
      CardView loyaltyBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBannerContainer == null) {
        break missingId;
      }

      id = ViewIds.loyaltyBannerImageView;
      ImageView loyaltyBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBannerImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyCurrentStateLayout;
      ConstraintLayout loyaltyCurrentStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCurrentStateLayout == null) {
        break missingId;
      }

      id = ViewIds.loyaltyGalaxyTierStateView;
      LoyaltyHomeTierStateView loyaltyGalaxyTierStateView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGalaxyTierStateView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeBackImageView;
      ImageView loyaltyHomeBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeBackImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeContainer;
      ConstraintLayout loyaltyHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeContainer == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeContentContainer;
      ConstraintLayout loyaltyHomeContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeContentContainer == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeExpandButton;
      // Declared as Button, so a MaterialButton or any other Button subclass under this id is
      // accepted.
      Button loyaltyHomeExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeExpandButton == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeExpandButtonContainer;
      ConstraintLayout loyaltyHomeExpandButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeExpandButtonContainer == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeExpandImageView;
      ImageView loyaltyHomeExpandImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeExpandImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeExpandTextView;
      TextView loyaltyHomeExpandTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeExpandTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeExpandableDescriptionTextView;
      AppCompatTextView loyaltyHomeExpandableDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeExpandableDescriptionTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeExpandableTitleTextView;
      AppCompatTextView loyaltyHomeExpandableTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeExpandableTitleTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeFailureMessage;
      TextView loyaltyHomeFailureMessage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeFailureMessage == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeFeaturedRecyclerView;
      RecyclerView loyaltyHomeFeaturedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeFeaturedRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeFeaturedTextView;
      TextView loyaltyHomeFeaturedTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeFeaturedTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeGuideContainer;
      ConstraintLayout loyaltyHomeGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeGuideContainer == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeGuideTitle;
      TextView loyaltyHomeGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeGuideTitle == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeHeaderImageView;
      ImageView loyaltyHomeHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeHeaderImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeHeaderTextView;
      TextView loyaltyHomeHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeHeaderTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeLoading;
      // The loading layout also uses ViewIds.loyaltyHomeLoading. Each bind searches only under the
      // root it is given, so which view is found depends on that root.
      ProgressBar loyaltyHomeLoading = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeLoading == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeMyScoreContainer;
      ConstraintLayout loyaltyHomeMyScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeMyScoreContainer == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeMyScoreTitleTextView;
      TextView loyaltyHomeMyScoreTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeMyScoreTitleTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomePurchaseButton;
      Button loyaltyHomePurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomePurchaseButton == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomePurchaseTitle;
      // Typed MaterialButton, narrower than the Button used for the purchase button, so here only
      // a MaterialButton or a subclass of it passes.
      MaterialButton loyaltyHomePurchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomePurchaseTitle == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeScoreImageView;
      ImageView loyaltyHomeScoreImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeScoreImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeScoreTextView;
      TextView loyaltyHomeScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeScoreTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeShowLevelsImage;
      ImageView loyaltyHomeShowLevelsImage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeShowLevelsImage == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeShowLevelsText;
      TextView loyaltyHomeShowLevelsText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeShowLevelsText == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeStateTitleTextView;
      TextView loyaltyHomeStateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeStateTitleTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeStoreButton;
      Button loyaltyHomeStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeStoreButton == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeStoreImageView;
      ImageView loyaltyHomeStoreImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeStoreImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeTierNameTextView;
      TextView loyaltyHomeTierNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeTierNameTextView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeToolbarImageView;
      ImageView loyaltyHomeToolbarImageView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeToolbarImageView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyHomeToolbarSeparatorView;
      View loyaltyHomeToolbarSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHomeToolbarSeparatorView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyLevelView;
      View loyaltyLevelView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLevelView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyMoonTierStateView;
      LoyaltyHomeTierStateView loyaltyMoonTierStateView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyMoonTierStateView == null) {
        break missingId;
      }

      // The root itself is cast, not searched for. A rootView that is not a ScrollView fails here
      // with ClassCastException, after the earlier lookups have already succeeded; the same cast
      // is repeated in the constructor call below.
      ScrollView loyaltyRootLayout = (ScrollView) rootView;

      id = ViewIds.loyaltyStarScoreImage;
      ImageView loyaltyStarScoreImage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyStarScoreImage == null) {
        break missingId;
      }

      id = ViewIds.loyaltySunTierStateView;
      LoyaltyHomeTierStateView loyaltySunTierStateView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltySunTierStateView == null) {
        break missingId;
      }

      id = ViewIds.loyaltyTooltipView;
      TooltipView loyaltyTooltipView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTooltipView == null) {
        break missingId;
      }

      // Last required lookup; getting past it means every child was found with a usable type.
      id = ViewIds.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Arguments are positional, and several neighbours share a type, such as the ImageView and
      // TextView pairs. A swap in this list or in the constructor would still compile but would
      // bind views to the wrong fields, so the order must match the constructor exactly.
      return new LoyaltyHomeBinding((ScrollView) rootView, LoyaltyEarthTierStateView,
          loyaltyBannerContainer, loyaltyBannerImageView, loyaltyCurrentStateLayout,
          loyaltyGalaxyTierStateView, loyaltyHomeBackImageView, loyaltyHomeContainer,
          loyaltyHomeContentContainer, loyaltyHomeExpandButton, loyaltyHomeExpandButtonContainer,
          loyaltyHomeExpandImageView, loyaltyHomeExpandTextView,
          loyaltyHomeExpandableDescriptionTextView, loyaltyHomeExpandableTitleTextView,
          loyaltyHomeFailureMessage, loyaltyHomeFeaturedRecyclerView, loyaltyHomeFeaturedTextView,
          loyaltyHomeGuideContainer, loyaltyHomeGuideTitle, loyaltyHomeHeaderImageView,
          loyaltyHomeHeaderTextView, loyaltyHomeLoading, loyaltyHomeMyScoreContainer,
          loyaltyHomeMyScoreTitleTextView, loyaltyHomePurchaseButton, loyaltyHomePurchaseTitle,
          loyaltyHomeScoreImageView, loyaltyHomeScoreTextView, loyaltyHomeShowLevelsImage,
          loyaltyHomeShowLevelsText, loyaltyHomeStateTitleTextView, loyaltyHomeStoreButton,
          loyaltyHomeStoreImageView, loyaltyHomeTierNameTextView, loyaltyHomeToolbarImageView,
          loyaltyHomeToolbarSeparatorView, loyaltyLevelView, loyaltyMoonTierStateView,
          loyaltyRootLayout, loyaltyStarScoreImage, loyaltySunTierStateView, loyaltyTooltipView,
          view6);
    }
    // Reached only through a break. getResourceName gives the full resource name of the failing id
    // in package:type/entry form, for example one ending in id/loyaltyBannerContainer, so the
    // message names the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to handle it, and inflate lets
    // it pass straight through.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
