/*
 * Wraps a single nullable UserProfile, so readers must handle the case where it is absent.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class EditProfileResponse(val user_profile:UserProfile?)
