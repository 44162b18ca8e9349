package com.jalmetro.newpresscoverage.utils

/**
 * Each constant carries an integer code from 1 to 3, exposed as type.
 */
enum class NewsKeyType(val type:Int) {
    NEWS_PRO(1),AUW_COM(2),BOTH(3)
}
