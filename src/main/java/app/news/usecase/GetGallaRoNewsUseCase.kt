/*
 * Fetches the news list with a single suspending call to NewsService and returns its result
 * unchanged.
 */
package app.news.usecase

import app.remote.NewsService
import taxi.tap30.passenger.domain.entity.GallaRoNews

class GetGallaRoNewsUseCase(private val newsRepository: NewsService) {
    suspend fun execute(): List<GallaRoNews> = newsRepository.getNews()
}
