package http2;

import java.io.IOException;
import java.util.List;

import okio.BufferedSource;

public interface StreamListener {
  /** Receive a request stream's headers from peer. */
  boolean onRequest(int streamId, List<Header> headers);

  /** Receive response headers from peer. */
  boolean onHeaders(int streamId, List<Header> headers, boolean last);

  /**
   * It is the responsibility of the listener to read bytes necessary to consume length or to
   * otherwise skip them.
   */
  boolean onData(int streamId, BufferedSource source, int length, boolean last) throws IOException;

  /** Receive a reset of the stream. */
  void onReset(int streamId, ErrorCode errorCode);

  /**
   * Listener that accepts every stream and drops its data. It returns true from each callback and
   * ignores resets.
   */
  StreamListener CANCEL = new StreamListener() {
    public boolean onRequest(int streamId, List<Header> requestHeaders) {
      return true;
    }

    public boolean onHeaders(int streamId, List<Header> responseHeaders, boolean last) {
      return true;
    }

    @Override
    public boolean onData(int streamId, BufferedSource source, int length, boolean last)
        throws IOException {
      // The listener has to consume exactly length bytes. Skipping them keeps the next frame
      // aligned in the source.
      source.skip(length);
      return true;
    }

    public void onReset(int streamId, ErrorCode errorCode) {}
  };
}
