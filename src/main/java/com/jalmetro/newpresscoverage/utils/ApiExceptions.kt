package com.jalmetro.newpresscoverage.utils

import java.io.IOException

/**
 * Api exceptions
 *
 * @constructor Creates exception with the given message
 */
class ApiExceptions(message: String) : IOException(message)
