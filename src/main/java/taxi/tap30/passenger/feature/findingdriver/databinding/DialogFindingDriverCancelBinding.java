/*
 * View binding for the finding-driver cancel dialog layout. inflate builds the view tree from
 * R.layout.dialog_finding_driver_cancel and passes it to bind. bind looks up the accept and reject
 * buttons by id and returns a binding that holds them along with the root LinearLayout. bind stops
 * at the first id it cannot find and throws a NullPointerException carrying that id's resource
 * name, so a layout without either button fails at bind time rather than on first use.
 */
package taxi.tap30.passenger.feature.findingdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tapsi.passenger.R;

/**
 * Binds the finding-driver cancel sheet: accept cancels the request, reject keeps it.
 */
public final class DialogFindingDriverCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton findingCancelAcceptButton;

  @NonNull
  public final SecondaryButton findingCancelRejectButton;

  /**
   * Private, so instances come only from bind, which has already checked that both buttons exist.
   */
  private DialogFindingDriverCancelBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButton findingCancelAcceptButton, @NonNull SecondaryButton findingCancelRejectButton) {
    this.rootView = rootView;
    this.findingCancelAcceptButton = findingCancelAcceptButton;
    this.findingCancelRejectButton = findingCancelRejectButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindingDriverCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindingDriverCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attach set to false and added by hand below, so root is the inflated
    // layout itself, not the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.dialog_finding_driver_cancel, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindingDriverCancelBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a missing view breaks out while id still holds the id that failed, so the
    // code after the block reports exactly that one.
    missingId: {
      id = R.id.findingCancelAcceptButton;
      PrimaryButton findingCancelAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (findingCancelAcceptButton == null) {
        break missingId;
      }
      id = R.id.findingCancelRejectButton;
      SecondaryButton findingCancelRejectButton = ViewBindings.findChildViewById(rootView, id);
      if (findingCancelRejectButton == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogFindingDriverCancelBinding((LinearLayout) rootView, findingCancelAcceptButton, findingCancelRejectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
