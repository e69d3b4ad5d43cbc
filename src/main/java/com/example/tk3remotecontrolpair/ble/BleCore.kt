/*
 * Holds one GATT link. connect stores the device in myvary and opens the link. The platform then
 * answers through gattCallback, which starts discovery once connected, closes the GATT when the
 * link drops and forwards each event to the BleCallback. notifyEnable and writeCharacteristic
 * silently do nothing while gatt is null, so callers use them after onServicesDiscovered hands
 * over the characteristics.
 */
package com.example.tk3remotecontrolpair.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import com.example.tk3remotecontrolpair.base.myvary
import java.util.UUID

/** The GATT link to the remote: connects, enables notify, writes, and reports to its BleCallback. */
@SuppressLint("MissingPermission")
@Suppress("DEPRECATION")
class BleCore(private val context: Context) {
    /**
     * Only one listener at a time; setBleCallback replaces it, and events before the first call
     * are dropped.
     */
    private var bleCallback: BleCallback? = null
    private var gatt: BluetoothGatt? = null

    fun setBleCallback(callback: BleCallback) {
        bleCallback = callback
    }

    fun connect(device: BluetoothDevice) {
        myvary.mble_device = device
        bleCallback?.deviceInfo("connect ${device.address}")
        // autoConnect false asks for a direct connection now, and TRANSPORT_LE keeps dual-mode
        // devices on BLE.
        gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
    }

    fun disconnect() {
        bleCallback?.deviceInfo("disconnect")
        gatt?.disconnect()
        gatt?.close()
    }

    fun notifyEnable(characteristic: BluetoothGattCharacteristic, descriptorUuid: UUID, type: String) {
        // This only routes updates to the app locally; the remote starts sending once the
        // descriptor below is written.
        gatt?.setCharacteristicNotification(characteristic, true)
        val descriptor = characteristic.getDescriptor(descriptorUuid) ?: return
        // Only the exact text "Indicate" selects indications; any other text selects
        // notifications.
        descriptor.value = if (type == "Indicate") BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
            else BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        gatt?.writeDescriptor(descriptor)
    }

    fun writeCharacteristic(characteristic: BluetoothGattCharacteristic, value: ByteArray, type: String) {
        // Likewise only "Write No Response" skips the acknowledgement; every other text uses a
        // write with response.
        characteristic.writeType = if (type == "Write No Response") BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
            else BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
        characteristic.value = value
        gatt?.writeCharacteristic(characteristic)
    }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            val connected = newState == BluetoothProfile.STATE_CONNECTED
            bleCallback?.deviceInfo(if (connected) "connected" else "disconnected")
            // Closing on loss frees this GATT object, so a later connect builds a new one through
            // connectGatt.
            if (connected) gatt.discoverServices() else gatt.close()
            bleCallback?.onConnectionStateChange(connected)
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            bleCallback?.onServicesDiscovered(gatt.services)
        }

        // From API 33.
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            bleCallback?.deviceData(value)
        }

        // Before API 33.
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            // Both overloads end in deviceData, so the screen sees the same bytes whichever one
            // the platform calls.
            bleCallback?.deviceData(characteristic.value)
        }
    }
}
