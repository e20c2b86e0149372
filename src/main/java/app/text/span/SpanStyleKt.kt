/*
 * Copies the attributes of a Compose SpanStyle onto an AndroidTextPaint and returns a smaller
 * SpanStyle with what the paint does not take. Size, typeface, locales, em letter spacing, font
 * features, scale and skew, color, brush, shadow and decoration go onto the paint. The caller gets
 * back sp letter spacing, baseline shift and background. resolveTypeface maps family, weight,
 * style and synthesis to a Typeface and is called only when hasFontAttributes is true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text.span

import android.graphics.Typeface
import android.os.Build
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.platform.AndroidTextPaint
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

internal fun AndroidTextPaint.applySpanStyle(
  style: SpanStyle,
  resolveTypeface: Function4<FontFamily?, FontWeight, FontStyle, FontSynthesis, Typeface>,
  density: Density
): SpanStyle {
  val fontSizeType = style.fontSize.type
  if (fontSizeType == TextUnitType.Sp) {
    // Sp sizes are turned into pixels through the given density.
    setTextSize(with(density) { style.fontSize.toPx() })
  } else if (fontSizeType == TextUnitType.Em) {
    // Em multiplies the paint's current size: a 16px paint with 1.5em becomes 24px. Other unit
    // types leave the size as it is.
    setTextSize(getTextSize() * style.fontSize.value)
  }
  if (style.hasFontAttributes()) {
    val type = style.fontFamily
    // Missing attributes fall back to Normal weight, Normal style and All synthesis.
    val targetTypeface = resolveTypeface.invoke(
      type,
      style.fontWeight ?: FontWeight.Normal,
      style.fontStyle ?: FontStyle.Normal,
      style.fontSynthesis ?: FontSynthesis.All
    )
    setTypeface(targetTypeface)
  }
  val localeList = style.localeList
  // Nothing is set when the list is null or equals the current locale list.
  if (localeList != null && localeList != LocaleList.current) {
    if (Build.VERSION.SDK_INT >= 24) {
      TextPaintApi24.setTextLocales(this, localeList)
    } else {
      // This branch sets one locale: the first entry, or the current locale when the list is
      // empty.
      val local = if (!localeList.isEmpty()) localeList.get(0) else Locale.current
      setTextLocale(local.toJavaLocale())
    }
  }
  val letterSpacing = style.letterSpacing
  if (letterSpacing.type == TextUnitType.Em) {
    setLetterSpacing(letterSpacing.value)
  } else if (letterSpacing.type == TextUnitType.Sp) {
    // sp letter spacing is carried by the returned style
  }
  // An empty feature string is skipped, the same as null.
  if (style.fontFeatureSettings != null && style.fontFeatureSettings != "") {
    setFontFeatureSettings(style.fontFeatureSettings)
  }
  val textGeometricTransform = style.textGeometricTransform
  if (textGeometricTransform != null && textGeometricTransform != TextGeometricTransform.None) {
    // Scale multiplies and skew adds onto the paint's existing values: scaleX 2 on a paint at 1.5
    // gives 3.
    setTextScaleX(getTextScaleX() * textGeometricTransform.scaleX)
    setTextSkewX(getTextSkewX() + textGeometricTransform.skewX)
  }
  // These four are set every time. The returned style keeps sp letter spacing only when it is
  // nonzero, turns a None baseline shift into null and a transparent background into Unspecified.
  setColor(style.color)
  setBrush(style.brush, Size.Unspecified)
  setShadow(style.shadow)
  setTextDecoration(style.textDecoration)
  // returns the attributes that were not applied to the paint
  return SpanStyle(
    letterSpacing = if (style.letterSpacing.type == TextUnitType.Sp && style.letterSpacing.value != 0.0f)
      style.letterSpacing else TextUnit.Unspecified,
    baselineShift = if (style.baselineShift == BaselineShift.None) null else style.baselineShift,
    background = if (style.background == Color.Transparent) Color.Unspecified else style.background
  )
}

/**
 * Synthesis alone does not count, so a style that sets only synthesis leaves the typeface
 * unchanged.
 */
internal fun SpanStyle.hasFontAttributes(): Boolean {
  return fontFamily != null || fontStyle != null || fontWeight != null
}
