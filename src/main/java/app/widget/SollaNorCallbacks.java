/*
 * Callbacks to add a SollaNorEntity or to delete one by its widget ID.
 */
package app.widget;

import taxi.tap30.passenger.domain.entity.SollaNorEntity;

public interface SollaNorCallbacks {
    void addSollaNor(SollaNorEntity sollaNor);

    void deleteSollaNor(int widgetId);
}
