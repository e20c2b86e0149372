package app.messages;

import java.util.Set;

import kotlinx.coroutines.flow.Flow;

/**
 * Supplies the set of message ids as a Flow.
 */
public interface MessageIdsSource {
    Flow<Set<String>> readMessageIds();
}
