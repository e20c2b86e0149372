/*
 * Holds final references to the children of one dialog layout: a ConstraintLayout root with two
 * AppCompatButtons and the icons and texts beside them. inflate builds the layout from its
 * resource and hands the root to bind. bind looks up nine children by id in a fixed order, then
 * either constructs the binding or throws a NullPointerException naming the first id it did not
 * find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passenger.R;

public final class DialogObpNoInternetBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton btnCallObp;

  public final ImageView btnCallObpIcon;

  public final TextView btnCallObpNumber;

  public final TextView btnCallObpTitle;

  public final AppCompatButton btnShowSettings;

  public final TextView noInternetDialogDescription;

  public final TextView noInternetDialogTitle;

  public final ImageView noInternetIconBg;

  public final ImageView noInternetIconInner;

  public DialogObpNoInternetBinding(ConstraintLayout rootView, AppCompatButton btnCallObp,
      ImageView btnCallObpIcon, TextView btnCallObpNumber, TextView btnCallObpTitle,
      AppCompatButton btnShowSettings, TextView noInternetDialogDescription,
      TextView noInternetDialogTitle, ImageView noInternetIconBg, ImageView noInternetIconInner) {
    this.rootView = rootView;
    this.btnCallObp = btnCallObp;
    this.btnCallObpIcon = btnCallObpIcon;
    this.btnCallObpNumber = btnCallObpNumber;
    this.btnCallObpTitle = btnCallObpTitle;
    this.btnShowSettings = btnShowSettings;
    this.noInternetDialogDescription = noInternetDialogDescription;
    this.noInternetDialogTitle = noInternetDialogTitle;
    this.noInternetIconBg = noInternetIconBg;
    this.noInternetIconInner = noInternetIconInner;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogObpNoInternetBinding inflate(LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false). No parent means the root's declared
    // layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static DialogObpNoInternetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A given parent only supplies layout params here; attaching happens in the next step. Calling
    // with attachToParent true and a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.dialog_obp_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogObpNoInternetBinding bind(View rootView) {
    // Any missing child view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_call_obp;
      // Lookups run in declaration order and stop at the first null. When several children are
      // missing, only the earliest is named, so btn_call_obp is reported before any other missing
      // id.
      AppCompatButton btnCallObp = ViewBindings.findChildViewById(rootView, id);
      if (btnCallObp == null) {
        break missingId;
      }

      id = R.id.btn_call_obp_icon;
      ImageView btnCallObpIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnCallObpIcon == null) {
        break missingId;
      }

      id = R.id.btn_call_obp_number;
      TextView btnCallObpNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnCallObpNumber == null) {
        break missingId;
      }

      id = R.id.btn_call_obp_title;
      TextView btnCallObpTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnCallObpTitle == null) {
        break missingId;
      }

      id = R.id.btn_show_settings;
      AppCompatButton btnShowSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnShowSettings == null) {
        break missingId;
      }

      id = R.id.no_internet_dialog_description;
      TextView noInternetDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (noInternetDialogDescription == null) {
        break missingId;
      }

      id = R.id.no_internet_dialog_title;
      TextView noInternetDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (noInternetDialogTitle == null) {
        break missingId;
      }

      id = R.id.no_internet_icon_bg;
      ImageView noInternetIconBg = ViewBindings.findChildViewById(rootView, id);
      if (noInternetIconBg == null) {
        break missingId;
      }

      id = R.id.no_internet_icon_inner;
      ImageView noInternetIconInner = ViewBindings.findChildViewById(rootView, id);
      if (noInternetIconInner == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException rather than the missing-view error.
      return new DialogObpNoInternetBinding((ConstraintLayout) rootView, btnCallObp, btnCallObpIcon,
          btnCallObpNumber, btnCallObpTitle, btnShowSettings, noInternetDialogDescription,
          noInternetDialogTitle, noInternetIconBg, noInternetIconInner);
    }
    // id still holds the value set just before the failing lookup. For example, if only
    // no_internet_icon_inner is missing, the eight earlier checks pass and the message names that
    // last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
