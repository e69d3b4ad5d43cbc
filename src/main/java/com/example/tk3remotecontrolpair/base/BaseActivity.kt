/*
 * Gives subclasses one-call checks for the permissions and system switches that the BLE and camera
 * flow depends on, plus a short toast. Every check queries the system afresh, so a result changes
 * as soon as the user grants a permission or flips a switch in settings.
 */
package com.example.tk3remotecontrolpair.base

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/** The permission and service checks of the main screen, and its toasts. */
open class BaseActivity : AppCompatActivity() {

    /**
     * True from API 31, where the separate Bluetooth connect and scan permissions exist.
     */
    protected fun isAndroid12() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    protected fun hasBluetoothConnect() = hasPermission(Manifest.permission.BLUETOOTH_CONNECT)

    /**
     * A device with no Bluetooth adapter yields null, which the comparison with true turns into
     * false.
     */
    protected fun isOpenBluetooth() =
        (getSystemService(BLUETOOTH_SERVICE) as BluetoothManager).adapter?.isEnabled == true

    protected fun hasBluetoothScan() = hasPermission(Manifest.permission.BLUETOOTH_SCAN)

    protected fun isOpenLocation() =
        LocationManagerCompat.isLocationEnabled(getSystemService(LOCATION_SERVICE) as LocationManager)

    protected fun hasCoarseLocation() = hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)

    protected fun hasAccessFineLocation() = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)

    protected fun hasCamera() = hasPermission(Manifest.permission.CAMERA)

    protected fun showMsg(msg: CharSequence) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

    /**
     * Granted only when the system reports PERMISSION_GRANTED; a permission missing from the
     * manifest is reported as denied.
     */
    private fun hasPermission(permission: String) =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}
