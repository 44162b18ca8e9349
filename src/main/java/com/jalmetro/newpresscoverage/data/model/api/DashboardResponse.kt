/*
 * Wraps one nullable DashboardObject, so callers must null-check it before reading its fields.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class DashboardResponse(val dashboard: DashboardObject?)
