/*
 * Retrofit interface to the player backend: registration, the roll call that returns the manifest,
 * CDNs and program rights, periodic beacons, and the program query for entitlements and the next
 * program. Every call takes a header map; all but the beacon also pass the owner uid as a query
 * parameter.
 */
package com.mirovio.mkplayer.net.remote.api

import com.mirovio.mkplayer.model.MKProgramQueryData
import com.mirovio.mkplayer.net.model.BeaconCall
import com.mirovio.mkplayer.net.model.RegistrationCall
import com.mirovio.mkplayer.net.model.RollCall
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The player backend, relative to "{serverUrl}/v1/client/". Bodies are JSON sent as text/plain.
 */
interface MKServiceApi {

    /**
     * Posts a registration body and returns a RegistrationCall with a result and message.
     */
    @POST("register")
    fun doRegistration(
        @Query("ownerUid") ownerUid: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<RegistrationCall>

    /**
     * When offerId is null Retrofit leaves the oid parameter out of the URL; dvrFromRollingBuffer
     * is always sent as text.
     */
    @POST("roll")
    fun doRoll(
        @Query("ownerUid") ownerUid: String,
        @Query("mediaId") mediaId: String,
        @Query("sessionId") sessionId: String,
        @Query("dvrFromRollingBuffer") dvrFromRollingBuffer: String,
        @Query("oid") offerId: String?,
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<RollCall?>

    /** [url] is the full beacon address (UrlFactory.beaconUrl). */
    @POST
    fun doBeacon(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<BeaconCall?>

    /**
     * A null start or end is left out of the URL; the answer carries the program's entitlements
     * and next program data.
     */
    @GET("program")
    fun doProgramQuery(
        @Query("ownerUid") ownerUid: String,
        @Query("mediaId") mediaId: String,
        @Query("sessionId") sessionId: String,
        @Query("start") start: String?,
        @Query("end") end: String?,
        @HeaderMap headers: Map<String, String>
    ): Call<MKProgramQueryData>
}
