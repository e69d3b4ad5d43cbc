/*
 * BleCore reports through these; deviceData receives the raw bytes of every notification,
 * whichever platform overload delivered it.
 */
package com.example.tk3remotecontrolpair.ble

import android.bluetooth.BluetoothGattService

/** The link events that BleCore reports to a screen. */
interface BleCallback {
    fun deviceInfo(info: String)
    fun onConnectionStateChange(state: Boolean)
    fun onServicesDiscovered(services: List<BluetoothGattService>)
    fun deviceData(value: ByteArray)
}
