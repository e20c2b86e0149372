/*
 * Creates a typed holder for the controller_sharerideremindersetting layout, whose root is a
 * RelativeLayout. The binding holds remove and submit buttons, a toolbar, two radio buttons for
 * the reminder choice, and two text views. inflate builds the tree, optionally adds it to a
 * parent, and passes the root to bind. bind resolves all seven children by id in a fixed order and
 * either returns the binding or throws naming the first missing one. No selection or click
 * behaviour is set up here; callers wire it through the fields.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;

import taxi.tap30.core.ui.SmartButton;
import taxi.tapsi.passenger.R;

public final class ShareRideReminderSettingBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonShareridesettingRemove;

  @NonNull
  public final SmartButton buttonShareridesettingSubmit;

  @NonNull
  public final Toolbar fancytoolbarSharerideremindersetting;

  @NonNull
  public final AppCompatRadioButton radiobuttonSharerideremindersettingAlways;

  @NonNull
  public final AppCompatRadioButton radiobuttonSharerideremindersettingJustnight;

  @NonNull
  public final TextView textviewSharerideremindersettingDescription;

  @NonNull
  public final TextView textviewSharerideremindersettingNumber;

  /**
   * Takes the seven views and the root as given. Only bind's lookups ensure they exist and belong
   * to this root.
   */
  public ShareRideReminderSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonShareridesettingRemove,
      @NonNull SmartButton buttonShareridesettingSubmit,
      @NonNull Toolbar fancytoolbarSharerideremindersetting,
      @NonNull AppCompatRadioButton radiobuttonSharerideremindersettingAlways,
      @NonNull AppCompatRadioButton radiobuttonSharerideremindersettingJustnight,
      @NonNull TextView textviewSharerideremindersettingDescription,
      @NonNull TextView textviewSharerideremindersettingNumber) {
    this.rootView = rootView;
    this.buttonShareridesettingRemove = buttonShareridesettingRemove;
    this.buttonShareridesettingSubmit = buttonShareridesettingSubmit;
    this.fancytoolbarSharerideremindersetting = fancytoolbarSharerideremindersetting;
    this.radiobuttonSharerideremindersettingAlways = radiobuttonSharerideremindersettingAlways;
    this.radiobuttonSharerideremindersettingJustnight = radiobuttonSharerideremindersettingJustnight;
    this.textviewSharerideremindersettingDescription = textviewSharerideremindersettingDescription;
    this.textviewSharerideremindersettingNumber = textviewSharerideremindersettingNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareRideReminderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller adds getRoot() to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareRideReminderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the root is added only once, by the branch below and only when
    // requested.
    View root = inflater.inflate(R.layout.controller_sharerideremindersetting, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareRideReminderSettingBinding bind(@NonNull View rootView) {
    // Holds the most recently attempted id. After a break it is the id of the first child not
    // found.
    int id;
    // Seven lookups run in order: remove button, submit button, toolbar, the two radio buttons,
    // description, number. The first null ends the block and skips the rest.
    missingId: {
      id = R.id.button_shareridesetting_remove;
      AppCompatButton buttonShareridesettingRemove = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonShareridesettingRemove == null) {
        break missingId;
      }

      id = R.id.button_shareridesetting_submit;
      SmartButton buttonShareridesettingSubmit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonShareridesettingSubmit == null) {
        break missingId;
      }

      id = R.id.fancytoolbar_sharerideremindersetting;
      Toolbar fancytoolbarSharerideremindersetting = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fancytoolbarSharerideremindersetting == null) {
        break missingId;
      }

      // The two radio buttons are looked up separately. Nothing here ties them into one choice, so
      // a caller that checks one must handle the other.
      id = R.id.radiobutton_sharerideremindersetting_always;
      AppCompatRadioButton radiobuttonSharerideremindersettingAlways = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonSharerideremindersettingAlways == null) {
        break missingId;
      }

      id = R.id.radiobutton_sharerideremindersetting_justnight;
      AppCompatRadioButton radiobuttonSharerideremindersettingJustnight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonSharerideremindersettingJustnight == null) {
        break missingId;
      }

      id = R.id.textview_sharerideremindersetting_description;
      TextView textviewSharerideremindersettingDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textviewSharerideremindersettingDescription == null) {
        break missingId;
      }

      id = R.id.textview_sharerideremindersetting_number;
      TextView textviewSharerideremindersettingNumber = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textviewSharerideremindersettingNumber == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ShareRideReminderSettingBinding((RelativeLayout) rootView,
          buttonShareridesettingRemove, buttonShareridesettingSubmit,
          fancytoolbarSharerideremindersetting, radiobuttonSharerideremindersettingAlways,
          radiobuttonSharerideremindersettingJustnight, textviewSharerideremindersettingDescription,
          textviewSharerideremindersettingNumber);
    }
    // Resolves the failing id to a readable resource name for the exception message, rather than
    // reporting a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
