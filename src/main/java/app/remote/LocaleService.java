/*
 * Gets and sets the current locale as a string.
 */
package app.remote;

public interface LocaleService {
   void changeLocale(String locale);

   String getLocale();
}
