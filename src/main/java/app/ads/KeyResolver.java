/*
 * Maps one string key to a resolved string through resolveKey.
 */
package app.ads;

public interface KeyResolver
{
	public String resolveKey(String key);
}
