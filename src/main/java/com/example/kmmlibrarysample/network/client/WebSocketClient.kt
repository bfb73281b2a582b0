/*
 * Keeps one WSS connection to a duplex service and turns its text frames into domain notifications
 * for a single observer. init must run first: it stores the observer, sets the heartbeat interval
 * and clears the session identity. connect then builds the URL from Controller data and runs the
 * session in a coroutine. That coroutine starts a heartbeat loop and reads frames until the
 * session ends, then reconnects with a growing delay. The session flag, the jobs, the scope and
 * the tokens are shared by connect, disconnect and the frame handler.
 */
package com.example.kmmlibrarysample.network.client

import com.example.kmmlibrarysample.entity.WebSocketObserver
import com.example.kmmlibrarysample.entity.analytics.MKDuplexConnectionLostAnalyticEvent
import com.example.kmmlibrarysample.entity.dto.MKDuplexNotification
import com.example.kmmlibrarysample.entity.dto.MKNativeNotification
import com.example.kmmlibrarysample.helper.Controller

import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.wss
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import io.ktor.websocket.send

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * [WebSocketClient]
 *
 * Handles communication with duplex/websocket connection.
 *
 */

internal object WebSocketClient {
    private var miScope = CoroutineScope(Dispatchers.Default)

    /**
     * Only one observer is held; a later init replaces it, and with none set every message is
     * dropped.
     */
    private var observer: WebSocketObserver? = null

    private var websocketsClient: HttpClient = HttpClient { install(WebSockets) }

    private var sessionId: String? = null
    private var continuationToken: String? = null

    private var heartbeatJob: Job? = null
    private var webSocketJob: Job? = null

    /**
     * Milliseconds; init overwrites it only when Controller reports a nonzero value.
     */
    private var heartbeatInterval = 120000L
    private var reconnectDelay: Long = 1000L
    /**
     * While true, server notifications are discarded before decoding, so their continuation tokens
     * are not kept either.
     */
    private var notificationBlocked = false

    /**
     * Read only by restartConnection; connect itself uses the origin it is passed.
     */
    private var localOriginHeader = "https://origin.example"

    /**
     * Guards connect so that only one session coroutine runs at a time; it is set before the
     * launch and cleared when that coroutine fails or on disconnect.
     */
    private var session = false
    // Max delay should be 1 hour.
    private const val MAX_RECONNECT_DELAY = 3600000L

    private fun addObserver(observerFunction: WebSocketObserver) {
        observer = observerFunction
    }

    /**
     * Delivers the text to the local observer only; nothing is written to the socket.
     */
    fun sendMessage(message: String?) {
        onMessageReceived(message)
    }

    private fun onMessageReceived(message: String?) {
        observer?.let { observer ->
            message?.apply {
                observer.onMessageReceived(this)
            }
        }
    }

    ///Setup
    fun init(observer: WebSocketObserver?, originHeader: String?) {
        observer?.let { observerFunction ->
            addObserver(observerFunction)
            // The value is in seconds, for example 30 becomes 30000 ms, while 0 keeps the 120000
            // ms default.
            val heartbeatIntervalTime = Controller.getHeartbeatInterval()
            // Clearing both tokens makes the next connect create a fresh session id and open
            // without a continuation token.
            sessionId = null
            continuationToken = null
            heartbeatIntervalTime.apply {
                if (this != 0L) heartbeatInterval = this * 1000
            }
            this@WebSocketClient.localOriginHeader = originHeader ?: "https://origin.example"
        }
    }

    // Connect to duplex with a ws connection
    fun connect(uri: String, originHeader: String, pendingNotifications: MKNativeNotification? = null) {
        val urlBuilder = URLBuilder(uri)

        // The id is kept across reconnects, so each retry presents the same session along with the
        // latest continuation token.
        if (sessionId == null) sessionId = Controller.generateHexString()

        val wssURL = URLBuilder(
            protocol = URLProtocol.WSS,
            host = Controller.getPrefix() + urlBuilder.host,
            port = 443,
            pathSegments = urlBuilder.pathSegments
        ).apply {
            parameters.append("sessionId", sessionId ?: "")
            parameters.append("Authorization", Controller.getAccessToken())
            if(continuationToken != null) parameters.append("continuationToken", continuationToken ?: "")
        }.build()

        // If a session is already running, the call only forwards the pending notification.
        if(!session) {
            websocketsClient = HttpClient { install(WebSockets) }
            session = true
            webSocketJob = miScope.launch {
                try {
                    websocketsClient.wss(
                        wssURL.toString(),
                        { header(HttpHeaders.Origin, originHeader) }
                    ) {
                        // A session that opens resets the backoff, so the next failure again waits
                        // 1 s.
                        reconnectDelay = 1000L
                        startHeartbeat(this)
                        outputMessages()
                    }
                    // A normal close takes the same retry path as a failure.
                    throw IllegalStateException("Websocket session closed")
                } catch(e: Exception) {
                    heartbeatJob?.cancel()
                    session = false
                    // Delays run 1 s, 2 s, 4 s and so on up to 2048 s, then one wait of 3600 s,
                    // after which no further connect is made.
                    delay(reconnectDelay)
                    // Retry with a doubled delay until the maximum delay has been used once.
                    if(reconnectDelay < MAX_RECONNECT_DELAY) {
                        reconnectDelay = minOf(reconnectDelay * 2, MAX_RECONNECT_DELAY)
                        // Retries pass no pending notification, so it is delivered at most once,
                        // by the first call.
                        connect(uri, originHeader)
                    }
                }
            }
        }
        pendingNotifications?.let {
            it.toDomain { domain ->
                domain?.let {
                    onMessageReceived(Json.encodeToString(domain))
                }
            }
        }
    }

    // Disconnect from duplex
    suspend fun disconnect() {
        if(!session) return
        // Cancelling the scope stops both jobs, and the joins wait for them to finish before the
        // client is closed.
        miScope.cancel()
        heartbeatJob?.join()
        webSocketJob?.join()
        websocketsClient.close()
        session = false
        // A cancelled scope cannot launch again, so a new one is needed for later connects.
        miScope = CoroutineScope(Dispatchers.Default)
        Controller.saveAnalyticEvent(
            MKDuplexConnectionLostAnalyticEvent(
                0,
                "DuplexConnectionLost",
                Clock.System.now().toEpochMilliseconds().toString()
            )
        )
    }

    suspend fun restartConnection() {
        // An observer exists only after init, so a restart before setup does nothing.
        if (observer == null) return
        disconnect()
        connect(Controller.getBootstrap().serviceMap.services?.duplex ?: "", localOriginHeader)
    }

    fun blockNotifications() {
        notificationBlocked = true
    }

    fun unblockNotifications() {
        notificationBlocked = false
    }

    private fun startHeartbeat(session: DefaultClientWebSocketSession) {
        // This loop runs in the object's scope, not the session's, so connect cancels it when the
        // session ends.
        heartbeatJob = miScope.launch {
            while (isActive) {
                delay(heartbeatInterval)
                session.sendHeartbeat()
            }
        }
    }

    private suspend fun DefaultClientWebSocketSession.sendHeartbeat() {
        try {
            // A failed send is ignored, so the loop keeps its timing and leaves it to the reader
            // to notice the broken session.
            send("HB")
        } catch(e: Exception) {
            return
        }
    }

    suspend fun DefaultClientWebSocketSession.outputMessages() {
        try {
            for (message in incoming) {
                // Binary, ping and other non-text frames are skipped.
                val textFrame = message as? Frame.Text ?: continue
                messageIncomingHandler(textFrame.readText())
            }
        } catch (e: Exception) {
            // Rethrowing ends the wss block, which closes the session, and lets connect retry.
            throw e
        }
    }

    private fun messageIncomingHandler(message: String) {
        message.apply {
            // "HB" frames are heartbeat echoes and are not passed to the observer.
            if(this == "HB" || notificationBlocked) return
            // If decoding throws, the exception travels up through outputMessages and ends the
            // session, which makes connect reconnect.
            Json.decodeFromString<MKDuplexNotification>(message).let {
                it.toDomain { domain ->
                    domain?.let {
                        onMessageReceived(Json.encodeToString(domain))
                    }
                }
                // A notification without a token leaves the previous one in place for the next
                // reconnect.
                if(it.continuationToken != null) continuationToken = it.continuationToken
            }
        }
    }
}
