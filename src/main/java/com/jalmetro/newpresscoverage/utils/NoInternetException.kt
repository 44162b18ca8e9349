package com.jalmetro.newpresscoverage.utils

import java.io.IOException

/**
 * Subclasses IOException, so any handler that catches IOException also catches this.
 */
class NoInternetException(message: String) : IOException(message)
