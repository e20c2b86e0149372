package ads.mediation;

/**
 * Empty marker interface.
 */
@Deprecated
public interface DeprecatedMarker {
}
