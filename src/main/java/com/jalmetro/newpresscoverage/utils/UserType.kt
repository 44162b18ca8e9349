/*
 * Maps each user role to its integer type code; the codes do not follow declaration order.
 */
package com.jalmetro.newpresscoverage.utils

enum class UserType(val type: Int) {
    REPORTER(3),
    REPORTER_IN_CHARGE(2),
    DESK_IN_CHARGE(1),
    ADMIN_IN_CHARGE(0),
    SUPER_ADMIN(4)
}
