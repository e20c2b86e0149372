/*
 * Wraps the super_app_screen layout, whose only view is a ComposeView root. Binding is therefore a
 * null check and a cast, with no id lookups and no missing-view error.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.res.Layout;

public final class SuperAppScreenBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  /**
   * Same object as rootView; bind passes the one cast view into both fields.
   */
  @NonNull
  public final ComposeView composeView;

  public SuperAppScreenBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperAppScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperAppScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.super_app_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperAppScreenBinding bind(@NonNull View rootView) {
    // Rejects a null view with a NullPointerException whose message is "rootView", before the cast
    // below can run.
    Objects.requireNonNull(rootView, "rootView");

    ComposeView composeView = (ComposeView) rootView;

    return new SuperAppScreenBinding((ComposeView) rootView, composeView);
  }
}
