package app.alert

import androidx.compose.runtime.Composable

/**
 * Draws the app's alerts where it is composed.
 */
interface AlertDisplay {
    @Composable
    fun showAlert()
}
