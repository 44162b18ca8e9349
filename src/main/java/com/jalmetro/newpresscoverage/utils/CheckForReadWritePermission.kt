/*
 * Requests read storage, write storage and camera permissions through Dexter and passes one
 * boolean to the listener. invoke builds the request, registers the result and error listeners,
 * and starts it with check(). True is reported only when every requested permission is granted; a
 * permanent denial, an ordinary denial or an error all report false.
 */
package com.jalmetro.newpresscoverage.utils

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * Check for read write permission
 *
 * Uses for checking all the permission mandatory for reading and writing storage
 *
 * @property context
 */
class CheckForReadWritePermission constructor(private val context: Context?) {

  /**
   * Invoke
   *
   * Call method for invoke the permission check
   */
  fun invoke(readWritePermListener: ReadWritePermListener?) {

    // Fails with an exception if the context is null or is not an Activity.
    val permission = Dexter.withActivity(context as Activity).withPermissions(
      READ_EXTERNAL_STORAGE,
      WRITE_EXTERNAL_STORAGE,
      CAMERA
    )

    permission.withListener(object : MultiplePermissionsListener {
      override fun onPermissionsChecked(report: MultiplePermissionsReport) {

        when {

          report.areAllPermissionsGranted() -> {
            readWritePermListener?.permissionGiven(true)
          }

          // Gives the same false as the else branch, so permanent denial is not distinguished.
          report.isAnyPermissionPermanentlyDenied -> {
            readWritePermListener?.permissionGiven(false)

          }

          else -> readWritePermListener?.permissionGiven(false)

        }

      }

      override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>,
        token: PermissionToken
      ) {
        // Continues the request at once instead of showing a rationale first.
        token.continuePermissionRequest()
      }

    }).withErrorListener {
      // Request errors are treated as a denial.
      readWritePermListener?.permissionGiven(false)
    }.check()

  }

  interface ReadWritePermListener {
    fun permissionGiven(isPermissionGranted: Boolean): Unit
  }
}
