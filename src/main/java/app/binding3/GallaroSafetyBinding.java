/*
 * Binds the content_gallaro_safety layout, a FrameLayout root with a card, a floating action
 * button and an icon image, each held as a final field. inflate produces the tree and hands it to
 * bind. bind resolves the three children in order and builds the binding only when none is
 * missing. Otherwise it throws an exception that names the absent ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import taxi.tapsi.passenger.R;

public final class GallaroSafetyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cardviewGallaroSafetyfullview;

  @NonNull
  public final FloatingActionButton fabGallaroSafety;

  @NonNull
  public final ImageView imageviewGallaroSafetyicon;

  /**
   * Assigns the references without validation. bind supplies only non-null views.
   */
  public GallaroSafetyBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardviewGallaroSafetyfullview,
      @NonNull FloatingActionButton fabGallaroSafety,
      @NonNull ImageView imageviewGallaroSafetyicon) {
    this.rootView = rootView;
    this.cardviewGallaroSafetyfullview = cardviewGallaroSafetyfullview;
    this.fabGallaroSafety = fabGallaroSafety;
    this.imageviewGallaroSafetyicon = imageviewGallaroSafetyicon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GallaroSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GallaroSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true the root is added
    // below, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.content_gallaro_safety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GallaroSafetyBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the error names the first missing view. With the card absent,
    // id stays at cardview_gallaro_safetyfullview and the FAB is never searched.
    int id;
    missingId: {
      id = R.id.cardview_gallaro_safetyfullview;
      CardView cardviewGallaroSafetyfullview = ViewBindings.findChildViewById(rootView, id);
      if (cardviewGallaroSafetyfullview == null) {
        break missingId;
      }

      id = R.id.fab_gallaro_safety;
      // Assigning the lookup result casts it to FloatingActionButton, so a different view type
      // under this ID throws ClassCastException.
      FloatingActionButton fabGallaroSafety = ViewBindings.findChildViewById(rootView, id);
      if (fabGallaroSafety == null) {
        break missingId;
      }

      id = R.id.imageview_gallaro_safetyicon;
      ImageView imageviewGallaroSafetyicon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewGallaroSafetyicon == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, or the cast throws.
      return new GallaroSafetyBinding((FrameLayout) rootView, cardviewGallaroSafetyfullview,
          fabGallaroSafety, imageviewGallaroSafetyicon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
