/*
 * Provides Compose Modifier extensions: a helper that chains a modifier only when a condition
 * holds, gradient edge shadows drawn over the content, and a click modifier that ignores repeat
 * taps for 400 ms. The shadow modifiers multiply shadowSize by density inside the draw scope and
 * paint after drawContent, so the gradients sit on top of the content's edges. safeClickable keeps
 * a remembered flag: a click turns it off, and a LaunchedEffect turns it back on after the delay.
 * A preview renders a plain 100 dp box inside PassengerPreview.
 */
package app.compose.extension

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.spacing.PassengerPreview
import kotlinx.coroutines.delay

/**
 * When condition is false the empty Modifier companion is chained, so the result behaves like this
 * unchanged. The modifier argument is still built by the caller either way.
 */
fun Modifier.conditional(modifier: Modifier, condition: Boolean): Modifier {
    return this.then(if (condition) modifier else Modifier)
}

/**
 * 매개변수: 광의 색상, 그림자 크기, 시작/끝 그림자 유무
 * - 0dp이면 그림자를 그림자가 없이 렌더한다.
 *
 * - showStart, showEnd 모두 false라면 modifier를 생성하지 않고 원본 modifier를 리턴한다.
 */
fun Modifier.horizontalShadow(
    color: Color,
    shadowSize: Float,
    showStart: Boolean = true,
    showEnd: Boolean = true,
): Modifier {
    // With both sides off, no draw node is added to the chain.
    if (showStart.not() && showEnd.not()) return this

    return this.drawWithContent {
        // The local value shadows the parameter, so 8f at density 2.0 becomes 16 px for every
        // rectangle below.
        val shadowSize = shadowSize * density

        drawContent()

        if (showEnd) {
            // For a width of 300 px and a shadow of 16 px, the strip covers x 284..300 and darkens
            // toward the right edge.
            val endEdge = size.width - shadowSize
            drawRect(
                brush = Brush.horizontalGradient(
                    0.0f to Color.Transparent,
                    1.0f to color,
                    startX = endEdge,
                    endX = endEdge + shadowSize
                ),
                size = Size(width = shadowSize, height = size.height),
                topLeft = Offset(x = endEdge, y = 0f)
            )
        }

        // The start strip fades from color at x 0 to transparent at shadowSize. If shadowSize is
        // more than half the width, it overlaps the end strip.
        if (showStart) {
            drawRect(
                brush = Brush.horizontalGradient(
                    0.0f to color,
                    1.0f to Color.Transparent,
                    startX = 0.0f,
                    endX = shadowSize
                ),
                size = Size(width = shadowSize, height = size.height),
                topLeft = Offset(0f, 0f)
            )
        }
    }
}

/**
 * 매개변수: 광의 색상, 그림자 크기, 시작/끝 그림자 유무
 * - 0dp이면 그림자를 그림자가 없이 렌더한다.
 *
 * - showStart, showEnd 모두 false라면 modifier를 생성하지 않고 원본 modifier를 리턴한다.
 */
fun Modifier.verticalShadow(
    color: Color,
    shadowSize: Float,
    showStart: Boolean = true,
    showEnd: Boolean = true,
): Modifier {
    if (showStart.not() && showEnd.not()) return this

    return this.drawWithContent {
        // This uses the same density scaling as horizontalShadow, applied here to heights instead
        // of widths.
        val shadowSize = shadowSize * density

        drawContent()

        if (showEnd) {
            // The bottom strip starts shadowSize above the bottom edge and darkens downward.
            val endEdge = size.height - shadowSize
            drawRect(
                brush = Brush.verticalGradient(
                    0.0f to Color.Transparent,
                    1.0f to color,
                    startY = endEdge,
                    endY = endEdge + shadowSize
                ),
                size = Size(width = size.width, height = shadowSize),
                topLeft = Offset(x = 0f, y = endEdge)
            )
        }

        // The top strip is fully colored at y 0 and transparent at y = shadowSize.
        if (showStart) {
            drawRect(
                brush = Brush.verticalGradient(
                    0.0f to color,
                    1.0f to Color.Transparent,
                    startY = 0.0f,
                    endY = shadowSize
                ),
                size = Size(width = size.width, height = shadowSize),
                topLeft = Offset(0f, 0f)
            )
        }
    }
}

/**
 * 하단 그림자, 상단 그림자와 그 경계의 구분선 두 개를 함께 그린다.
 */
fun Modifier.verticalShadowWithDivider(
    shadowColor: Color,
    dividerColor: Color,
    shadowSize: Float,
): Modifier {
    // Unlike the other two shadow modifiers, this one takes no flags and always draws all five
    // shapes.
    return this.drawWithContent {
        val shadowSize = shadowSize * density

        drawContent()

        // One dp in pixels serves as both the divider stroke width and the unit for the divider
        // offsets.
        val dp = 1.dp.toPx()

        val endEdge = size.height - shadowSize
        // The color is reached at 80% of the strip and stays solid to the bottom edge.
        drawRect(
            brush = Brush.verticalGradient(
                0.0f to Color.Transparent,
                0.8f to shadowColor,
                startY = endEdge,
                endY = endEdge + shadowSize
            ),
            size = Size(width = size.width, height = shadowSize),
            topLeft = Offset(x = 0f, y = endEdge)
        )

        // The band height is 24 raw pixels and is not multiplied by density. Both gradient stops
        // share one color, so the band is solid.
        val height = 24f
        drawRect(
            brush = Brush.verticalGradient(
                0.0f to shadowColor,
                0.0f to shadowColor,
                startY = 0.0f,
                endY = height
            ),
            size = Size(width = size.width, height = height),
            topLeft = Offset(0f, 0f)
        )
        // The rectangle starts at y 24 and is shadowSize tall, but its gradient spans only y
        // 24..shadowSize. With shadowSize 40 px, it stays solid to about 27.2, fades out by 40,
        // and the rest of the rectangle takes the end stop's transparent color.
        drawRect(
            brush = Brush.verticalGradient(
                0.0f to shadowColor,
                0.19999999f to shadowColor,
                1.0f to Color.Transparent,
                startY = height,
                endY = shadowSize
            ),
            size = Size(width = size.width, height = shadowSize),
            topLeft = Offset(0f, height)
        )

        // The lower divider lies 2 dp below the top of the bottom shadow.
        drawLine(
            color = dividerColor,
            start = Offset(
                x = 0f,
                y = endEdge + dp * 2f
            ),
            end = Offset(
                x = size.width,
                y = endEdge + dp * 2f
            ),
            strokeWidth = dp
        )
        // The upper divider lies 2 dp above y = shadowSize.
        drawLine(
            color = dividerColor,
            start = Offset(
                x = 0f,
                y = shadowSize - dp * 2f
            ),
            end = Offset(
                x = size.width,
                y = shadowSize - dp * 2f,
            ),
            strokeWidth = dp
        )
    }
}

/**
 * Clickable -> extensionModifier용 Custom clickable
 * 이 custom의 요구사항은 아래와 같다.
 *
 * - ripple 지원
 * - accessibility 지원 (talk back)
 * - inspector 지원
 *
 * ## Inspector 지원
 * composed()의 inspectorInfo 람다를 통해 설정한다.
 * inspector 정보를 가져오려면 Android Studio의 Layout Inspector 기능 활용하면 된다.
 *
 * ## ripple
 * -LocalIndication.current
 *      - 글로벌하게 설정된 ripple indication을 불러온다.
 *      - 자신만의 커스텀한 ripple을 만들어서 기본 indication으로 설정할 수 있다.
 *
 * ## role Enum
 * - Role.Button Role.Checkbox Role.Switch ...
 *
 *
 * ## Time Hacking: In Compose
 *  - Input Throttling
 *  - Bouncing Touch 400
 */
fun Modifier.safeClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
) = composed(
    inspectorInfo = if (isDebugInspectorInfoEnabled) {
        {
            // These entries are built only when debug inspector info is on; otherwise
            // NoInspectorInfo is passed.
            name = "safe_clickable"
            properties["enabled"] = enabled
            properties["onClickLabel"] = onClickLabel
            properties["role"] = role
            properties["onClick"] = onClick
        }
    } else {
        NoInspectorInfo
    }
)
{
    // The flag starts from enabled and is remembered without a key, so a later change to the
    // enabled argument does not reset it. clickable still checks enabled directly.
    var enable by remember { mutableStateOf(enabled) } //람다에서 참조하는 변수는 compose의 관리를 받아야 한다.
    // Keying on !enable restarts the effect each time the flag flips. After a click sets it false,
    // the effect waits 400 ms and restores it. The first run only sets an already-true flag.
    LaunchedEffect(!enable) {
        delay(400)
        enable = true
    }

    // The indication is read from the composition local, so the ripple follows whatever indication
    // the theme provides.
    val indication = LocalIndication.current
    // The interaction source is remembered so its press state survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    // Clicks pass only when the caller enables the modifier and no 400 ms cooldown is running. The
    // flag is cleared before onClick runs, so a second tap inside the window is dropped.
    Modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled && enable,
        onClickLabel = onClickLabel,
        role = role,
        onClick = {
            enable = false
            onClick()
        },
    )
}

/**
 * The preview shows only a sized Box inside PassengerPreview, with no extension from this file
 * applied.
 */
@Composable
@Preview("horizontalShadow")
fun horizontalShadow() {
    PassengerPreview {
        Box(
            modifier = Modifier
                .size(100.dp)
        )
    }
}
