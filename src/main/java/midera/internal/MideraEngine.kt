/*
 * Intercepts OkHttp requests and either lets them through, answers them from a matched rule's
 * default response, or holds them until a user answers, bypasses or the wait times out. Rules come
 * from addRules or from JSON assets, and live in a RuleRegistry that matchRequest consults. Held
 * requests sit in pendingRequestsById under an incrementing id, and each change to that map is
 * republished as a snapshot list on pendingRequestsState. Events go out on eventsState.
 * respondToRequest, bypassRequest and setMockEnabled(false) release a held request by completing
 * the CompletableDeferred that getResponse awaits.
 */
package midera.internal

import android.content.res.AssetManager
import android.util.Log
import app.midera.RuleRegistry
import app.midera.request.MideraRequest
import app.midera.request.MideraRequestHolder
import app.midera.request.MideraResponse
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import midera.rule.MatchedResults
import midera.rule.MockHeader
import midera.rule.MockResponse
import midera.rule.MockRule
import midera.rule.MideraEvent
import midera.rule.MockRuleSpec
import midera.rule.RuleFile
import midera.rule.RuleGroup
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.net.SocketTimeoutException
import java.util.Collections

internal object MideraEngine
{
	// The adapter reads a JSON string into a Regex and writes a Regex back as its pattern, or null
	// for a null Regex.
	internal val mideraGson = GsonBuilder().registerTypeAdapter(Regex::class.java,object: TypeAdapter<Regex>()
	{
		override fun read(reader: JsonReader?): Regex = Regex(reader!!.nextString())
		
		override fun write(out: JsonWriter, value: Regex?)
		{
			out.value(value?.pattern)
		}
	}).create()
	private val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
	// Code that iterates this map locks on the map itself, because a synchronizedMap uses itself
	// as its mutex.
	private val pendingRequestsById: MutableMap<Int, MideraRequest> = Collections.synchronizedMap(LinkedHashMap<Int, MideraRequest>())
	private var requestIdCounter = 0
	private val ruleStore = RuleRegistry()
	// Seeded with an empty list so a new subscriber gets a value before any request is held.
	private val pendingRequestsState = ConflatedBroadcastChannel<List<MideraRequest>>().apply {
		trySend(emptyList())
	}
	// Has no initial value, so latestEvent returns null until the first event is sent.
	private val eventsState: ConflatedBroadcastChannel<MideraEvent> = ConflatedBroadcastChannel()
	private var idCounter = 0
	internal var defaultResponses: List<MockResponse> = emptyList()
	internal var defaultHeaders: List<MockHeader>? = null
	internal var defaultTimeoutMillis = 15_000L
	internal var isInitialized = false
	internal var isEnabled = false
	
	// The rule argument is not used; ids come from one counter under the object's lock, starting
	// at 1.
	private fun nextId(rule: MockRuleSpec): Int = synchronized(this)
	{
		++idCounter
	}
	
	internal fun addRules(groups: Map<RuleGroup, List<MockRuleSpec>>)
	{
		for ((group, rules) in groups)
		{
			ruleStore.addRules(rules.map { it.toInternalMockRule(nextId(it), group.name) })
		}
	}
	
	// Any path whose listing is empty is taken as a file, so an empty folder is returned as a file
	// too.
	private fun listAssetFiles(assetManager: AssetManager, path: String): List<String> = buildList {
		for (filename in assetManager.list(path))
		{
			val subList: List<String> = listAssetFiles(assetManager, "$path/$filename")
			
			if (subList.isNotEmpty())
			{
				addAll(subList)
			} else
			{
				add("$path/$filename")
			}
		}
	}
	
	internal fun bypassRequest(requestId: Int)
	{
		// Pending makes the waiting getResponse proceed to the real network; an unknown id, or a
		// deferred that is already completed, is left unchanged.
		pendingRequestsById[requestId]?.deferred?.complete(MideraResponse.Pending)
	}
	
	private fun newRequestContext(request: Request): MideraRequestHolder
	{
		val requestId = synchronized(this) {
			++requestIdCounter
		}
		
		return MideraRequestHolder(requestId, request)
	}
	
	internal fun clearRules()
	{
		ruleStore.clearRules()
	}
	
	// Snapshots the map into new MideraRequest objects so subscribers get a list that later map
	// changes do not alter.
	private fun publishPendingRequests()
	{
		val pendingRequests = synchronized(pendingRequestsById) { pendingRequestsById.toList() }
		
		pendingRequestsState.trySend(pendingRequests.map { (requestId, mideraRequest) ->
			MideraRequest(requestId, mideraRequest.request, mideraRequest.results, mideraRequest.defaultResponses, mideraRequest.deferred)
		})
	}
	
	internal fun getRules(): List<MockRule> = ruleStore.getRules()
	internal fun rules() = ruleStore.rules()
	
	fun initializeAssets(assetManager: AssetManager?, assetFolder: String)
	{
		// Loading runs in the background, so asset rules may not be registered yet when this
		// returns.
		GlobalScope.launch {
			assetManager?.let {
				listAssetFiles(it, assetFolder).asSequence()
				.filter { it.contains(".json") }
				.forEach { assetFile ->
                    try {
                        val json = it.open(assetFile).use { stream -> stream.readBytes() }.toString(Charsets.UTF_8)
                        val type = object : TypeToken<RuleFile>() {}.type
                        try {
                            val ruleFile = mideraGson.fromJson<RuleFile>(json, type)
                            // Each file becomes one rule spec in the group named by its own group
                            // field; a parse failure is logged and the other files still load.
                            addRules(
                                mapOf(
                                    RuleGroup(ruleFile.group) to listOf<RuleFile>(
                                        ruleFile
                                    )
                                )
                            )
                        }
                        catch (e: Throwable)
                        {
                            Log.e("Midera", "Error parsing $assetFile: ",e)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
			}
		}
	}
	
	internal suspend fun getResponse(chain: Interceptor.Chain): Response
	{
		if (!isEnabled || !isInitialized) return chain.proceed(chain.request())
		
		val interceptedRequest: MideraRequestHolder = newRequestContext(chain.request())
		val requestId = interceptedRequest.requestId
		val rules = ruleStore.matchRequest(interceptedRequest.request)
		
		if (rules !is MatchedResults)
		{
			pendingRequestsById.remove(requestId)
			publishPendingRequests()
			
			return chain.proceed(chain.request())
		}
		
		// Null timeouts count as -1, so the largest set value wins: matches with 5000, null and
		// 20000 give 20000, while all-null gives -1, which falls back to defaultTimeoutMillis.
		val longestTimeOutRule = rules.matchedRules.maxByOrNull { it.defaultTimeOutMillis ?: -1L }
		val defaultTimeOutMillis = longestTimeOutRule?.defaultTimeOutMillis?.takeIf { it >= 0 } ?: defaultTimeoutMillis
		// The first matched rule with a non-negative defaultResponsePosition answers at once from
		// that index of its responses and never enters the pending map; the response is built
		// before its delay is waited out.
		val hasKnownResponse = rules.matchedRules.firstOrNull { (it.defaultResponsePosition ?: -1) >= 0 }
		
		if (hasKnownResponse != null)
		{
			val responseAnnouncement = hasKnownResponse.responses[hasKnownResponse.defaultResponsePosition!!]
			val resultData = responseAnnouncement.toRealResponse(chain.request(), defaultHeaders, mideraGson)
			
			responseAnnouncement.delay?.let { delay(it.toLong()) }
			
			return resultData
		}
		
		// No default response: wait for the user to answer until the timeout expires
		val deferred = CompletableDeferred<MideraResponse>()
		// The request is stored and published before RequestAdded is sent, so a listener that
		// reacts to the event finds it in the list.
		val request = MideraRequest(requestId, chain.request(), rules, defaultResponses, deferred)
		pendingRequestsById[requestId] = request
		publishPendingRequests()
		eventsState.trySend(MideraEvent.RequestAdded())
		
		val result = runCatching {
			withTimeout(defaultTimeOutMillis) {
				deferred.await()
			}
		}
		
		result.onFailure { error ->
			pendingRequestsById.remove(requestId)
			publishPendingRequests()
			
			// A timeout reaches OkHttp callers as a SocketTimeoutException; any other failure
			// continues below with a null result and goes to the network.
			if (error is TimeoutCancellationException)
			{
				throw SocketTimeoutException("Midera user did not respond to the request: ${interceptedRequest.request} ")
			}
		}
		
		pendingRequestsById.remove(requestId)
		publishPendingRequests()
		// Only a UserResponse becomes a mock reply; Pending or null proceeds with the real
		// request.
		val finalResponse = result.getOrNull()
		
		return when
		{
			finalResponse is MideraResponse.UserResponse ->
			{
				pendingRequestsById.remove(requestId)
				
				finalResponse.response!!.toRealResponse(chain.request(), defaultHeaders, mideraGson)
			}
			
			else            ->
			{
				pendingRequestsById.remove(requestId)
				publishPendingRequests()
				
				chain.proceed(chain.request())
			}
		}
	}
	
	// Each call opens a new subscription; because the channel is conflated, a slow reader sees
	// only the latest event.
	internal fun getEvents(): ReceiveChannel<MideraEvent> = eventsState.openSubscription()
	internal fun latestEvent(): MideraEvent? = eventsState.valueOrNull
	internal fun pendingRequests(): ReceiveChannel<List<MideraRequest>> = pendingRequestsState.openSubscription()
	
	internal fun removeRules(rules: List<MockRule>) = ruleStore.removeRules(rules)
	
	internal fun respondToRequest(requestId: Int, response: MockResponse)
	{
		// A second answer, or an answer after a bypass or a timeout, does not change the deferred.
		pendingRequestsById[requestId]?.deferred?.complete(MideraResponse.UserResponse(response))
	}
	
	fun setMockEnabled(value: Boolean)
	{
		isEnabled = value
		// The map is copied and cleared in one locked step, so no other thread can change it
		// between the two.
		val requestsToProceed = synchronized(pendingRequestsById) {
			pendingRequestsById.toList().also { if (!value) pendingRequestsById.clear() }
		}
		
		if (!value)
		{
			// Each released getResponse removes its own entry, republishes the list and proceeds
			// to the network.
			requestsToProceed.forEach { (_, request) ->
				request.deferred?.complete(MideraResponse.Pending)
			}
		}
		
		eventsState.trySend(MideraEvent.MockingChanged(value))
	}
	
	internal fun updateRule(rule: MockRule)
	{
		ruleStore.updateRule(rule)
	}
}
