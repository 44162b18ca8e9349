/*
 * Wraps Android location services for an Activity that asks for GPS to be switched on and for a
 * single reverse-geocoded fix. turnGPSOn reports true at once when the GPS provider is on.
 * Otherwise it asks the Play services settings client, which may show the system resolution
 * dialog. checkForLocation asks both the GPS and network providers for updates. It keeps the first
 * fix and turns it into a CheckInCheckOutLocation through Geocoder. It reports null when geocoding
 * fails, a provider reports a problem, permission is refused or no fix arrives within 20 seconds.
 * isLocationSent is shared between the listener callbacks and the timer, so the timer sends null
 * only when nothing has been sent.
 */
package com.jalmetro.newpresscoverage.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues.TAG
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.jalmetro.newpresscoverage.data.model.api.CheckInCheckOutLocation
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import java.io.IOException
import java.util.Locale

class GpsUtils(mContext: Context) {
    private val context = mContext
    private val mSettingsClient: SettingsClient = LocationServices.getSettingsClient(mContext)
    private val mLocationSettingsRequest: LocationSettingsRequest
    private val locationManager: LocationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * This request is used only to build the settings check. The actual updates come through
     * LocationManager with their own 0 ms and 0 m limits. Its 50000 ms interval and 10000 m
     * displacement do not affect checkForLocation.
     */
    private val locationRequest: LocationRequest = LocationRequest.create()
    var isLocationSent = false
    init {
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 50000
        locationRequest.fastestInterval = 0
        locationRequest.smallestDisplacement = 10000f
        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        // Asks Play services to always show the location dialog when the settings need to change.
        builder.setAlwaysShow(true)
        mLocationSettingsRequest = builder.build()
    }

    interface OnGpsListener {
        /**
         * @param isGPSEnable return is true if Gps is enable otherwise return is false.
         */
        fun gpsStatus(isGPSEnable: Boolean)
    }

    interface OnLocationListener{
        fun locationData(location:CheckInCheckOutLocation?)
    }

    /**
     * Method used to turn on the GPS.
     */
    @SuppressLint("MissingPermission")
    fun turnGPSOn(listener: OnGpsListener?) {
        // When the GPS provider is already on, the Play services check is skipped.
        val isGpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (isGpsProviderEnabled) {
            listener?.gpsStatus(true)
        } else {

            val task = mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
            // The context must be an Activity for this cast and for the resolution dialog. Both
            // listeners are tied to that Activity's lifecycle.
            task.addOnSuccessListener(context as Activity) {
                // All location settings are satisfied. The client can initialize
                // location requests here.
                listener?.gpsStatus(true)
            }.addOnFailureListener(context) { e ->
                when ((e as ApiException).statusCode) {
                    // The dialog result arrives in the Activity's onActivityResult with request
                    // code GPS_REQUEST. Other failure codes never call the listener.
                    CommonStatusCodes.RESOLUTION_REQUIRED -> try {
                        // Show the dialog by calling startResolutionForResult(), and check the
                        // result in onActivityResult().
                        val rae = e as ResolvableApiException
                        rae.startResolutionForResult(context, GPS_REQUEST)

                    } catch (sie: IntentSender.SendIntentException) {
                        Log.i(TAG, "PendingIntent unable to execute request.")
                    }
                    // The caller's listener is not told about this case. The user sees only a
                    // toast.
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        val errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings."
                        Log.e(TAG, errorMessage)
                        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                    }
                }

            }
        }
    }

    fun checkForLocation(onLocationListener:OnLocationListener?){
        // The listener is declared before the object is created, so the object can unregister
        // itself through this variable in onLocationChanged.
        var locationListener: LocationListener? = null
        if (isPermissionGranted()) {
            locationListener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    // The first fix from either provider unregisters the listener from both
                    // providers, so only one fix is ever handled.
                    locationManager.removeUpdates(locationListener!!)
                    try {
                        sendLocation(location,onLocationListener)
                    } catch (e: IOException) {
                        // Geocoder throws IOException when it cannot reach its backend, and a null
                        // location is then reported.
                        sendEmptyLocation(onLocationListener)
                    }
                }

                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                    if(provider!=null) {
                        // Any status change with a non-null provider reports null at once. That
                        // also sets isLocationSent, so a fix that arrives later is not reported by
                        // sendLocation.
                        sendEmptyLocation(onLocationListener)
                        Log.e("onStatusChanged",provider)
                    }
                }
                override fun onProviderEnabled(provider: String) {}
                override fun onProviderDisabled(provider: String) {
                    // Only when neither provider is on can no fix come, so only then null is sent.
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                        !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                        sendEmptyLocation(onLocationListener)
                    Log.e("onProviderDisabled",provider)
                }
            }
            // A minimum time of 0 and a minimum distance of 0f ask for updates as often as the
            // provider can give them.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, locationListener)
            // Get the location from the network provider as well
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0f, locationListener)
            // The timer starts only after both registrations, and it unregisters the same listener
            // when it ends.
            setCountdownTimer(onLocationListener,locationListener)
        } else {
            // Without both location permissions, the request goes through
            // CheckForLocationPermission, and checkForLocation runs again if permission is
            // granted.
            requestLocationPermission(onLocationListener)
        }
    }

    private fun sendLocation(location: Location,onLocationListener: OnLocationListener?){
        val geoCoder = Geocoder(context, Locale.getDefault())
        // Asks for at most one address. The call blocks while the lookup runs.
        val address = geoCoder.getFromLocation(location.latitude, location.longitude, 1)
        // An address without a locality counts as a failure and reports null, even when other
        // fields are present.
        if (!address.isNullOrEmpty()  && !address[0].locality.isNullOrEmpty()){
            Log.e("location",address[0].getAddressLine(0))
            val cityLocation=address[0].locality
            val stateLocation=address[0].adminArea
            // countryLocation holds the whole first address line, not a country name.
            val countryLocation=address[0].getAddressLine(0)
            // Only the first successful fix after isLocationSent was false is reported. Later ones
            // are dropped.
            if(!isLocationSent) {
                isLocationSent = true
                val locationData = CheckInCheckOutLocation(
                    location.latitude.toString(),
                    location.longitude.toString(),
                    stateLocation, cityLocation, countryLocation
                )
                onLocationListener?.locationData(locationData)
            }
        }
        else{
            sendEmptyLocation(onLocationListener)
        }
    }

    private fun sendEmptyLocation(onLocationListener: OnLocationListener?){
        // Setting the flag stops the timer from sending a second null later. This method itself
        // does not check the flag, so several callbacks can each report null.
        isLocationSent=true
        onLocationListener?.locationData(null)
    }

    // Stops the location updates after 20 seconds and sends an empty location if none was sent
    private fun setCountdownTimer(onLocationListener: OnLocationListener?, locationListener: LocationListener?){
        // Runs for 20000 ms with 1000 ms ticks, and the ticks do nothing. The locationListener
        // passed in is always the non-null object created in checkForLocation.
        object : CountDownTimer(20000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                locationManager.removeUpdates(locationListener!!)
                if(!isLocationSent)
                    sendEmptyLocation(onLocationListener)
            }
        }.start()
    }

    private fun isPermissionGranted(): Boolean {
        val fine_location = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse_location = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Both fine and coarse location must be granted. Having only one of them counts as no
        // permission.
        return fine_location == PackageManager.PERMISSION_GRANTED && coarse_location == PackageManager.PERMISSION_GRANTED
    }


    private fun requestLocationPermission(onLocationListener: OnLocationListener?){
        val permission=CheckForLocationPermission(context)
        permission.invoke(


            object : CheckForLocationPermission.LocationPermListener {
                override fun permissionGiven(isPermissionGranted: Boolean) {
                    if(isPermissionGranted)
                        // The second checkForLocation call now passes the permission check and
                        // registers the listeners.
                        checkForLocation(onLocationListener)
                    else
                        sendEmptyLocation(onLocationListener)
                    permission.invoke(null)
                }

            }
        )
    }

}
