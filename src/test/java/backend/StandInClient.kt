package backend

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Signs the phone number in at the stand-in server, as the sign-in screens do, and returns the token. */
fun StandInBackend.signIn(phoneNumber: String): String {
    val client = OkHttpClient()
    fun post(path: String, body: String) = client.newCall(
        Request.Builder().url(baseUrl() + path).post(body.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { JSONObject(it.body!!.string()) }
    val credential = """"credential":{"phoneNumber":"$phoneNumber","role":"PASSENGER"}"""
    post("v2.2/user", "{$credential}")
    return post("v2/user/confirm", """{$credential,"confirmation":{"code":"${codeSentTo(phoneNumber)}"}}""")
        .getJSONObject("data").getString("token")
}

/** One of the app's Retrofit APIs pointed at the stand-in server, sending [token] as the app's auth interceptor does, read with the app's Gson. */
fun <T> StandInBackend.api(token: String, type: Class<T>, gson: Gson = json.GsonFactory().create()): T = retrofit(token, gson).create(type)

/** A Retrofit pointed at the stand-in server, sending [token], for the modules that create their APIs from it. */
fun StandInBackend.retrofit(token: String, gson: Gson = Gson()): Retrofit = Retrofit.Builder()
    .baseUrl(baseUrl())
    .client(OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("x-authorization", token).build())
    }.build())
    .addConverterFactory(GsonConverterFactory.create(gson))
    .build()
