/*
 * FetchException subclass that adds no state; both constructors pass their arguments straight to
 * the parent.
 */
package remoteconfig;

public class GenericFetchException extends FetchException {

  public GenericFetchException(String detailMessage) {
    super(detailMessage);
  }

  public GenericFetchException(
          String detailMessage, Throwable innerCause) {
    super(detailMessage, innerCause);
  }
}
