/*
 * Supplies extra named colors for Compose Material UI as extension properties and functions on
 * Colors, plus two builders for a light and a dark Colors palette. Most members return fixed ARGB
 * constants and ignore the receiver. The @Composable ones read Android color resources or
 * MaterialTheme.colors, so they can only be used during composition. A few derive from the
 * receiver's onBackground or from other members here, so their value follows whichever palette the
 * receiver is. The two builders produce Colors values whose onBackground feeds those derived
 * members.
 */
package app.ui.spacing

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/**
 * Reads primary from MaterialTheme.colors, the ambient palette, not from the receiver, so calling
 * it on a different Colors instance still returns the current theme's primary.
 */
val Colors.accent: Color
    @Composable
    get() = MaterialTheme.colors.primary

/**
 * Compose Color(Long) packs ARGB as 0xAARRGGBB, so the leading 0x33 gives about 20% opacity
 * (51/255); every hex constant below follows the same layout.
 */
val Colors.backdrop: Color
    get() = Color(0x33323B4B)


val Colors.bottomSheetBackground: Color
    get() = Color(0x44000000)

val Colors.alertBackground: Color
    get() = Color(0xCCFDE9EA)

val Colors.tertiary: Color
    @Composable
    get() = colorResource(id = R.color.colorTertiary)

val Colors.errorState: Color
    get() = Color(0xFFFEF6F8)

val Colors.errorBackground: Color
    get() = Color(0xFFFDE9EA)

val Colors.warningYellow: Color
    get() = Color(0xFFFFF3CD)

val Colors.successStatus: Color
    get() = Color(0xFFECF5EB)


val Colors.primaryDark: Color
    get() = Color(0xFFD72415)

/**
 * Gives the same value as accent: the primary of the ambient MaterialTheme palette, whatever the
 * receiver is.
 */
@Composable
fun Colors.getPrimary20(): Color {
    return MaterialTheme.colors.primary
}

val Colors.primaryLite: Color
    get() = Color(0xFFFFE6DE)


val Colors.success: Color
    get() = Color(0xFF47BB82)

val Colors.contentButton: Color
    get() = Color(0xFF0067E4)

val Colors.information: Color
    get() = Color(0xFF0067E4)

fun Colors.getSubtitle2(): Color {
    return Color(0xFF9B9B9B)
}

val Colors.lightDisable: Color
    get() = Color(0xFFDDDDDD)

val Colors.disableGray: Color
    get() = Color(0xFF9B9B9B)

val Colors.inputBackgroundError: Color
    get() = Color(0xFFFCE6E8)

/**
 * No type is declared here; Color is inferred from colorResource.
 */
val Colors.successAlert
    @Composable
    get() = colorResource(id = R.color.green)

val Colors.inputError: Color
    get() = Color(0xFFE60722)

val Colors.inputOnError: Color
    get() = Color(0xFFFEF9F9)

val Colors.blueNotificationColor
    @Composable
    get() = colorResource(id = R.color.tooltip_background)

val Colors.tooltip: Color
    @Composable
    get() = colorResource(id = R.color.tooltip_background)

val Colors.inputFocused
    @Composable
    get() = colorResource(id = R.color.white_focused)

val Colors.tertiary2: Color
    get() = Color(0xFF0065DC)

val Colors.title: Color
    get() = Color(0xFF000000)

val Colors.titleTextColor: Color
    get() = Color(0xFF000000)

val Colors.title2: Color
    get() = Color(0xFF222222)

val Colors.titleSecondary: Color
    get() = Color(0xFF545454)

val Colors.subTitle: Color
    get() = Color(0xFF4D4D4D)

val Colors.subTitle2: Color
    get() = Color(0xFFB9B9B9)

val Colors.subtitle3: Color
    get() = Color(0xFF717171)

val Colors.textSmooth: Color
    get() = Color(0xFFAFAFAF)

val Colors.gray: Color
    get() = Color(0xFF6D6D6D)

val Colors.boldTitle: Color
    get() = Color(0xFF222222)

@Composable
fun Colors.getGreyishBrown(): Color {
    return colorResource(id = R.color.textSecondary)
}

/**
 * Takes the receiver's onBackground and replaces its alpha with 0.7. With the light palette's
 * opaque black this gives black at 70% opacity, and with the dark palette's white it gives white
 * at 70%.
 */
val Colors.disabledSubtitle: Color
    get() = onBackground.copy(alpha = 0.7f)

/**
 * Uses the same derivation at 10% alpha, so the border stays a faint tint of whatever color the
 * palette uses on backgrounds.
 */
val Colors.border: Color
    get() = onBackground.copy(alpha = 0.1f)

val Colors.description: Color
    get() = Color(0xFF666666)

val Colors.divider: Color
    get() = Color(0xFFF2F2F2)

val Colors.invalid: Color
    get() = Color(0xFF9B9B9B)

val Colors.defaultBorder: Color
    @Composable
    get() = Color(0xFFDDDDDD)

val Colors.separator: Color
    get() = Color(0xFFDDDDDD)

val Colors.greyPlate: Color
    get() = Color(0xFF979797)

val Colors.buttonBackgroundLight: Color
    get() = Color(0xFFF2F7FD)

val Colors.backgroundButton: Color
    get() = Color(0xFFE5EFFC)

val Colors.backgroundSecondary: Color
    get() = Color(0xFFF7F7F7)

val Colors.searchLightBack: Color
    get() = Color(0xFFF1F1F1)

val Colors.backgroundSecondaryDark: Color
    get() = Color(0xFFF0F0F0)

val Colors.onBackgroundSecondaryDark: Color
    get() = Color(0xFF9B9B9B)

val Colors.buttonBorder: Color
    get() = Color(0xFF222222)

val Colors.buttonTextPrimary: Color
    get() = Color(0xFFFFFFFF)

/**
 * Chains to onBackgroundLight, declared further down; top-level extension properties resolve
 * regardless of order, so changing that one also changes this.
 */
val Colors.buttonDisable: Color
    get() = onBackgroundLight

/**
 * Likewise follows subTitle2, so the two change together.
 */
val Colors.onButtonDisable: Color
    get() = subTitle2

val Colors.tertiaryLight: Color
    get() = Color(0xFFE5EFFB)

val Colors.informationLight: Color
    get() = Color(0x190067E4)

val Colors.mapHighlightColor: Color
    get() = Color(0x190065DC)

val Colors.mapHighlightBorderColor: Color
    get() = Color(0x800065DC)

val Colors.TextDisabledDarker: Color
    get() = Color(0x66000000)

val Colors.TextDisabledLighter: Color
    get() = Color(0x669B9B9B)

val Colors.onBackgroundLight: Color
    get() = Color(0xFFECECEC)

val Colors.onBackgroundSecondary: Color
    get() = Color(0xFF333333)

val Colors.inverse: Color
    get() = Color(0xFFFFFFFF)

val Colors.dividerLight: Color
    get() = Color(0xFFECEDEF)

val Colors.disabledBackground: Color
    get() = Color(0xFFF0F0F0)

val Colors.loadingBackground: Color
    get() = Color(0x99FFFFFF)

val Colors.shimmer: Color
    get() = Color(0x34000000)

val Colors.dimColor: Color
    get() = Color(0x80FFFFFF)

@Composable
fun Colors.getPrimaryRipple(): Color {
    return colorResource(id = R.color.primaryRipple)
}

@Composable
fun Colors.getInverseRipple(): Color {
    return colorResource(id = R.color.inverseRipple)
}

/**
 * The alpha byte 0x00 makes this fully transparent; the RGB part has no visible effect.
 */
val Colors.noColor: Color
    get() = Color(0x00FFFFFF)

val Colors.accentActive: Color
    get() = Color(0xFFFB884F)

val Colors.defaultTint: Color
    @Composable
    get() = colorResource(id = R.color.black)

val Colors.adventureBackgroundColor: Color
    @Composable
    get() = colorResource(id = R.color.white)

val Colors.adventureItemSplitterColor: Color
    @Composable
    get() = colorResource(id = R.color.splitterLightGray)

val Colors.textColorLight: Color
    @Composable
    get() = colorResource(id = R.color.white)

val Colors.textColorSecondary: Color
    @Composable
    get() = colorResource(id = R.color.ui_white)

val Colors.primaryBackground: Color
    @Composable
    get() = colorResource(id = R.color.orangeTranslucent)

val Colors.chatMessageThemeColor: Color
    @Composable
    get() = colorResource(id = R.color.colorPrimary)

val Colors.editTextBoxColor: Color
    @Composable
    get() = colorResource(id = R.color.colorEditTextBox)

val Colors.lightGray: Color
    get() = Color(0xFFF1F1F1)

val Colors.textSecondary: Color
    @Composable
    get() = colorResource(id = R.color.textLightGray)

val Colors.contactBackground: Color
    get() = Color(0xCCFFFFFF)

val Colors.themeCardColor: Color
    get() = Color(0XFFFFFFFF)

val Colors.themeOutlineColor: Color
    get() = Color(0XFF383838)

val Colors.themeTextColorNegative: Color
    get() = Color(0XFFFFFFFF)

val Colors.themeTextColorDefault: Color
    get() = Color(0XFF000000)

val Colors.themeAccentColor: Color
    get() = Color(0XFFFB884F)

@Composable
fun Colors.getOnButton(): Color {
    return colorResource(id = R.color.white)
}

/**
 * Delegates to getOnButton, so both read the same white resource.
 */
val Colors.onSuccess: Color
    @Composable
    get() = getOnButton()

/**
 * Builds the light Material palette. Brand, background and error roles come from resources, while
 * onBackground and onSurface use Color(0, 0, 0), the integer-component constructor whose alpha
 * defaults to opaque, which gives black. onError reuses the onPrimary resource, and isLight is
 * true.
 */
@Composable
fun getTapsiLightColors(): Colors {
    return Colors(
        primary = colorResource(R.color.colorPrimary),
        primaryVariant = colorResource(R.color.colorPrimary),
        secondary = colorResource(R.color.colorSecondary),
        secondaryVariant = colorResource(R.color.colorTertiary),
        background = colorResource(R.color.colorBackground),
        surface = colorResource(R.color.colorBackground),
        error = colorResource(R.color.colorError),
        onPrimary = colorResource(R.color.colorOnPrimary),
        onSecondary = colorResource(R.color.colorOnSecondary),
        onBackground = Color(0, 0, 0),
        onSurface = Color(0, 0, 0),
        onError = colorResource(R.color.colorOnPrimary),
        isLight = true
    )
}


/**
 * Builds the dark counterpart: brand colors stay resource-driven, while surfaces, error and the
 * on-colors switch to fixed dark-theme values and isLight becomes false.
 */
@Composable
fun getTapsiDarkColors(): Colors {
    // Starts from the light palette and copies it, replacing each role listed below.
    val colors = getTapsiLightColors()
    return colors.copy(
        primary = colorResource(R.color.colorPrimary),
        primaryVariant = colorResource(R.color.colorPrimary),
        secondary = colorResource(R.color.colorSecondary),
        secondaryVariant = colorResource(R.color.colorTertiary),
        background = Color(0xFF121212),
        surface = Color(0xFF121212),
        error = Color(0xFFCF6679),
        onPrimary = Color.Black,
        onSecondary = colorResource(R.color.colorOnSecondary),
        onBackground = Color.White,
        onSurface = Color.White,
        onError = Color.White,
        isLight = false
    )
}
