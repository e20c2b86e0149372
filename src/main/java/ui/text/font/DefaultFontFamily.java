/*
 * System font family created with a null name, whose string form is FontFamily.Default.
 */
package ui.text.font;

public final class DefaultFontFamily extends SystemFontFamily {
    public DefaultFontFamily() {
        super(null);
    }

    @Override
    public String toString() {
        return "FontFamily.Default";
    }
}
