package backend

import app.mapper.toRide
import app.pricing2.RideStore
import com.google.gson.Gson
import org.koin.core.context.GlobalContext
import taxi.tap30.api.RideDto
import taxi.tap30.passenger.domain.entity.Ride

/**
 * Puts a ride of this passenger at the server, from Home to Work with its driver and a chat room,
 * and keeps it on the app as its ride polling does; returns the ride as the app holds it.
 */
fun StandInBackend.activeRideOnTheApp(phoneNumber: String, status: String): Ride {
    val atServer = addRide(phoneNumber).also { it.status = status }
    trip(atServer.id).apply {
        origin = StandInBackend.place("Home", 35.7, 51.4)
        destinations.add(StandInBackend.place("Work", 35.8, 51.5))
        passengerShare = 60_000
    }
    val driver = """{"profile":{"firstName":"Sara","lastName":"Karimi","phoneNumber":"09120000000","hearingImpaired":false},
             "vehicle":{"color":"white","model":"Pride","plateNumber":{"type":"OTHER","payload":{}}}}"""
    rideDrivers[atServer.id] = com.google.gson.JsonParser.parseString(driver).asJsonObject
    val ride = GlobalContext.get().get<Gson>().fromJson(
        """{"id":"${atServer.id}","status":"$status","serviceKey":"NORMAL","numberOfPassengers":1,"passengerShare":60000,
           "origin":{"shortAddress":"Home","address":"Home","location":{"latitude":35.7,"longitude":51.4}},
           "destinations":[{"shortAddress":"Work","address":"Work","location":{"latitude":35.8,"longitude":51.5}}],
           "waitingTime":0,"paymentMethod":"CASH","passengerPrice":60000,"hasReturn":false,"createdAt":0,
           "code":"${atServer.id}","chatConfig":{"enabled":true,"roomId":"room-${atServer.id}"},
           "driver":$driver}""",
        RideDto::class.java
    ).toRide()
    GlobalContext.get().get<RideStore>().setRide(ride)
    return ride
}
