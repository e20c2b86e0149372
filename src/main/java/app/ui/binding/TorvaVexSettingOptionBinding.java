/*
 * Binds the ride_preview_setting_option_content layout, whose root is a ConstraintLayout, to
 * twenty-six typed final fields covering its layouts, dividers, images, texts, a switch, a
 * recycler, a submit button and a StopTimeWidget. Twenty-four of them are found by id under the
 * root in bind. The other two, rootView and rideSettingBottomSheetLayout, are both the root itself
 * cast to ConstraintLayout. inflate builds the hierarchy and delegates to bind, which either
 * returns a complete binding or throws naming the first absent id, so every field of a returned
 * instance is non-null and fixed for its lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.passenger.feature.home.newridepreview.widget.StopTimeWidget;

/**
 * Every field is public final and set once in the constructor, so pointing a field at a different
 * view means binding again.
 */
public final class TorvaVexSettingOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * First child searched in bind, so a root without children fails with this id in the message.
   */
  @NonNull
  public final ConstraintLayout returnToOriginLayout;

  @NonNull
  public final LinearLayout torvaVexSettingOptionAddDestination;

  @NonNull
  public final AppCompatImageView torvaVexSettingOptionAddDestinationImage;

  @NonNull
  public final AppCompatTextView torvaVexSettingOptionAddDestinationText;

  /**
   * The dividers and the switch layout are typed as plain View, so any widget class at those ids
   * satisfies the lookup; only their presence is checked.
   */
  @NonNull
  public final View torvaVexSettingOptionFirstDivider;

  @NonNull
  public final AppCompatImageView torvaVexSettingOptionHandleImage;

  @NonNull
  public final RecyclerView torvaVexSettingOptionRecycler;

  @NonNull
  public final AppCompatTextView torvaVexSettingOptionReverseOriginText;

  @NonNull
  public final AppCompatImageView torvaVexSettingOptionRoundBullet1;

  @NonNull
  public final AppCompatImageView torvaVexSettingOptionRoundBullet2;

  @NonNull
  public final AppCompatImageView torvaVexSettingOptionRoundBullet3;

  @NonNull
  public final AppCompatImageView torvaVexSettingOptionRoundBullet4;

  @NonNull
  public final AppCompatImageView torvaVexSettingOptionRoundButtonImage;

  @NonNull
  public final AppCompatImageView torvaVexSettingOptionRoundImage;

  @NonNull
  public final ConstraintLayout torvaVexSettingOptionRoundLayout;

  @NonNull
  public final SwitchCompat torvaVexSettingOptionRoundSwitch;

  @NonNull
  public final View torvaVexSettingOptionRoundSwitchLayout;

  @NonNull
  public final View torvaVexSettingOptionSecondDivider;

  /**
   * Matched only by the cast on assignment in bind; a view of another class at this id throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final StopTimeWidget torvaVexSettingOptionStopTime;

  @NonNull
  public final PrimaryButton torvaVexSettingOptionSubmit;

  @NonNull
  public final AppCompatImageView torvaVexSettingOptionTimer;

  @NonNull
  public final AppCompatTextView torvaVexSettingOptionTitle;

  @NonNull
  public final AppCompatTextView torvaVexSettingWaitingTimeText;

  /**
   * Refers to the same object as rootView; bind never looks it up by id, so it can never be the
   * view named as missing.
   */
  @NonNull
  public final ConstraintLayout rideSettingBottomSheetLayout;

  /**
   * The constructor's last argument, and the only id lookup in bind that runs after
   * rideSettingBottomSheetLayout has been set.
   */
  @NonNull
  public final ConstraintLayout waitingTimeLayout;

  /**
   * Argument order in bind must follow this parameter order; several neighbours share a type, so
   * swapping two AppCompatImageView arguments would still compile and silently mix up, for
   * example, the bullets.
   */
  public TorvaVexSettingOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout returnToOriginLayout,
      @NonNull LinearLayout torvaVexSettingOptionAddDestination,
      @NonNull AppCompatImageView torvaVexSettingOptionAddDestinationImage,
      @NonNull AppCompatTextView torvaVexSettingOptionAddDestinationText,
      @NonNull View torvaVexSettingOptionFirstDivider,
      @NonNull AppCompatImageView torvaVexSettingOptionHandleImage,
      @NonNull RecyclerView torvaVexSettingOptionRecycler,
      @NonNull AppCompatTextView torvaVexSettingOptionReverseOriginText,
      @NonNull AppCompatImageView torvaVexSettingOptionRoundBullet1,
      @NonNull AppCompatImageView torvaVexSettingOptionRoundBullet2,
      @NonNull AppCompatImageView torvaVexSettingOptionRoundBullet3,
      @NonNull AppCompatImageView torvaVexSettingOptionRoundBullet4,
      @NonNull AppCompatImageView torvaVexSettingOptionRoundButtonImage,
      @NonNull AppCompatImageView torvaVexSettingOptionRoundImage,
      @NonNull ConstraintLayout torvaVexSettingOptionRoundLayout,
      @NonNull SwitchCompat torvaVexSettingOptionRoundSwitch,
      @NonNull View torvaVexSettingOptionRoundSwitchLayout,
      @NonNull View torvaVexSettingOptionSecondDivider,
      @NonNull StopTimeWidget torvaVexSettingOptionStopTime,
      @NonNull PrimaryButton torvaVexSettingOptionSubmit,
      @NonNull AppCompatImageView torvaVexSettingOptionTimer,
      @NonNull AppCompatTextView torvaVexSettingOptionTitle,
      @NonNull AppCompatTextView torvaVexSettingWaitingTimeText,
      @NonNull ConstraintLayout rideSettingBottomSheetLayout,
      @NonNull ConstraintLayout waitingTimeLayout) {
    this.rootView = rootView;
    this.returnToOriginLayout = returnToOriginLayout;
    this.torvaVexSettingOptionAddDestination = torvaVexSettingOptionAddDestination;
    this.torvaVexSettingOptionAddDestinationImage = torvaVexSettingOptionAddDestinationImage;
    this.torvaVexSettingOptionAddDestinationText = torvaVexSettingOptionAddDestinationText;
    this.torvaVexSettingOptionFirstDivider = torvaVexSettingOptionFirstDivider;
    this.torvaVexSettingOptionHandleImage = torvaVexSettingOptionHandleImage;
    this.torvaVexSettingOptionRecycler = torvaVexSettingOptionRecycler;
    this.torvaVexSettingOptionReverseOriginText = torvaVexSettingOptionReverseOriginText;
    this.torvaVexSettingOptionRoundBullet1 = torvaVexSettingOptionRoundBullet1;
    this.torvaVexSettingOptionRoundBullet2 = torvaVexSettingOptionRoundBullet2;
    this.torvaVexSettingOptionRoundBullet3 = torvaVexSettingOptionRoundBullet3;
    this.torvaVexSettingOptionRoundBullet4 = torvaVexSettingOptionRoundBullet4;
    this.torvaVexSettingOptionRoundButtonImage = torvaVexSettingOptionRoundButtonImage;
    this.torvaVexSettingOptionRoundImage = torvaVexSettingOptionRoundImage;
    this.torvaVexSettingOptionRoundLayout = torvaVexSettingOptionRoundLayout;
    this.torvaVexSettingOptionRoundSwitch = torvaVexSettingOptionRoundSwitch;
    this.torvaVexSettingOptionRoundSwitchLayout = torvaVexSettingOptionRoundSwitchLayout;
    this.torvaVexSettingOptionSecondDivider = torvaVexSettingOptionSecondDivider;
    this.torvaVexSettingOptionStopTime = torvaVexSettingOptionStopTime;
    this.torvaVexSettingOptionSubmit = torvaVexSettingOptionSubmit;
    this.torvaVexSettingOptionTimer = torvaVexSettingOptionTimer;
    this.torvaVexSettingOptionTitle = torvaVexSettingOptionTitle;
    this.torvaVexSettingWaitingTimeText = torvaVexSettingWaitingTimeText;
    this.rideSettingBottomSheetLayout = rideSettingBottomSheetLayout;
    this.waitingTimeLayout = waitingTimeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorvaVexSettingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater drops the root's layout_ attributes, since there is no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorvaVexSettingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the branch below does, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(Layout.ride_preview_setting_option_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorvaVexSettingOptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below; reaching its
    // return means all twenty-four id searches succeeded.
    missingId: {
      // id is written before each search so that on a break it names the view that failed; with
      // Bullet2 and Timer both absent, the message names Bullet2 because it is searched earlier.
      id = ResourceIds.returnToOriginLayout;
      ConstraintLayout returnToOriginLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnToOriginLayout == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexSettingOptionAddDestination;
      LinearLayout torvaVexSettingOptionAddDestination = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionAddDestination == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexSettingOptionAddDestinationImage;
      // If the view at this id is not an AppCompatImageView, the implicit cast on assignment
      // throws ClassCastException.
      AppCompatImageView torvaVexSettingOptionAddDestinationImage = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionAddDestinationImage == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexSettingOptionAddDestinationText;
      AppCompatTextView torvaVexSettingOptionAddDestinationText = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionAddDestinationText == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexSettingOptionFirstDivider;
      View torvaVexSettingOptionFirstDivider = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionFirstDivider == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexSettingOptionHandleImage;
      AppCompatImageView torvaVexSettingOptionHandleImage = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionHandleImage == null) {
        break missingId;
      }

      // Only the reference is captured; bind sets no adapter or layout manager on it.
      id = ResourceIds.torvaVexSettingOptionRecycler;
      RecyclerView torvaVexSettingOptionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionRecycler == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexSettingOptionReverseOriginText;
      AppCompatTextView torvaVexSettingOptionReverseOriginText = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionReverseOriginText == null) {
        break missingId;
      }

      // The four bullet images are looked up separately, in order 1 to 4, so a missing one is
      // reported on its own rather than as a group.
      id = ResourceIds.torvaVexSettingOptionRoundBullet1;
      AppCompatImageView torvaVexSettingOptionRoundBullet1 = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionRoundBullet1 == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexSettingOptionRoundBullet2;
      AppCompatImageView torvaVexSettingOptionRoundBullet2 = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionRoundBullet2 == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexSettingOptionRoundBullet3;
      AppCompatImageView torvaVexSettingOptionRoundBullet3 = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionRoundBullet3 == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexSettingOptionRoundBullet4;
      AppCompatImageView torvaVexSettingOptionRoundBullet4 = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionRoundBullet4 == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexSettingOptionRoundButtonImage;
      AppCompatImageView torvaVexSettingOptionRoundButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionRoundButtonImage == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexSettingOptionRoundImage;
      AppCompatImageView torvaVexSettingOptionRoundImage = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionRoundImage == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexSettingOptionRoundLayout;
      ConstraintLayout torvaVexSettingOptionRoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionRoundLayout == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexSettingOptionRoundSwitch;
      // SwitchCompat is matched by cast like the rest, so the view at this id must be a
      // SwitchCompat or a subclass of it.
      SwitchCompat torvaVexSettingOptionRoundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionRoundSwitch == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexSettingOptionRoundSwitchLayout;
      View torvaVexSettingOptionRoundSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionRoundSwitchLayout == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexSettingOptionSecondDivider;
      View torvaVexSettingOptionSecondDivider = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionSecondDivider == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexSettingOptionStopTime;
      StopTimeWidget torvaVexSettingOptionStopTime = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionStopTime == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexSettingOptionSubmit;
      PrimaryButton torvaVexSettingOptionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionSubmit == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexSettingOptionTimer;
      AppCompatImageView torvaVexSettingOptionTimer = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionTimer == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexSettingOptionTitle;
      AppCompatTextView torvaVexSettingOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingOptionTitle == null) {
        break missingId;
      }

      id = ResourceIds.torvaVexSettingWaitingTimeText;
      AppCompatTextView torvaVexSettingWaitingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (torvaVexSettingWaitingTimeText == null) {
        break missingId;
      }

      // Not a lookup: the root itself doubles as this field, and id keeps its previous value. If
      // rootView is not a ConstraintLayout, this cast throws before waitingTimeLayout is ever
      // searched.
      ConstraintLayout rideSettingBottomSheetLayout = (ConstraintLayout) rootView;

      // This search runs after the root cast, so a missing waitingTimeLayout is reported only when
      // the root has already proved to be a ConstraintLayout.
      id = ResourceIds.waitingTimeLayout;
      ConstraintLayout waitingTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimeLayout == null) {
        break missingId;
      }

      // rootView is cast again here, so the root reaches the constructor twice: once as rootView
      // and once as rideSettingBottomSheetLayout.
      return new TorvaVexSettingOptionBinding((ConstraintLayout) rootView,
          returnToOriginLayout, torvaVexSettingOptionAddDestination,
          torvaVexSettingOptionAddDestinationImage, torvaVexSettingOptionAddDestinationText,
          torvaVexSettingOptionFirstDivider, torvaVexSettingOptionHandleImage,
          torvaVexSettingOptionRecycler, torvaVexSettingOptionReverseOriginText,
          torvaVexSettingOptionRoundBullet1, torvaVexSettingOptionRoundBullet2,
          torvaVexSettingOptionRoundBullet3, torvaVexSettingOptionRoundBullet4,
          torvaVexSettingOptionRoundButtonImage, torvaVexSettingOptionRoundImage,
          torvaVexSettingOptionRoundLayout, torvaVexSettingOptionRoundSwitch,
          torvaVexSettingOptionRoundSwitchLayout, torvaVexSettingOptionSecondDivider,
          torvaVexSettingOptionStopTime, torvaVexSettingOptionSubmit,
          torvaVexSettingOptionTimer, torvaVexSettingOptionTitle,
          torvaVexSettingWaitingTimeText, rideSettingBottomSheetLayout, waitingTimeLayout);
    }
    // getResourceName turns the integer left in id into its full resource name, and the failure
    // surfaces as a NullPointerException with that name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
