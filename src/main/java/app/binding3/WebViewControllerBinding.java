/*
 * Binds controller_webview, a FrameLayout root holding a MaterialProgressBar and a WebView,
 * exposed as final fields. inflate builds the tree and hands its root to bind, which casts it,
 * finds both children by id and constructs the binding, or throws a NullPointerException naming
 * the first id not found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tapsi.passenger.R;

public final class WebViewControllerBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  /**
   * Same FrameLayout as rootView.
   */
  @NonNull public final FrameLayout framelayoutWebviewRoot;

  @NonNull public final MaterialProgressBar progressbarWebview;

  @NonNull public final WebView webviewWebview;

  public WebViewControllerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout framelayoutWebviewRoot,
      @NonNull MaterialProgressBar progressbarWebview, @NonNull WebView webviewWebview) {
    this.rootView = rootView;
    this.framelayoutWebviewRoot = framelayoutWebviewRoot;
    this.progressbarWebview = progressbarWebview;
    this.webviewWebview = webviewWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only supplies layout params, and addView below
    // attaches it when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.controller_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewControllerBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, once a break leaves the labeled block, the throw reports
    // that id; with both children absent only progressbar_webview is named.
    int id;
    missingId: {
      // Cast before the lookups, so a root that is not a FrameLayout fails with ClassCastException
      // before any id is checked.
      FrameLayout framelayoutWebviewRoot = (FrameLayout) rootView;

      id = R.id.progressbar_webview;
      MaterialProgressBar progressbarWebview = ViewBindings.findChildViewById(rootView, id);
      if (progressbarWebview == null) {
        break missingId;
      }

      id = R.id.webview_webview;
      WebView webviewWebview = ViewBindings.findChildViewById(rootView, id);
      if (webviewWebview == null) {
        break missingId;
      }

      return new WebViewControllerBinding((FrameLayout) rootView, framelayoutWebviewRoot,
          progressbarWebview, webviewWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
