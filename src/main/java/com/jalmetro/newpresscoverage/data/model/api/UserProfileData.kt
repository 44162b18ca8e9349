package com.jalmetro.newpresscoverage.data.model.api

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.jalmetro.newpresscoverage.BR

/**
 * The profile from getuserprofile. Name and phone are edited two-way, so their setters notify
 * their BR ids; roleId is present only when the profile was loaded.
 */
class UserProfileData : BaseObservable() {
    @get:Bindable
    var user_name: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.user_name)
        }

    @get:Bindable
    var user_phone: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.user_phone)
        }

    var user_id: String? = null
    var email: String? = null
    var unit_name: String? = null
    var roleId: Int? = null
}
