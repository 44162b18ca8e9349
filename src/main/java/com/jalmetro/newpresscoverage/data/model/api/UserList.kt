/*
 * Describes one user; userId and user_id are both required strings, the other text fields are
 * nullable, and status is an Int.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class UserList(
    val userId: String,
    val user_id: String,
    val user_type: String?,
    val unit_name: String?,
    val user_name: String?,
    val user_phone: String?,
    val email: String?,
    val status: Int,
    val user_image: String?
)
