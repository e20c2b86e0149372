/*
 * Stores the prebook list: a stream, a setter for the whole list, and a logout hook.
 */
package app.datastore;

import java.util.List;

import taxi.tap30.passenger.datastore.Prebook;

import kotlinx.coroutines.flow.Flow;

public interface PrebookStore {
    Flow<List<Prebook>> observePrebook();

    void setPrebook(List<Prebook> prebooks);

    void userLoggedOut();
}
