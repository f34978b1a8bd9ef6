package com.dorrivik.lifeinall.common

/**
 * The backend's base URL, ending in "/": the system property lifeinall.server, read at each use.
 */
object CommonUrl {
    val url: String
        get() = System.getProperty("lifeinall.server", "http://localhost:8080/")
}
