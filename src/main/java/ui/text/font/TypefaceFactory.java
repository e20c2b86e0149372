/*
 * Builds platform Typefaces at a weight and style from the default, a generic family, or a device
 * font name.
 */
package ui.text.font;

import android.graphics.Typeface;

public interface TypefaceFactory {
    Typeface createDefault_FO1MlWM(FontWeight weight, int style);

    Typeface createNamed_RetOiIg(GenericFontFamily name, FontWeight weight, int style);

    Typeface optionalOnDeviceFontFamilyByName_RetOiIg(String familyName, FontWeight weight, int style);
}
