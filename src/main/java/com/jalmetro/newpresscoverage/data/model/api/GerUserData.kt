/*
 * Pairs active and deactive UserList lists with main and sub UnitList lists, and none of the four
 * may be null.
 */
package com.jalmetro.newpresscoverage.data.model.api

data class GerUserData  (val active_user: List<UserList>,
                         val deactive_user: List<UserList>,
                         val mainUnitArr: List<UnitList>,
                         val subUnitArr: List<UnitList>)
