/*
 * Three overloads all render a ScreenToolbar and turn a null title into an empty string. They
 * differ in whether a title is passed and whether back press pops the navigation back stack or
 * calls the caller's handler.
 */
package app.ui.directdebit

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import app.navigation.compose.LocalNavigation
import app.page.ScreenToolbar

@Composable
fun DirectDebitToolbar(
    title: String?,
    modifier: Modifier = Modifier
) {
    // The navigation comes from the composition local, so back press pops whichever navigation is
    // provided above this composable.
    val instance = LocalNavigation.current
    DirectDebitToolbar(title ?: "", {
        instance.popBackStack()
    }, modifier)
}

@Composable
fun DirectDebitToolbar(
    title: String?,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier
) {
    ScreenToolbar(
        title ?: "", modifier, onBackPressed = onBackPressed
    )
}

@Composable
fun DirectDebitToolbar(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit
) {
    ScreenToolbar(
        "", modifier, onBackPressed = onBackPressed
    )
}
