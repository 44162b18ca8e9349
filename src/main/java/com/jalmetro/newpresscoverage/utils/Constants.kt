package com.jalmetro.newpresscoverage.utils

const val OFFLINE_ROW_ID = "rowId" // Offline row id

const val SPACE = " " // Space

const val LANGUAGE_HINDI = "hi" // Hindi language

const val LANGUAGE_ENGLISH = "en" // English language

const val FRAGMENT_ID = "fragmentId"

const val NEWS_TYPE = "newsType" // For news type

const val NEWS_FILING_TYPE = "filingType" // For news filing type

/**
 * Four-digit year, two-digit month and day, joined by dashes.
 */
const val FETCH_UNIT_DATE_FORMAT = "yyyy-MM-dd"

/**
 * Request code; it must not clash with other codes handled by the same receiver.
 */
const val GPS_REQUEST = 100
