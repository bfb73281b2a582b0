// Stand-in for io.flutter.embedding.engine.systemchannels.NavigationChannel: keeps the pushed routes in order.
package io.flutter.embedding.engine.systemchannels

class NavigationChannel {
    val routes = mutableListOf<String>()

    fun pushRoute(route: String) {
        routes.add(route)
    }
}
