/*
 * Holds three non-null strings: a status, a message status and a message.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class NewsPro(
    val status:String,
    val message_status:String,
    val message:String
)
