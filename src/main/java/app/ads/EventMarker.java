/*
 * Empty interface with no methods, usable as a type marker.
 */
package app.ads;

public interface EventMarker
{
	
}
