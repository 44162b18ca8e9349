package com.jalmetro.newpresscoverage.utils

/**
 * Each news kind carries a string code, which is exposed through type.
 */
enum class NewsType(val type:String){
    TEXT_NEWS(""),IMAGE_NEWS("1"),VIDEO_NEWS("2")
}
