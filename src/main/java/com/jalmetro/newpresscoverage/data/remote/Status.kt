package com.jalmetro.newpresscoverage.data.remote

//for network api statuses
enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    /**
     * A state of its own, separate from ERROR.
     */
    INTERNET_ISSUE
}
