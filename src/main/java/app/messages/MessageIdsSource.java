package app.messages;

import java.util.Set;

import kotlinx.coroutines.flow.Flow;

/**
 * Supplies the set of message ids as a value of type i_2.
 */
public interface MessageIdsSource {
    Flow<Set<String>> readMessageIds();
}
