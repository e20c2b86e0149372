package app.navigation.compose

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with

/** Content swap for a growing area: the new content fades in while the old fades out. */
@OptIn(ExperimentalAnimationApi::class)
fun expandFading(durationMillis: Int): ContentTransform =
    fadeIn(tween(durationMillis)) with fadeOut(tween(durationMillis))

/** Size change for a growing area, over the same time as its fade. */
@OptIn(ExperimentalAnimationApi::class)
fun expandSizing(durationMillis: Int): SizeTransform = SizeTransform { _, _ -> tween(durationMillis) }

/** Content swap for a shrinking area: the old content fades out while the new fades in. */
@OptIn(ExperimentalAnimationApi::class)
fun shrinkFading(durationMillis: Int): ContentTransform =
    fadeIn(tween(durationMillis)) with fadeOut(tween(durationMillis))

/** Size change for a shrinking area, over the same time as its fade. */
@OptIn(ExperimentalAnimationApi::class)
fun shrinkSizing(durationMillis: Int): SizeTransform = SizeTransform { _, _ -> tween(durationMillis) }
