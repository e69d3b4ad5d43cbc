/*
 * Plain global fields that screens and BleCore read and write directly, with nothing synchronising
 * them; the lateinit ones throw if read before being set.
 */
package com.example.tk3remotecontrolpair.base

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import com.example.tk3remotecontrolpair.ble.BleCore

/** State that the link and the pairing share across screens. */
object myvary {
    lateinit var bleCore: BleCore
    var ble_state = false
    var scan_finish = false

    // The remote's service and characteristics, lowercase to match UUID.toString().
    const val myBleService_1 = "0000fff0-0000-1000-8000-00805f9b34fb"
    const val myBleCharacteristic_0 = "0000fff1-0000-1000-8000-00805f9b34fb" // notify
    const val myBleCharacteristic_1 = "0000fff2-0000-1000-8000-00805f9b34fb" // write
    /**
     * Null until assigned; the tests reset both, and pair frames go out through
     * mycharacteristics_1.
     */
    var mycharacteristics_0: BluetoothGattCharacteristic? = null
    var mycharacteristics_1: BluetoothGattCharacteristic? = null

    var frame_number = 0
    var reconnect = false
    /**
     * Set by BleCore.connect on every attempt, so it always names the device of the latest
     * connect.
     */
    lateinit var mble_device: BluetoothDevice
}
