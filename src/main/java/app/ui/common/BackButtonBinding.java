package app.ui.common;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the back button a screen includes in its header: the button is the include's root
 * view, which the screens show and click.
 */
public final class BackButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private BackButtonBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BackButtonBinding bind(@NonNull View rootView) {
    return new BackButtonBinding(rootView);
  }
}
