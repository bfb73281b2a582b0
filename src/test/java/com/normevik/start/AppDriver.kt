package com.normevik.start

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView
import android.view.WindowManagerGlobal
import androidx.core.widget.NestedScrollView
import android.webkit.WebView
import android.widget.TextView
import com.example.kmmlibrarysample.network.datasource.LiveDataSource
import com.example.kmmlibrarysample.network.service.LiveService
import com.example.kmmlibrarysample.network.usecases.duplex.DisconnectDuplexUseCase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The start's host: the app under Robolectric, from its launcher activity (after `App.onCreate`), driven
 * as a user would: tap a view by id or text, type into a field, back, open the app again, wait, print the
 * screen, save a PNG.
 * Background threads (network, database) run in real time while the main looper is idled.
 */
class AppDriver(private val out: (String) -> Unit = ::println) {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    /** An activity started for a result: the activity that asked for it and its request. */
    private val resultTo = HashMap<ActivityController<out Activity>, Pair<Activity, Intent>>()
    val current: Activity? get() = stack.lastOrNull()?.get()
    private val web = WebPages()

    companion object {
        /** One device for the whole run: the server counts each new id as another of the account's devices. */
        private val deviceId = "%016x".format(Random.nextLong())
    }

    private val told = HashSet<ConnectivityManager.NetworkCallback>()
    private var device: Network? = null

    /** The device's network becomes [kind]: wifi, mobile or none; the app's network callbacks hear it as from Android. */
    fun network(kind: String) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = device ?: return
        // Android tells a callback of the current network when it registers; Robolectric doesn't
        shadowOf(connectivity).networkCallbacks.filter { told.add(it) }.forEach { callback ->
            connectivity.activeNetwork?.let { callback.onAvailable(it); callback.onCapabilitiesChanged(it, connectivity.getNetworkCapabilities(it)!!) }
        }
        shadowOf(connectivity).setDefaultNetworkActive(kind != "none")
        if (kind == "none") {
            shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
            return
        }
        val capabilities = internet(if (kind == "mobile") NetworkCapabilities.TRANSPORT_CELLULAR else NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network); it.onCapabilitiesChanged(network, capabilities) }
    }

    private fun internet(transport: Int) = ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addTransportType(transport)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun launch() {
        // Android's Retrofit answers a call on the main thread: it chooses that platform by the VM's name (Dalvik), once.
        System.getProperty("java.vm.name").let { vm ->
            System.setProperty("java.vm.name", "Dalvik")
            try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
        }
        // A new process has no duplex socket: the one that an earlier start in this JVM left open is closed
        CountDownLatch(1).also { done -> DisconnectDuplexUseCase().invoke { done.countDown() } }.await(10, TimeUnit.SECONDS)
        // A device has an id from its first start, the same at each start after; Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
        // A device on a Wi-Fi network that reaches the internet (here the stub server); Robolectric's network has no internet.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        device = connectivity.activeNetwork
        shadowOf(connectivity).setNetworkCapabilities(device, internet(NetworkCapabilities.TRANSPORT_WIFI))
        // A new process has the library's process-wide guide slots empty, and no slot's lock held by a fetch that an
        // earlier start in this JVM left suspended on its stopped main looper (the next fetch of that slot waited forever).
        listOf("cacheEpgSlots", "epgSlotCached", "epgSlotLocks", "pivotSlots").map(LiveDataSource::class.java::getDeclaredField)
            .plus(LiveService::class.java.getDeclaredField("epgSlotLastModified"))
            .forEach { field -> field.apply { isAccessible = true }.get(null).let { (it as? MutableMap<*, *>)?.clear() ?: (it as MutableCollection<*>).clear() } }
        installProviders()
        open()
    }

    /**
     * The test's end: the app's screen leaves (its activity paused and stopped) before Koin stops. A screen left
     * resumed still took the answers that the app's threads posted late, in the next test's setup, before that
     * test's app had started Koin.
     */
    fun stop() {
        stack.lastOrNull()?.let { runCatching { it.pause().stop() } }
        stopKoin()
    }

    /** The app opened from the launcher: its launcher activity on top of what is already there. */
    fun open() {
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        step()
    }

    /**
     * Android creates the manifest's content providers (androidx.startup's initializers among them) when the
     * process starts; Robolectric leaves that to its host.
     */
    private fun installProviders() {
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    /**
     * One command: tap <id|text|image's label>, type <id> <text>, enter <id>, scroll <id>, back, open, wait <ms>, print, png <file>; from outside the app:
     * push <title>|<body> (the push service's message), duplex <name> (the stub server sends its message of that name),
     * link <url> (another app opens the link), network <wifi|mobile|none> (the device's network changes).
     */
    fun run(command: String, dir: File = File(".")) {
        val words = command.trim().split(Regex("\\s+"), limit = 2)
        val arg = words.getOrElse(1) { "" }
        when (words[0]) {
            "tap" -> find(arg)?.let(::touch)
                ?: if (webViews().none { web.tap(it, arg) } && !tapNotification(arg)) out("no view '$arg'") else Unit
            "type" -> arg.split(' ', limit = 2).let { (id, text) ->
                (find(id) as? TextView)?.setText(text)
                    ?: if (webViews().none { web.type(it, id, text) }) out("no field '$id'") else Unit
            }
            "scroll" -> find(arg)?.let(::drag) ?: out("no view '$arg'")
            "enter" -> (find(arg) as? TextView)?.let { it.onEditorAction(it.imeOptions and EditorInfo.IME_MASK_ACTION) }
                ?: out("no field '$arg'")
            "back" -> roots().lastOrNull()?.let { root ->
                listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { root.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            }
            "open" -> open()
            "wait" -> waitFor(arg.toLong())
            "print" -> {}
            "png" -> png(File(arg).takeIf { it.isAbsolute } ?: File(dir, arg))
            "push" -> push(arg.substringBefore('|').trim(), arg.substringAfter('|', "").trim())
            "duplex" -> out("duplex $arg: ${duplex(arg)}")
            "link" -> start(Intent(Intent.ACTION_VIEW, Uri.parse(arg)))
            "network" -> network(arg)
            else -> out("commands: tap <id|text>, type <id> <text>, enter <id>, scroll <id>, back, open, wait <ms>, print, png <file>, " +
                "push <title>|<body>, duplex <name>, link <url>, network <wifi|mobile|none>")
        }
        step()
        print()
    }

    /** Idles the main looper for [ms] of app time while the real clock runs as long. */
    fun waitFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            step()
            Thread.sleep(20)
        }
    }

    fun waitUntil(ms: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            waitFor(50)
        }
        return true
    }

    fun print() {
        out("== ${current?.javaClass?.name}")
        screen().forEach { out("  $it") }
        notifications().forEach { out("  (notification) $it") }
    }

    /** The notifications in the status bar: "<channel> <title>: <text>". */
    fun notifications(): List<String> = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.map {
        "${it.channelId} ${it.extras.getCharSequence("android.title")}: ${it.extras.getCharSequence("android.text")}"
    }

    /** The push service hands a notification message to the app's messaging service, as it does in the foreground. */
    fun push(title: String, body: String) = push(Bundle().apply {
        putString("gcm.n.e", "1")
        putString("gcm.n.title", title)
        putString("gcm.n.body", body)
    })

    /** The push service hands a message (a notification, or data alone) to the app's messaging service. */
    fun push(message: Bundle) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val name = app.packageManager.queryIntentServices(intent, 0).first().serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(name) as Class<FirebaseMessagingService>, intent).create().get()
        service.onMessageReceived(RemoteMessage(message))
    }

    /** A tap on a notification with that title sends its intent. */
    private fun tapNotification(title: String): Boolean {
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .firstOrNull { it.extras.getCharSequence("android.title")?.toString().equals(title, true) } ?: return false
        notification.contentIntent.send()
        return true
    }

    /** Asks the stub server's duplex service to send its message [name] to the connected apps; gives its answer. */
    fun duplex(name: String): String {
        val call = URL("https://duplex.example/messages/$name").openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        return "${call.responseCode} " + (if (call.responseCode < 400) call.inputStream else call.errorStream).bufferedReader().readText()
    }

    fun screen(): List<String> = roots().flatMap(::texts)

    /** The visible texts with their ids; a web page's texts and fields under its WebView's id. */
    fun texts(root: View): List<String> = views(root).filter { it.isShown }.flatMap {
        when {
            it is WebView -> web.texts(it, idName(it))
            it is TextView && it.text.isNotEmpty() -> listOf("[${idName(it)}] ${it.text}")
            else -> emptyList()
        }
    }

    private fun webViews() = roots().flatMap(::views).filter { it is WebView && it.isShown }.map { it as WebView }

    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            start(intent)
        }
        stack.filter { it.get().isFinishing }.forEach { controller ->
            stack.remove(controller)
            runCatching { controller.pause().stop().destroy() }
            resultTo.remove(controller)?.let { (caller, request) ->
                shadowOf(caller).receiveResult(request, shadowOf(controller.get()).resultCode, shadowOf(controller.get()).resultIntent)
            }
            stack.lastOrNull()?.let { runCatching { it.restart().start().resume() } }
        }
    }

    private fun start(intent: Intent) {
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        if (name == null || runCatching { Class.forName(name) }.isFailure) {
            out("(outside the app: $intent)")
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.forEach { runCatching { it.pause().stop().destroy() } }
            stack.clear()
        }
        val caller = stack.lastOrNull()?.get()
        val request = caller?.let { shadowOf(it).peekNextStartedActivityForResult() }?.takeIf { it.intent.filterEquals(intent) }
        request?.let { shadowOf(caller).nextStartedActivityForResult }
        stack.lastOrNull()?.let { runCatching { it.pause().stop() } }
        @Suppress("UNCHECKED_CAST")
        stack += Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
        if (request != null) resultTo[stack.last()] = caller to request.intent
    }

    /** The windows on the screen, the topmost last: the current activity's and those of its dialogs. */
    private fun roots(): List<View> {
        val global = WindowManagerGlobal.getInstance()
        val below = stack.dropLast(1).map { it.get().window.decorView }
        return global.viewRootNames.mapNotNull { global.getRootView(it) }.filter { it.isShown && it !in below }
    }

    private fun find(target: String): View? {
        val id = app.resources.getIdentifier(target, "id", app.packageName)
        return roots().reversed().firstNotNullOfOrNull { root ->
            (if (id != 0) root.findViewById<View>(id)?.takeIf { it.isShown } else null)
                ?: views(root).firstOrNull { it is TextView && it.isShown && it.text.toString().equals(target, true) }
                ?: views(root).firstOrNull { it.isShown && it.contentDescription?.toString().equals(target, true) == true }
        }
    }

    /** A finger's tap at the middle of [view]'s part on the screen (its scroll view scrolled first if that hides its middle), given to its window as the screen would;
     *  with no part on the screen, on its parent's part (a guide programme's title scrolled off, its cell still shown). */
    private fun touch(view: View) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val part = Rect()
        var shown = view.getLocalVisibleRect(part)
        val inScroll = generateSequence(view.parent as? View) { it.parent as? View }.any { it is ScrollView || it is NestedScrollView }
        if (inScroll && (!shown || !part.contains(view.width / 2, view.height / 2))) {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            step()
            view.getLocationInWindow(at)
            shown = view.getLocalVisibleRect(part)
        }
        if (!shown) {
            (view.parent as? View)?.takeIf { it.getLocalVisibleRect(Rect()) }?.let { return touch(it) }
            part.set(0, 0, view.width, view.height)
        }
        press(view, at[0] + part.exactCenterX(), at[1] + part.exactCenterY())
    }

    /** A finger's tap on [view] at [fraction] of its width inside its padding (a seek bar's track), halfway down. */
    fun tapAlong(view: View, fraction: Float) {
        val at = IntArray(2).also(view::getLocationInWindow)
        press(view, at[0] + view.paddingLeft + (view.width - view.paddingLeft - view.paddingRight) * fraction, at[1] + view.height / 2f)
    }

    /** A finger down and up at ([x], [y]) of [view]'s window. */
    private fun press(view: View, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).also {
                view.rootView.dispatchTouchEvent(it)
                it.recycle()
            }
        }
    }

    /** A finger's drag up over [view] (its part on the screen) by half its height, held still before it lifts (no fling). */
    private fun drag(view: View) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val top = at[1].coerceAtLeast(0)
        val height = (at[1] + view.height).coerceAtMost(view.rootView.height) - top
        val from = top + height * 3 / 4f
        val down = SystemClock.uptimeMillis()
        val moves = (0..10).map { MotionEvent.ACTION_MOVE to from - height / 2f * it / 10 }
        (listOf(MotionEvent.ACTION_DOWN to from) + moves + listOf(MotionEvent.ACTION_UP to from - height / 2f))
            .forEachIndexed { i, (action, y) ->
                val time = down + if (action == MotionEvent.ACTION_UP) 1000L else i * 20L
                MotionEvent.obtain(down, time, action, x, y, 0).also {
                    view.rootView.dispatchTouchEvent(it)
                    it.recycle()
                }
            }
    }

    fun views(root: View): List<View> = listOf(root) +
        ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun idName(view: View): String =
        if (view.id == View.NO_ID) "" else runCatching { app.resources.getResourceEntryName(view.id) }.getOrDefault("")

    private fun png(file: File) {
        val root = roots().lastOrNull() ?: return
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        out("saved ${file.absolutePath}")
    }
}
