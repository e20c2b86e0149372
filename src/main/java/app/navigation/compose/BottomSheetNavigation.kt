/*
 * Sets up navigation for composable content with support for bottom sheet destinations.
 * WithNavigation publishes its controller through LocalNavigation, registers the bottom sheet
 * navigator on that controller, and draws the content inside a modal bottom sheet layout that this
 * navigator drives.
 */
package app.navigation.compose

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import app.ui.spacing.bottomSheet
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator

/**
 * Reading it outside WithNavigation throws, since the default factory calls error.
 */
val LocalNavigation = compositionLocalOf<NavHostController> {
    error("Navigation not set")
}

@OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun WithNavigation(
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberAnimatedNavController(),
    bottomSheetNavigator: BottomSheetNavigator = rememberBottomSheetNavigator(),
    content: @Composable (NavHostController) -> Unit,
) {
    CompositionLocalProvider(
        LocalNavigation provides navController
    ) {
        // Bottom sheet destinations need their navigator registered on the controller
        navController.navigatorProvider.addNavigator(bottomSheetNavigator)
        // Registration happens before content runs, so a NavHost inside content can resolve bottom
        // sheet destinations when it builds its graph.
        ModalBottomSheetLayout(
            bottomSheetNavigator,
            modifier = modifier,
            sheetShape = MaterialTheme.shapes.bottomSheet,
            sheetContentColor = Color.Unspecified
        ) {
            // Content gets the same controller that LocalNavigation provides, so children can use
            // either.
            content(navController)
        }
    }
}
