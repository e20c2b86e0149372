/*
 * Declares one method that returns a TagInfo for a given tag String.
 */
package app.tags;

public interface TagProvider {

    public TagInfo getTagInfo(String tag);
}
