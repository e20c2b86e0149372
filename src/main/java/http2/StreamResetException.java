/*
 * Thrown when an HTTP/2 stream is reset, holding the ErrorCode in a field and in its message.
 */
package http2;

import java.io.IOException;

public final class StreamResetException extends IOException {
  public final ErrorCode errorCode;

  public StreamResetException(ErrorCode errorCode) {
    super("stream was reset: " + errorCode);
    this.errorCode = errorCode;
  }
}
