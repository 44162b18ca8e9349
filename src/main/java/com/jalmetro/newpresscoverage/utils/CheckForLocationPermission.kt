/*
 * Requests fine location, coarse location and camera permissions through Dexter and reports a
 * single boolean to the listener. invoke builds the request, attaches the result and error
 * listeners, then starts it with check(). The listener gets true only when all three permissions
 * are granted; any denial or Dexter error yields false.
 */
package com.jalmetro.newpresscoverage.utils

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.Context

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * Check for location permission
 *
 * Uses for checking all the permission mandatory for getting the location
 *
 * @property context
 */
class CheckForLocationPermission constructor(private val context: Context?) {

  /**
   * Invoke
   *
   * Call method for invoke the check which reports the result to the listener
   */
  fun invoke(locationPermission: LocationPermListener?) {

    // A context that is null or not an Activity makes this cast throw before any request starts.
    val permission = Dexter.withActivity(context as Activity).withPermissions(
      ACCESS_FINE_LOCATION,
      ACCESS_COARSE_LOCATION,
      CAMERA
    )

    permission.withListener(object : MultiplePermissionsListener {
      override fun onPermissionsChecked(report: MultiplePermissionsReport) {

        when {

          report.areAllPermissionsGranted() -> {
            locationPermission?.permissionGiven(true)
          }

          // Permanent denial reports false, the same as the else branch, so callers cannot tell
          // the two cases apart.
          report.isAnyPermissionPermanentlyDenied -> {
            locationPermission?.permissionGiven(false)

          }

          else -> locationPermission?.permissionGiven(false)

        }

      }

      override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>,
        token: PermissionToken
      ) {
        // Goes straight to the system prompt without showing any rationale to the user.
        token.continuePermissionRequest()
      }

    }).withErrorListener {

      // Dexter errors are also reported as not granted.
      locationPermission?.permissionGiven(false)

    }.check()

  }

  interface LocationPermListener {
    fun permissionGiven(isPermissionGranted: Boolean): Unit
  }
}
