/*
 * Overrides WebViewCompat hooks with calls available from API level 16: removing a global layout
 * listener, setting a view background, and turning off file-URL access in WebView settings.
 */
package app.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;

@TargetApi(16)
public class ApiLevel16WebViewCompat extends WebViewCompat {
    @Override
    public final void removeLayoutListener(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    @Override
    public boolean configureSettings(Context context, WebSettings webSettings) {
        // Base settings are applied first, so the two file-access flags set afterwards end up
        // false whatever the base did.
        super.configureSettings(context, webSettings);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Always reports true.
        return true;
    }

    @Override
    public final void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
