package app.compose.extension

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * A nav host whose screens slide in from the reading side and back out towards it on pop, so the
 * motion follows the layout direction.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun TapsiAnimatedNavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    builder: NavGraphBuilder.() -> Unit
) {
    val enter = localeSlideInHorizontally()
    val exit = localeSlideOutHorizontally()
    val popEnter = localeSlideInHorizontallyReverse()
    val popExit = localeSlideOutHorizontallyReverse()
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        enterTransition = { enter },
        exitTransition = { exit },
        popEnterTransition = { popEnter },
        popExitTransition = { popExit },
        builder = builder
    )
}
