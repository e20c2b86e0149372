package app.messages;

import java.util.Set;

import ym.i_2;

/**
 * Supplies the set of message ids as a value of type i_2.
 */
public interface MessageIdsSource {
    i_2<Set<String>> readMessageIds();
}
