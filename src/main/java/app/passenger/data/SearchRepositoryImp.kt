/*
 * Adapts SearchApi to SearchService in two styles: RxJava methods returning Completable or Single,
 * and suspend methods returning plain values. Each method turns the query, current location and,
 * for ranking, the chosen place into a request DTO through the mapper functions. Search results
 * are cast to SearchResponseDto, and each suggestion is mapped to a SearchSuggestion. The rank
 * calls send the user's pick back to the server, and no result from them is used.
 */
package app.passenger.data

import app.mapper.mapToRankSearchRequestDto
import app.mapper.mapToSearchAddressRequestDto
import app.mapper.mapToSearchSuggestion
import app.remote.SearchService
import io.reactivex.Completable
import io.reactivex.Single
import taxi.tap30.api.SearchApi
import taxi.tap30.api.SearchResponseDto
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.SearchSuggestion

class SearchRepositoryImp(val api: SearchApi) : SearchService {

    override fun rankSearchResult(query: String, currentLocation: Coordinates, selectedPlace: Place): Completable {
        return api.rankSearchResult(
            mapToRankSearchRequestDto(
                query = query,
                currentLocation = currentLocation,
                selectedPlace = selectedPlace
            )
        ).toCompletable()
    }

    override suspend fun rankSearch(query: String, currentLocation: Coordinates, selectedPlace: Place) {
        api.rankSearch(
            mapToRankSearchRequestDto(
                query = query,
                currentLocation = currentLocation,
                selectedPlace = selectedPlace
            )
        )
    }

    override suspend fun search(query: String, currentLocation: Coordinates): ArrayList<SearchSuggestion> {
        // The suggestions are collected into a new ArrayList to match the declared return type. A
        // response of another type throws ClassCastException to the caller.
        return api.search(mapToSearchAddressRequestDto(query, currentLocation))
            .data
            .let { (it as SearchResponseDto).suggestions.mapTo(ArrayList<SearchSuggestion>()) { s -> mapToSearchSuggestion(s) } }
    }

    override fun searchAddress(query: String, currentLocation: Coordinates): Single<List<SearchSuggestion>> {
        return api.searchAddress(mapToSearchAddressRequestDto(query, currentLocation))
            .map {
                // The cast and mapping run inside map, so a failed cast reaches subscribers as
                // onError rather than being thrown directly.
                it.data
                    .let { s -> s as SearchResponseDto }
                    .suggestions
                    .map { sugg -> mapToSearchSuggestion(sugg) }
            }
    }
}
