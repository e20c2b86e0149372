/*
 * Fetches news through NewsApi in one suspend call, casts the response data to NewsResponseDto and
 * converts each item with toNews, keeping order.
 */
package app.passenger.data

import app.mapper.toNews
import app.remote.NewsService
import taxi.tap30.api.NewsApi
import taxi.tap30.api.NewsResponseDto
import taxi.tap30.passenger.domain.entity.GallaRoNews

class NewsRepositoryImp(val api: NewsApi) : NewsService {
    override suspend fun getNews(): List<GallaRoNews> =
            (api.getNews().data
                    .let { it as NewsResponseDto }
                    .news).map { it.toNews() }
}
