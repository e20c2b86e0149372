/*
 * Declares a single method that supplies an ImageLoader; implementations decide how.
 */
package imageloader;

public interface ImageLoaderFactory
{
    ImageLoader newImageLoader();
}
