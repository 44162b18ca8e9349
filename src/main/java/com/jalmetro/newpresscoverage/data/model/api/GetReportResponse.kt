/*
 * Wraps a nullable GetReport, which is the outer layer above GetReportData.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class GetReportResponse(val getreport:GetReport?)
