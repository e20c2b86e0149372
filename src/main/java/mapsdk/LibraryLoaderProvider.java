/*
 * Supplies the default loader, typed as AnnouncementRepository, on request.
 */
package mapsdk;

public interface LibraryLoaderProvider {
  AnnouncementRepository getDefaultLibraryLoader();
}
