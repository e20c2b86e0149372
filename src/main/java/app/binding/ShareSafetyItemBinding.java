/*
 * Inflates a layout and binds its ConstraintLayout root with two AppCompat image views and two
 * AppCompat text views. bind resolves the four children by id in a fixed order and builds the
 * holder only when all are present. Otherwise it throws a NullPointerException named after the
 * first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ShareSafetyItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up with ViewIds.safetyAlarmIcon, the same id constant SafetyAlarmItemBinding uses for
   * its icon.
   */
  @NonNull
  public final AppCompatImageView safetyAlarmIcon;

  @NonNull
  public final AppCompatImageView shareSafetyArrowIcon;

  @NonNull
  public final AppCompatTextView shareSafetyDescriptionText;

  @NonNull
  public final AppCompatTextView shareSafetyTitleText;

  public ShareSafetyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView safetyAlarmIcon,
      @NonNull AppCompatImageView shareSafetyArrowIcon,
      @NonNull AppCompatTextView shareSafetyDescriptionText,
      @NonNull AppCompatTextView shareSafetyTitleText) {
    this.rootView = rootView;
    this.safetyAlarmIcon = safetyAlarmIcon;
    this.shareSafetyArrowIcon = shareSafetyArrowIcon;
    this.shareSafetyDescriptionText = shareSafetyDescriptionText;
    this.shareSafetyTitleText = shareSafetyTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSafetyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSafetyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the item root is returned for bind; the parent, when given, shapes its
    // layout params.
    View root = inflater.inflate(LayoutIds.item_share_safety, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSafetyItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.safetyAlarmIcon;
      // This icon is checked first, so a layout missing it reports its id even if later children
      // are missing too.
      AppCompatImageView safetyAlarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (safetyAlarmIcon == null) {
        break missingId;
      }

      id = ViewIds.shareSafetyArrowIcon;
      AppCompatImageView shareSafetyArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareSafetyArrowIcon == null) {
        break missingId;
      }

      id = ViewIds.shareSafetyDescriptionText;
      // Assigned to an AppCompatTextView local, so a plain TextView under this id raises
      // ClassCastException.
      AppCompatTextView shareSafetyDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (shareSafetyDescriptionText == null) {
        break missingId;
      }

      id = ViewIds.shareSafetyTitleText;
      AppCompatTextView shareSafetyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (shareSafetyTitleText == null) {
        break missingId;
      }

      // All four children are non-null here; the ConstraintLayout cast on the root is the last
      // possible failure.
      return new ShareSafetyItemBinding((ConstraintLayout) rootView, safetyAlarmIcon,
          shareSafetyArrowIcon, shareSafetyDescriptionText, shareSafetyTitleText);
    }
    // id holds the value set before the failing check; when only the title is absent, the message
    // carries the package:type/entry name of shareSafetyTitleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
