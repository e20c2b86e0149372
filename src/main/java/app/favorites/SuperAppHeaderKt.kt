/*
 * Builds a home header in Compose: a white, padded column stacks a logo, a banner strip and a row
 * of two service cards. The two banner callbacks are not handled here; they pass unchanged from
 * the header down to BannersComponent. Each service card paints a radial gradient from its style's
 * colors behind its content. It also lays a same-size overlay on top, which gets an animated
 * diagonal highlight only for the promoted style. That highlight uses an infinite transition, so
 * the shimmer modifier must be built during composition.
 */
package app.favorites

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.res.DrawableResources
import app.res.StringResources
import app.ui.spacing.PassengerPreview
import app.ui.spacing.fab
import app.ui.spacing.h1Bold
import app.ui.spacing.title2
import notification.BannersComponent
import app.ui.layout.Space
import taxi.tap30.passenger.datastore.HomePageItem
import resource.Idle

/**
 * Renders the header inside PassengerPreview with no-op banner callbacks.
 */
@Composable
fun SuperAppFacePreview() {
    PassengerPreview {
        SuperAppHeaderFace(
            onAnnouncementBannerClicked = {},
            onLoyaltyBannerClicked = {},
        )
    }
}

@Composable
fun SuperAppHeaderFace(
    onAnnouncementBannerClicked: (HomePageItem) -> Unit,
    onLoyaltyBannerClicked: () -> Unit,
) {
    // Children appear top to bottom in call order; background comes before padding in the chain,
    // so the white also covers the 16dp padding.
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LogoImage()
        BannersSection(onAnnouncementBannerClicked, onLoyaltyBannerClicked)
        ServicesSection()
    }
}

@Composable
fun ServiceItem(
    modifier: Modifier,
    title: String,
    iconRes: Int,
    style: ButtonStyle,
) {
    // The card takes its size from the Column; the gradient draws behind it and the overlay Box
    // below matches that size.
    Box(
        modifier = modifier
            .backgroundRadiusBrush(style.color)
            .wrapContentHeight(),
    ) {
        Column(horizontalAlignment = Alignment.Start) {
            // The icon fills the card width minus 8dp on each side and is centred horizontally.
            Image(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 8.dp,
                        top = 24.dp,
                        end = 8.dp,
                        bottom = 20.dp,
                    )
                    .align(alignment = Alignment.CenterHorizontally),
            )
            Text(
                text = title,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        bottom = 20.dp,
                    ),
                color = MaterialTheme.colors.title2,
                style = MaterialTheme.typography.h1Bold,
            )
            Image(
                painter = painterResource(style.clickRes),
                contentDescription = "",
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        bottom = 24.dp,
                    )
                    .size(36.dp, 36.dp)
                    .clip(MaterialTheme.shapes.fab)
                    .clickable { },
            )
        }
        // Declared after the Column, so it draws over the content; matchParentSize takes the Box's
        // size without changing it. Only PromotedButtonStyle gets the shimmer; other styles get an
        // overlay that draws nothing.
        Box(
            modifier = if (style is ButtonStyle.PromotedButtonStyle) {
                Modifier
                    .shimmerAnimation()
                    .matchParentSize()
            } else {
                Modifier
                    .matchParentSize()
            },
        ) {}
    }
}

@Composable
fun BannersSection(
    onAnnouncementBannerClicked: (HomePageItem) -> Unit,
    onLoyaltyBannerClicked: () -> Unit,
) {
    Box(Modifier.padding(top = 8.dp, bottom = 8.dp)) {
        // Both callbacks are forwarded as received.
        BannersComponent(
            1,
            Idle,
            onAnnouncementBannerClicked,
            onLoyaltyBannerClicked,
        )
    }
}

@Composable
fun LogoImage() {
    Box(modifier = Modifier.padding(bottom = 16.dp)) {
        Image(
            painter = painterResource(DrawableResources.ic_logo_english),
            contentDescription = "logo",
        )
    }
}

@Composable
fun ServicesSection() {
    Box(Modifier.padding(start = 4.dp, top = 24.dp, end = 0.dp, bottom = 16.dp)) {
        Text(
            text = stringResource(StringResources.services_title),
            color = MaterialTheme.colors.title2,
            style = MaterialTheme.typography.h1Bold,
        )
    }
    Box(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both cards use weight 1f, so they split the row width left after the 16dp Space
            // equally. Weight comes from the Row scope, which is why the modifier is built here
            // and passed in.
            ServiceItem(
                Modifier.weight(1f),
                stringResource(StringResources.tapsi_cab_title),
                DrawableResources.ic_cab,
                ButtonStyle.PromotedButtonStyle(),
            )
            Space(16.dp)
            ServiceItem(
                Modifier
                    .weight(1f),
                stringResource(StringResources.tapsi_peyk_title),
                DrawableResources.ic_peyk,
                ButtonStyle.NormalButtonStyle(),
            )
        }
    }
}

/**
 * Draws behind the content without affecting layout. Example: a 200 by 300 px card gives center
 * (100, 150) and radius 0.7 × 300 = 210 px. startColor sits at the centre, centerColor 105 px out
 * and endColor at 210 px, and the default clamping keeps endColor beyond that, in the corners.
 */
fun Modifier.backgroundRadiusBrush(colors: GradientColors) = this.then(
    drawBehind {
        val center = Offset(x = size.width / 2, y = size.height / 2)
        val radius = size.maxDimension * 0.7f
        val brush = Brush.radialGradient(
            colorStops = arrayOf(
                0f to colors.startColor,
                0.5f to colors.centerColor,
                1f to colors.endColor,
            ),
            center = center,
            radius = radius,
        )
        // 8dp is converted with the draw scope's density, so the corners match the shimmer
        // overlay's corners on any screen.
        drawRoundRect(
            brush = brush,
            topLeft = Offset.Zero,
            size = size,
            cornerRadius = CornerRadius(
                x = 8.dp.toPx(),
                y = 8.dp.toPx(),
            ),
        )
    },
)

@Composable
fun Modifier.shimmerAnimation(): Modifier {
    then(drawBehind {})
    // Remembered in the calling composable, so the animation keeps running across its
    // recompositions.
    val infiniteTransition = rememberInfiniteTransition()
    // Goes from 0 to 3000 over 3000 ms after a 100 ms delay, then jumps back to 0; the easing
    // starts fast and slows toward the end.
    val offset by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 3000f,
        animationSpec = InfiniteRepeatableSpec(
            animation = tween(
                durationMillis = 3000,
                delayMillis = 100,
                easing = LinearOutSlowInEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
    )

    return then(
        drawBehind {
            // offset is read inside the draw block, so animation frames only redraw. The gradient
            // runs from the top-right corner toward the lower left. For a 400 px wide card at
            // offset 1000 it goes from (400, 0) to (-600, 1000), with the 80%-alpha white band
            // peaking at the midpoint (-100, 500).
            val brush = Brush.linearGradient(
                colorStops = arrayOf(
                    0.3f to Color.Transparent,
                    0.5f to Color.White.copy(alpha = 0.8f),
                    0.7f to Color.Transparent,
                ),
                start = Offset(size.width, 0f),
                end = Offset(size.width - offset, offset),
            )
            drawRoundRect(
                brush = brush,
                topLeft = Offset.Zero,
                size = size,
                cornerRadius = CornerRadius(x = 8.dp.toPx(), y = 8.dp.toPx()),
            )
        },
    )
}
