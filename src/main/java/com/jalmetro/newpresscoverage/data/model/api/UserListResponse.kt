/*
 * Wraps exactly one required GetUser value in the getUser property.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class UserListResponse(

    val getUser: GetUser

)
