/*
 * Bundles four non-null lists: unitData and reportData both use UnitReportData, while
 * singleUserData and mainUnitArr each have their own type.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class GetReportData(val unitData:List<UnitReportData>,
                         val singleUserData: List<SingleUserData>,
                         val mainUnitArr:List<MainUnitArray>,
                         val reportData:List<UnitReportData>)
