/*
 * Holds one nullable UserStatus, so callers need a null check before using it.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class ForgetPasswordResponse(val user_status :UserStatus?)
