/*
 * Draws an alert as Compose content, given the composer and a changed-state int.
 */
package app.alert;

import androidx.compose.runtime.Composer;

public interface AlertDisplay {
    void showAlert(Composer composer, int changed);
}
