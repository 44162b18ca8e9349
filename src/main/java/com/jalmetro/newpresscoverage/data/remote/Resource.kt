package com.jalmetro.newpresscoverage.data.remote

/**
 * One state of a request for the screens: its status, the data on success, and a message on
 * error (or the progress while an upload is loading).
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(message: String?): Resource<T> = Resource(Status.ERROR, null, message)

        fun <T> loading(message: String? = null): Resource<T> = Resource(Status.LOADING, null, message)

        fun <T> noInternetException(): Resource<T> = Resource(Status.INTERNET_ISSUE, null, null)
    }
}
