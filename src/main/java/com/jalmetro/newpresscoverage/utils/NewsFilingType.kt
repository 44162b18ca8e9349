package com.jalmetro.newpresscoverage.utils

/**
 * Two plain values with no fields that tell the two kinds of filing apart.
 */
enum class NewsFilingType {
    FRESH_NEWS_FILING,
    EDIT_NEWS_FILING
}
