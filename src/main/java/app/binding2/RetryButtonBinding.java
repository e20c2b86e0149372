package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the included retry button; the screens use only its root, to show it, hide it
 * and listen to taps on it.
 */
public final class RetryButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RetryButtonBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RetryButtonBinding bind(@NonNull View rootView) {
    return new RetryButtonBinding(rootView);
  }
}
