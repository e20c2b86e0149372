/*
 * Caps a composable's height at the height that the given number of lines of text in a style would
 * take. It resolves the style's defaults and typeface, then measures emptyTextReplacement laid out
 * as one line and as two lines. From those two heights it extrapolates linearly to maxLines. Each
 * step is remembered against the inputs it depends on.
 */
package text.breaks

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults

fun Modifier.maxLinesHeight(
  maxLines: Int,
  textStyle: TextStyle,
): Modifier {
  return composed(
    inspectorInfo = debugInspectorInfo {
      name = "maxLinesHeight"
      properties["maxLines"] = maxLines
      properties["textStyle"] = textStyle
    },
  ) {
    // A zero or negative maxLines throws IllegalArgumentException during composition.
    require(maxLines > 0) { "maxLines must be greater than 0" }

    // Int.MAX_VALUE means no limit, so no height cap is applied and no text is measured.
    if (maxLines == Int.MAX_VALUE) return@composed Modifier

    val density = LocalDensity.current
    val fontFamilyResolver = LocalFontFamilyResolver.current
    val layoutDirection = LocalLayoutDirection.current

    val resolvedTextStyle = remember(textStyle, layoutDirection) {
      resolveDefaults(textStyle, layoutDirection)
    }
    // The resolved typeface value is a remember key for both measurements, so they are redone when
    // that value changes.
    val resolvedTypeface = remember(fontFamilyResolver, resolvedTextStyle) {
      fontFamilyResolver.resolve(
        resolvedTextStyle.fontFamily,
        resolvedTextStyle.fontWeight ?: FontWeight.Normal,
        resolvedTextStyle.fontStyle ?: FontStyle.Normal,
        resolvedTextStyle.fontSynthesis ?: FontSynthesis.All,
      )
    }
    val singleLineMaxLinesHeight = remember(
      density,
      fontFamilyResolver,
      textStyle,
      layoutDirection,
      resolvedTypeface.value,
    ) {
      computeSizeForDefaultText(
        style = resolvedTextStyle,
        density = density,
        fontFamilyResolver = fontFamilyResolver,
        text = emptyTextReplacement,
        maxLines = 1,
      ).height
    }
    val twoLineMaxLinesHeight = remember(
      density,
      fontFamilyResolver,
      textStyle,
      layoutDirection,
      resolvedTypeface.value,
    ) {
      computeSizeForDefaultText(
        style = resolvedTextStyle,
        density = density,
        fontFamilyResolver = fontFamilyResolver,
        text = "$emptyTextReplacement\n$emptyTextReplacement",
        maxLines = 2,
      ).height
    }
    // Each extra line adds the height difference between the two-line and one-line measurements
    val lineHeightDifference = twoLineMaxLinesHeight - singleLineMaxLinesHeight
    // For example, if one line is 20 px and two lines are 44 px, then maxLines 4 gives 20 + 24 * 3
    // = 92 px.
    val maxLinesHeight = singleLineMaxLinesHeight + lineHeightDifference * (maxLines - 1)

    // Only a maximum is set, so shorter content keeps its own height; the pixel height is
    // converted to dp using the current density.
    Modifier.heightIn(max = density.run { maxLinesHeight.toDp() })
  }
}
