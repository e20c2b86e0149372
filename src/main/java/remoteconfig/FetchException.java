package remoteconfig;

import core.BaseException;

/** An exception that occurs during fetching from the server. */
public class FetchException extends BaseException {

  /**
   * Both constructors pass straight to BaseException; this class adds no fields.
   */
  public FetchException(String detailMessage) {
    super(detailMessage);
  }

  public FetchException(String detailMessage, Throwable innerCause) {
    super(detailMessage, innerCause);
  }
}
