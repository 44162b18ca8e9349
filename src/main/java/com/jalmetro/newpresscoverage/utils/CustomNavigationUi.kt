package com.jalmetro.newpresscoverage.utils

import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationView

/**
 * Joins the drawer to the nav graph: the drawer's item ids are destination ids, so a tap opens
 * that destination and closes the drawer, and the checked item follows the current destination.
 */
object CustomNavigationUi {
    fun setUpCustomNavigationController(navView: NavigationView, navController: NavController) {
        NavigationUI.setupWithNavController(navView, navController)
    }
}
