package app.remote;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;

import taxi.tap30.passenger.domain.entity.SollaNorEntity;

/**
 * The favourite-place home-screen widgets the user has placed, by app widget id.
 */
public interface SollaNorRepository {
   Observable<List<SollaNorEntity>> getAllShortcutWidgets();

   Completable saveSollaNor(SollaNorEntity sollaNorEntity);

   Completable deleteSollaNor(int id);

   /**
    * Removes every widget that opens the given favourite.
    */
   Completable deleteSollaNorBySmartLocationId(int id);
}
