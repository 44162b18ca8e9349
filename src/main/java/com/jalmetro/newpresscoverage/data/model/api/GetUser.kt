/*
 * Unlike DashboardObject, the status, message and GerUserData fields here are all non-null.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class GetUser (val status: String, val message: String, val data: GerUserData)
