/*
 * Contract for any object that can supply a FontFamily on request.
 */
package ui.text.font;

public interface FontFamilyProvider {
    FontFamily getFontFamily();
}
