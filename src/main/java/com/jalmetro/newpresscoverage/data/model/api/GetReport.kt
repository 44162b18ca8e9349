/*
 * Report envelope with a non-null Boolean status, plus a nullable message and a nullable
 * GetReportData payload.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class GetReport(val status: Boolean,
                    val message: String?,
                    val data: GetReportData?)
