/*
 * Binds the content_gallaro_shareridereminder layout, a FrameLayout root containing one required
 * floating action button. Inflating builds the tree and calls bind. bind finds the button by ID
 * and reuses the root as a second field, so only one lookup can fail, and a failure throws with
 * that ID's name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import taxi.tapsi.passenger.R;

public final class GallaroShareRideReminderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabGallaroShareridereminder;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than searching below
   * it.
   */
  @NonNull
  public final FrameLayout gallaRoShareRideReminderSection;

  public GallaroShareRideReminderBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabGallaroShareridereminder,
      @NonNull FrameLayout gallaRoShareRideReminderSection) {
    this.rootView = rootView;
    this.fabGallaroShareridereminder = fabGallaroShareridereminder;
    this.gallaRoShareRideReminderSection = gallaRoShareRideReminderSection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GallaroShareRideReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GallaroShareRideReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. Attaching happens below and requires a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.content_gallaro_shareridereminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GallaroShareRideReminderBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup. If it fails, id still holds fab_gallaro_shareridereminder, and the message
    // names it.
    missingId: {
      id = R.id.fab_gallaro_shareridereminder;
      FloatingActionButton fabGallaroShareridereminder = ViewBindings.findChildViewById(rootView, id);
      if (fabGallaroShareridereminder == null) {
        break missingId;
      }

      // The root is taken as the section view directly. This cast and the one passed to the
      // constructor both throw ClassCastException unless the root is a FrameLayout.
      FrameLayout gallaRoShareRideReminderSection = (FrameLayout) rootView;

      return new GallaroShareRideReminderBinding((FrameLayout) rootView,
          fabGallaroShareridereminder, gallaRoShareRideReminderSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
