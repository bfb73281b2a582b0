package com.mirovio.mkplayer

import android.util.Log
import com.google.gson.Gson
import com.mirovio.mkplayer.net.model.BeaconCall
import com.mirovio.mkplayer.net.model.BeaconResponse
import com.zenvario.ErrorLogger
import retrofit2.Response

/**
 * Task runner for sending beacon
 * @param playComplete: true indicates play has completed, otherwise the beacon
 * continues with the interval value.
 */
internal class BeaconSendTask(private val playComplete:Boolean) :()->Unit {
    fun sendBeacon(){
        MKRemoteCaller.getProgramLoader()?.onBeaconCallStart()

        val beaconResponse = MKRemoteCaller.callBeacon(playComplete) //call beacon
        var beaconResponseBody: BeaconResponse? = null

        MKRemoteCaller.getProgramLoader()?.onBeaconCallDone()

        // A missing response counts as 400, so it takes the failure-count path.
        val beaconHttpResponseCode = beaconResponse?.code() ?: 400

        if (beaconHttpResponseCode in 400 until 600) { //if beacon fails then
            if (!playComplete) {
                MKRemoteCaller.setBeaconRetryCount(MKRemoteCaller.getBeaconRetryCount() +1) //increase the number of times this has been retried

                // After three consecutive failures the interval becomes 5 to 10 minutes.
                // Math.random() in [0,1) gives (r*5+5)*60000, so r=0.5 gives 450000 ms. The count
                // resets only on a "success" result.
                if (MKRemoteCaller.getBeaconRetryCount() >= 3) { //after three retries, retry in 5 to 10 minutes
                    MKRemoteCaller.setBeaconInterval(((Math.random() * 5 + 5) * 60000).toLong())
                    MKRemoteCaller.getProgramLoader()?.onBeaconInterval(MKRemoteCaller.getBeaconInterval())
                }
            }
            ErrorLogger.log("Beacon failed, playComplete = $playComplete, retried = ${MKRemoteCaller.getBeaconRetryCount()}")
        }

        // if success then parse the response get beacon details
        if((beaconResponse != null) && (beaconResponse.isSuccessful)) {
            if (beaconResponse.body()?.result == "success") {
                beaconResponseBody = beaconResponse.body()?.response
                // The server interval is in seconds. A missing value gives 0, which stops the
                // rescheduling below.
                val bInterval = (beaconResponseBody?.interval?:0) * 1000L

                MKRemoteCaller.setBeaconInterval(bInterval) // update global beacon interval value
                MKRemoteCaller.getProgramLoader()?.onBeaconInterval(MKRemoteCaller.getBeaconInterval())

                MKRemoteCaller.setBeaconRetryCount(0)
                if (playComplete) {
                    // The session ends only after the final beacon succeeds.
                    MKRemoteCaller.destroySession()
                }
            }else{ // if beacon failed then send error callback to app
                MKRemoteCaller.onBeaconFailed(beaconResponse.code(), beaconResponse.body()?.response)
            }
        }else{
            // Reached for a null response or a non-2xx code.
            beaconResponseBody = parseErrorBody(beaconResponse)
            MKRemoteCaller.onBeaconFailed(beaconResponse?.code(), beaconResponseBody) //send failure response to app
        }
            // Any pending 104 is dropped first, so at most one beacon message is queued.
            MKRemoteCaller.getHandler().removeMessages(104)
            if(!playComplete && MKRemoteCaller.getBeaconInterval()>0){// post the next beacon message
                Log.d("MKRemoteCaller", "Beacon retry after ${MKRemoteCaller.getBeaconInterval()}ms")
                MKRemoteCaller.getHandler().sendEmptyMessageDelayed(104, MKRemoteCaller.getBeaconInterval())}

    }

    override fun invoke() {
        sendBeacon()
    }


    /**
     * Parses the beacon error response
     */
    private fun parseErrorBody(beaconResponse: Response<BeaconCall?>?): BeaconResponse? {
        if (beaconResponse == null || !MKRemoteCaller.getErrorCodeMapper().isErrorCode(beaconResponse.code())) {
            return null
        }
        return try {
            Gson().fromJson(
                beaconResponse.errorBody()?.charStream(),
                BeaconCall::class.java
            ).response
        } catch (e: Exception) {
            ErrorLogger.log("Beacon failed unable to parse the response")
            null
        }
    }

}
