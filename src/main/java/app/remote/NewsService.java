/*
 * A single suspending call that resumes with a list of news items.
 */
package app.remote;

import java.util.List;

import taxi.tap30.passenger.domain.entity.GallaRoNews;

import kotlin.coroutines.Continuation;

public interface NewsService {
   Object getNews(Continuation<? super List<GallaRoNews>> continuation);
}
