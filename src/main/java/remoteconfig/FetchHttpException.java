/*
 * Fetch failure that also records an HTTP status code, fixed at construction and exposed through
 * both a public final field and a getter.
 */
package remoteconfig;

public class FetchHttpException extends FetchException {

  public final int httpStatusCode;

  public int getHttpStatusCode() {
    return this.httpStatusCode;
  }

  public FetchHttpException(int httpStatusCode, String detailMessage) {
    super(detailMessage);
    this.httpStatusCode = httpStatusCode;
  }

  public FetchHttpException(
          int httpStatusCode, String detailMessage, Throwable innerCause) {
    super(detailMessage, innerCause);
    this.httpStatusCode = httpStatusCode;
  }
}
