/*
 * Fetches the service categories available at a location and records which category types have
 * already been shown. The shown types are kept as a JSON array of strings in the string preference
 * impressed_category_services. loadFirstImpression reads that set, and saveFirstImpression adds
 * one type to it. Both parse the stored JSON with the same Gson instance.
 */
package app.passenger.data

import app.mapper.mapToAvailableServiceCategoriesData
import app.mapper.mapToAvailableServiceCategoriesRequestDto
import app.remote.FirstImpressionService
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import preferences.stringPref
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.AvailableServiceCategoriesResponseDto
import taxi.tap30.api.ServiceCategoriesApi
import taxi.tap30.passenger.domain.entity.AvailableServiceCategoriesData
import taxi.tap30.passenger.domain.entity.Coordinates

class ServiceCategoriesRepositoryImp(private val api: ServiceCategoriesApi) : FirstImpressionService {

    /**
     * The default of an empty string marks that nothing has been stored yet, and both readers
     * below check for it before parsing.
     */
    private val impressedCategoryServicesPref = stringPref("impressed_category_services", "")
    private var impressedCategoryServices by impressedCategoryServicesPref
    val gson = Gson()
    override fun getAvailableServices(location: Coordinates): Single<AvailableServiceCategoriesData> = api
        .getAvailableServiceCategories(mapToAvailableServiceCategoriesRequestDto(location))
        .map { it.toAvailableServiceCategoriesData() }

    private fun ApiResponse<AvailableServiceCategoriesResponseDto>.toAvailableServiceCategoriesData(): AvailableServiceCategoriesData {
        return data
            .let { mapToAvailableServiceCategoriesData(it) }
    }

    override fun loadFirstImpression(serviceCategoryType: String): Single<Boolean> {
        var impressions = hashSetOf<String>()

        // An empty preference means nothing was stored yet, so false is returned without parsing.
        // Otherwise the result is true only if the type is in the stored set.
        if (impressedCategoryServices!!.isNotEmpty()) {
            // The runtime class of the empty HashSet is the Gson target type, so the stored array
            // is parsed into a HashSet. This happens when the method is called, not on
            // subscription, because Single.just takes an already computed value.
            impressions = gson.fromJson(impressedCategoryServices, impressions.javaClass)
        } else return Single.just(false)

        return Single.just(
            impressions.contains(serviceCategoryType)
        )
    }

    override fun saveFirstImpression(serviceCategoryType: String): Completable {

        // The read, add and write run on each subscription, so the Completable does nothing until
        // something subscribes.
        return Completable.create {
            appendFirstImpression(this, serviceCategoryType, it)
        }
    }

    private fun appendFirstImpression(
        repo: ServiceCategoriesRepositoryImp,
        serviceCategoryType: String,
        emitter: CompletableEmitter
    ) {
        // When the preference is empty, the set starts empty and the stored value becomes a
        // one-element array.
        var impressions = hashSetOf<String>()

        if (repo.impressedCategoryServices!!.isNotEmpty()) {
            impressions = repo.gson.fromJson(repo.impressedCategoryServices, impressions.javaClass)
        }

        // Because impressions is a set, saving a type twice changes nothing: a stored ["a"] plus
        // "a" stays ["a"], while adding "b" gives both.
        impressions.add(serviceCategoryType)

        // The whole set is written back in place of the old string, so the preference always holds
        // the full list of shown types.
        repo.impressedCategoryServices = repo.gson.toJson(impressions)

        // Completion is signalled only after the preference write. An exception thrown by parsing
        // inside Completable.create is delivered as onError instead.
        emitter.onComplete()
    }
}
