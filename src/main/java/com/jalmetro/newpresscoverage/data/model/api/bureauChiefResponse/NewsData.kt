/*
 * Observable model of one news item for Android data binding, whose fields are filled through
 * setters rather than a constructor. Each setter stores the value and then calls
 * notifyPropertyChanged with the property's generated BR id, so bound views refresh. Two getters
 * compute instead of plainly returning: approvedType maps news_key to a label, and reject_note
 * substitutes a placeholder for an empty note. Setting news_key also notifies approvedType, so a
 * bound label follows key changes without its own setter being called.
 */
package com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse

import android.util.Log
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.jalmetro.newpresscoverage.BR
import com.jalmetro.newpresscoverage.utils.NewsKeyType

/**
 * Not a data class, so equality and toString come from Any; BaseObservable supplies the listener
 * registry behind notifyPropertyChanged.
 */
class NewsData : BaseObservable() {
    @get:Bindable
    var approvedType = ""
        get() {
            // The label is recomputed on each read and written back into the field, so any value
            // given to the setter is overwritten whenever news_key matches one of the three
            // NewsKeyType types; when none matches, the last stored value is returned, initially
            // an empty string.
            if(news_key == NewsKeyType.NEWS_PRO.type)
            {
                field = "NewsPro"
            }
            else if(news_key == NewsKeyType.AUW_COM.type)
            {
                field = "Auw.com"
            }
            else if(news_key == NewsKeyType.BOTH.type)
            {
                // For example, news_key equal to NewsKeyType.BOTH.type reads back as "Auw & N.P"
                // even right after approvedType was set to another string.
                field = "Auw & N.P"
            }

            return field
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.approvedType)
        }
    @get:Bindable
    var caption: MutableList<String> = ArrayList()
    set(value) {
        // Replaces the list reference outright, unlike news_image, which merges into its existing
        // list.
        field = value
        notifyPropertyChanged(BR.caption)

    }
    @get:Bindable
    var category: Int = 0
    set(value) {
        field = value
        notifyPropertyChanged(BR.category)
    }

    @get:Bindable
    var created: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.created)
        }
    @get:Bindable
    var english_title: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.english_title)
        }
    @get:Bindable
    var news_description: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.news_description)
        }
    @get:Bindable
    var news_headline: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.news_headline)
        }
    @get:Bindable
    var news_id: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.news_id)
        }
    // Setting prepends the given images to the existing list instead of replacing it
    @get:Bindable
    var news_image: MutableList<String> = ArrayList()
        set(value) {
            // Keeps the same list instance and inserts at index 0, preserving the given order:
            // existing [a] plus [b, c] gives [b, c, a]; an empty list changes nothing but still
            // notifies.
            field.addAll(0,value)
            notifyPropertyChanged(BR.news_image)
        }
    @get:Bindable
    var news_key: Int = 0
        set(value) {
            // approvedType is derived from this value, so it is notified as well.
            field = value
            notifyPropertyChanged(BR.news_key)
            notifyPropertyChanged(BR.approvedType)
        }
    @get:Bindable
    var news_location: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.news_location)
        }
    @get:Bindable
    var news_summary: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.news_summary)
        }
    @get:Bindable
    var news_tag: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.news_tag)
        }

    @get:Bindable
    var page_name: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.page_name)
        }
    @get:Bindable
    var reject_note: String? = null
        get() {
            // A null or empty stored note reads as "Not Available", so bindings never see null
            // here, while the backing field keeps the original value.
            return if(field.isNullOrEmpty())
            {
                "Not Available"
            }
            else
            {
                field
            }
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.reject_note)
        }
    @get:Bindable
    var selected_language: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.selected_language)
        }

    @get:Bindable
    var state: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.state)
        }
    @get:Bindable
    var city: Int = 0
    set(value) {
        field = value
        notifyPropertyChanged(BR.city)
        // Runs after notification and reads through the getter, so it logs the new id at error
        // level under the tag "cityId".
        Log.e("cityId",city.toString())
    }


    @get:Bindable
    var status: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.status)
        }


    @get:Bindable
    var sub_category: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.sub_category)
        }
    /**
     * Integer userId and string user_id are independent properties with separate BR ids; setting
     * one leaves the other unchanged.
     */
    @get:Bindable
    var userId: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.userId)
        }
    @get:Bindable
    var user_id: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.user_id)
        }
    @get:Bindable
    var user_location: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.user_location)
        }
    @get:Bindable
    var user_name: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.user_name)
        }

    @get:Bindable
    var news_video: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.news_video)
        }

    @get:Bindable
    var video_url: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.video_url)
        }

    @get:Bindable
    var video_duration: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.video_duration)
        }
    @get:Bindable
    var video_new_name: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.video_new_name)
        }
    @get:Bindable
    var video_path: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.video_path)
        }

    @get:Bindable
    var file_section: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.file_section)
        }

    @get:Bindable
    var breaking_News: String?= null
    set(value) {
        field = value
        notifyPropertyChanged(BR.breaking_News)
    }
    @get:Bindable
    var send_type: String?= null
        set(value) {
            field = value
            notifyPropertyChanged(BR.send_type)
        }
}
