/*
 * Declares marking a message id as read and exposing the read ids as a flow of sets.
 */
package messages;

import app.messages.MessageIdsSource;

import java.util.Set;

import kotlinx.coroutines.flow.Flow;

public interface MessageReader extends MessageIdsSource {
    void readMessage(final String id);

    @Override
    Flow<Set<String>> readMessageIds();
}
