/*
 * Applies bit-flagged default arguments, then hands the font resolution to the given resolver.
 */
package ui.text.font;

import androidx.compose.runtime.State;

public final class FontResolverDefaults {
    // Each bit of defaults replaces the matching argument with its default value.
    public static State resolveWithDefaults(
            FontFamily.Resolver resolver, FontFamily fontFamily, FontWeight weight, int style,
            int synthesis, int defaults, Object ignored) {
        // A non-null trailing argument is rejected before any default is applied.
        if (ignored != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: resolve-DPcqOEQ");
        }
        // Example: defaults 6 sets bits 2 and 4, so weight and style become normal while
        // fontFamily and synthesis keep the values passed in.
        if ((defaults & 1) != 0) {
            fontFamily = null;
        }
        if ((defaults & 2) != 0) {
            weight = FontWeight.Companion.getNormal();
        }
        if ((defaults & 4) != 0) {
            style = FontStyle.Companion.getNormal___LCdwA();
        }
        if ((defaults & 8) != 0) {
            synthesis = FontSynthesis.Companion.getAll_GVVA2EU();
        }
        return resolver.resolve_DPcqOEQ(fontFamily, weight, style, synthesis);
    }
}
