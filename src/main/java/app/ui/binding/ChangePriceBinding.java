/*
 * Maps the screen_changeprice layout onto thirteen typed child-view fields plus its
 * ConstraintLayout root. The children are the old and new price texts with their currency labels,
 * a title, a description, an image, an arrow, a divider, an inner layout and accept and reject
 * buttons. The inflate overloads produce the view tree and hand it to bind, which is the single
 * place that resolves ids. bind checks the children one by one in field order and stops at the
 * first absent one, which becomes the subject of the thrown exception. bind therefore either
 * returns with all thirteen fields set or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;

public final class ChangePriceBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final PrimaryButton changePriceAcceptButton;

  public final ImageView changePriceArrowIcon;

  public final TextView changePriceDescriptionText;

  public final View changePriceDivider;

  public final ImageView changePriceImage;

  /**
   * Looked up by id separately from rootView, which is the view passed to bind itself, so the two
   * fields are resolved in different ways.
   */
  public final ConstraintLayout changePriceLayout;

  public final TextView changePriceNewPriceCurrencyText;

  public final TextView changePriceNewPriceText;

  public final TextView changePriceOldPriceCurrencyText;

  public final TextView changePriceOldPriceText;

  public final TextView changePricePriceTitleText;

  public final SecondaryButton changePriceRejectButton;

  public final TextView changePriceTitleText;

  /**
   * Stores the views as given, without checks. bind calls it only after every lookup succeeded;
   * direct callers get no null checks.
   */
  public ChangePriceBinding(ConstraintLayout rootView, PrimaryButton changePriceAcceptButton,
      ImageView changePriceArrowIcon, TextView changePriceDescriptionText, View changePriceDivider,
      ImageView changePriceImage, ConstraintLayout changePriceLayout,
      TextView changePriceNewPriceCurrencyText, TextView changePriceNewPriceText,
      TextView changePriceOldPriceCurrencyText, TextView changePriceOldPriceText,
      TextView changePricePriceTitleText, SecondaryButton changePriceRejectButton,
      TextView changePriceTitleText) {
    this.rootView = rootView;
    this.changePriceAcceptButton = changePriceAcceptButton;
    this.changePriceArrowIcon = changePriceArrowIcon;
    this.changePriceDescriptionText = changePriceDescriptionText;
    this.changePriceDivider = changePriceDivider;
    this.changePriceImage = changePriceImage;
    this.changePriceLayout = changePriceLayout;
    this.changePriceNewPriceCurrencyText = changePriceNewPriceCurrencyText;
    this.changePriceNewPriceText = changePriceNewPriceText;
    this.changePriceOldPriceCurrencyText = changePriceOldPriceCurrencyText;
    this.changePriceOldPriceText = changePriceOldPriceText;
    this.changePricePriceTitleText = changePricePriceTitleText;
    this.changePriceRejectButton = changePriceRejectButton;
    this.changePriceTitleText = changePriceTitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChangePriceBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  public static ChangePriceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the tree is complete before any addView. A non-null
    // parent only contributes layout parameters at this point.
    View root = inflater.inflate(Layout.screen_changeprice, parent, false);
    // Attaching after inflation keeps bind working on the same root either way. parent is required
    // to be non-null only when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChangePriceBinding bind(View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several views are absent. If both the arrow
      // icon and the divider were missing, id would still hold changePriceArrowIcon at the break,
      // so only that name appears.
      id = ResourceIds.changePriceAcceptButton;
      // The result takes the declared variable's type. A view of another class under this id fails
      // with ClassCastException at this assignment rather than giving null.
      PrimaryButton changePriceAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (changePriceAcceptButton == null) {
        break missingId;
      }

      id = ResourceIds.changePriceArrowIcon;
      ImageView changePriceArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (changePriceArrowIcon == null) {
        break missingId;
      }

      id = ResourceIds.changePriceDescriptionText;
      TextView changePriceDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (changePriceDescriptionText == null) {
        break missingId;
      }

      id = ResourceIds.changePriceDivider;
      View changePriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (changePriceDivider == null) {
        break missingId;
      }

      id = ResourceIds.changePriceImage;
      ImageView changePriceImage = ViewBindings.findChildViewById(rootView, id);
      if (changePriceImage == null) {
        break missingId;
      }

      id = ResourceIds.changePriceLayout;
      ConstraintLayout changePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePriceLayout == null) {
        break missingId;
      }

      id = ResourceIds.changePriceNewPriceCurrencyText;
      TextView changePriceNewPriceCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (changePriceNewPriceCurrencyText == null) {
        break missingId;
      }

      id = ResourceIds.changePriceNewPriceText;
      TextView changePriceNewPriceText = ViewBindings.findChildViewById(rootView, id);
      if (changePriceNewPriceText == null) {
        break missingId;
      }

      id = ResourceIds.changePriceOldPriceCurrencyText;
      TextView changePriceOldPriceCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (changePriceOldPriceCurrencyText == null) {
        break missingId;
      }

      id = ResourceIds.changePriceOldPriceText;
      TextView changePriceOldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (changePriceOldPriceText == null) {
        break missingId;
      }

      id = ResourceIds.changePricePriceTitleText;
      TextView changePricePriceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (changePricePriceTitleText == null) {
        break missingId;
      }

      id = ResourceIds.changePriceRejectButton;
      SecondaryButton changePriceRejectButton = ViewBindings.findChildViewById(rootView, id);
      if (changePriceRejectButton == null) {
        break missingId;
      }

      id = ResourceIds.changePriceTitleText;
      TextView changePriceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (changePriceTitleText == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null. The root cast assumes a
      // ConstraintLayout root.
      return new ChangePriceBinding((ConstraintLayout) rootView, changePriceAcceptButton,
          changePriceArrowIcon, changePriceDescriptionText, changePriceDivider, changePriceImage,
          changePriceLayout, changePriceNewPriceCurrencyText, changePriceNewPriceText,
          changePriceOldPriceCurrencyText, changePriceOldPriceText, changePricePriceTitleText,
          changePriceRejectButton, changePriceTitleText);
    }
    // Reached only through a break, with id left at the absent view's resource id. getResourceName
    // turns that id into a qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException, so handlers that catch only other exception
    // types will not intercept a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
