/*
 * Defines the app's Material type scale and a set of named text styles as extension properties on
 * Typography. getPassengerTypography sets only h1 to h4, so every other slot keeps Material's
 * default. Each extension copies one of those slots on whatever Typography it is read from,
 * usually the theme's, and changes its weight, size or colour.
 */
package app.ui.spacing

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's type scale, which the named styles below build on: Material's, with its headlines at the
 * sizes of titles, as the screens use h1 to h4 for their titles.
 */
fun getPassengerTypography(): Typography = Typography(
    h1 = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium),
    h2 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium),
    h3 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    h4 = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
)

/**
 * Black with a partial alpha, shared by every disabled style and the placeholder style below.
 */
private val DisabledText = Color(0x61000000)

/**
 * Each getter builds a fresh copy on every read; these styles come from h5, h6, subtitle, body,
 * button and caption, none of which getPassengerTypography overrides.
 */
val Typography.jumboTitle: TextStyle get() = h5.copy(fontWeight = FontWeight.Bold)
val Typography.mediumJumboTitle: TextStyle get() = subtitle1.copy(fontWeight = FontWeight.Medium)
val Typography.bigBoldTitle: TextStyle get() = h6.copy(fontSize = 22.sp, fontWeight = FontWeight.Bold)
val Typography.h1Bold: TextStyle get() = h6.copy(fontWeight = FontWeight.Bold)
val Typography.boldTitle: TextStyle get() = subtitle1.copy(fontWeight = FontWeight.Bold)
val Typography.mediumTitle: TextStyle get() = subtitle1.copy(fontWeight = FontWeight.Medium)
val Typography.regularTitle: TextStyle get() = subtitle1.copy(fontWeight = FontWeight.Normal)
val Typography.subtitleLarge: TextStyle get() = subtitle1
val Typography.subtitle3: TextStyle get() = caption
/**
 * Built on mediumTitle, so a change to that style carries over here; disabledRegularTitle does the
 * same with regularTitle.
 */
val Typography.disabledMediumTitle: TextStyle get() = mediumTitle.copy(color = DisabledText)
val Typography.disabledRegularTitle: TextStyle get() = regularTitle.copy(color = DisabledText)
val Typography.disabledSubtitle: TextStyle get() = subtitle2.copy(color = DisabledText)
val Typography.bottomSheetTitle: TextStyle get() = subtitle1.copy(fontWeight = FontWeight.Medium)
val Typography.boldBottomSheetTitle: TextStyle get() = subtitle1.copy(fontWeight = FontWeight.Bold)
val Typography.bottomSheetBodyLight: TextStyle get() = body2.copy(fontWeight = FontWeight.Light)
val Typography.cardTitle: TextStyle get() = subtitle2.copy(fontWeight = FontWeight.Medium)
val Typography.boldCardTitle: TextStyle get() = subtitle2.copy(fontWeight = FontWeight.Bold)
val Typography.cardBody: TextStyle get() = body2
val Typography.bodyActionable: TextStyle get() = body1.copy(fontWeight = FontWeight.Medium)
/**
 * Some names are plain aliases: body1Colored and inputBody return body1 unchanged, and primary is
 * the same style as bodyActionable.
 */
val Typography.body1Colored: TextStyle get() = body1
val Typography.inputBody: TextStyle get() = body1
val Typography.textInputPlaceholder: TextStyle get() = body1.copy(color = DisabledText)
val Typography.primaryTextButton: TextStyle get() = button
val Typography.primary: TextStyle get() = body1.copy(fontWeight = FontWeight.Medium)
val Typography.buttonMediumTextStyle: TextStyle get() = button.copy(fontWeight = FontWeight.Medium)
val Typography.smallButtonTextStyle: TextStyle get() = caption.copy(fontWeight = FontWeight.Medium)
val Typography.smallBold: TextStyle get() = caption.copy(fontWeight = FontWeight.Bold)
