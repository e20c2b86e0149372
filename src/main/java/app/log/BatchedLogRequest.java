/*
 * Wraps a non-null list of log requests as a value whose equality, hash and text form all come
 * from that list.
 */
package app.log;

import java.util.List;
import java.util.Objects;

public final class BatchedLogRequest extends LogRequestBatch {

    public final List<LogRequest> logRequests;

    public BatchedLogRequest(List<LogRequest> logRequests) {
        // Null is rejected here so that equals, hashCode and toString can use the list without
        // null checks; the list itself is stored as given.
        Objects.requireNonNull(logRequests, "Null logRequests");
        this.logRequests = logRequests;
    }

    @Override
    public List<LogRequest> getLogRequests() {
        return logRequests;
    }

    @Override
    public String toString() {
        return "BatchedLogRequest{"
                + "logRequests=" + logRequests
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LogRequestBatch with an equal list compares equal, because the other side is read
        // through its getter.
        if (o instanceof LogRequestBatch) {
            LogRequestBatch that = (LogRequestBatch) o;
            return this.logRequests.equals(that.getLogRequests());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= logRequests.hashCode();
        return h$;
    }

}
