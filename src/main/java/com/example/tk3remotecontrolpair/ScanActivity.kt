/*
 * Starts a BLE scan when the screen is created and keeps one list entry per device address. The
 * inner adapter reads that list by position. The scan callback edits the list and sends the
 * matching insert or change notification, which keeps list and adapter in step. A status tap
 * toggles scanning, a row tap stops it and closes with RESULT_OK, and onDestroy stops any scan
 * still running.
 */
package com.example.tk3remotecontrolpair

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.tk3remotecontrolpair.base.viewBinding
import com.example.tk3remotecontrolpair.databinding.ActivityScanBinding

/** Lists the BLE devices found by a scan and returns the one tapped as extra "device". */
@SuppressLint("MissingPermission")
class ScanActivity : AppCompatActivity() {
    private val binding: ActivityScanBinding by viewBinding(ActivityScanBinding::inflate)
    /**
     * Resolved on the first startScan call in onCreate and then reused, so start and stop reach
     * the same scanner with the same callback.
     */
    private val scanner by lazy { (getSystemService(BLUETOOTH_SERVICE) as BluetoothManager).adapter.bluetoothLeScanner }
    /**
     * Shared by the scan callback and the adapter; its order is the row order, and entries are
     * replaced, never removed.
     */
    private val devices = mutableListOf<ScanResult>()
    private val deviceAdapter = DeviceAdapter()
    /**
     * Tells stopScan whether the platform scan is running, so a second stop, such as onDestroy
     * after a row tap, does not call the scanner again.
     */
    private var scanning = false

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // One row per address; a repeated result updates its RSSI.
            val index = devices.indexOfFirst { it.device.address == result.device.address }
            if (index < 0) {
                devices.add(result)
                deviceAdapter.notifyItemInserted(devices.size - 1)
            } else {
                // Replacing in place keeps the row at its position: results for A, B and then A
                // again leave A at index 0 showing its newest RSSI.
                devices[index] = result
                deviceAdapter.notifyItemChanged(index)
            }
            binding.emptyLay.root.isVisible = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rvDevice.layoutManager = LinearLayoutManager(this)
        binding.rvDevice.adapter = deviceAdapter
        binding.tvScanStatus.setOnClickListener { if (scanning) stopScan() else startScan() }
        startScan()
    }

    private fun startScan() {
        scanner.startScan(scanCallback)
        showScanning(true)
    }

    private fun stopScan() {
        if (scanning) scanner.stopScan(scanCallback)
        showScanning(false)
    }

    private fun showScanning(on: Boolean) {
        scanning = on
        binding.pbScanLoading.isVisible = on
        binding.tvScanStatus.text = if (on) "Scanning… tap to stop" else "Scan stopped, tap to scan"
        // The empty panel depends only on whether any device has been found, not on whether a scan
        // is running.
        binding.emptyLay.root.isVisible = devices.isEmpty()
    }

    override fun onDestroy() {
        stopScan()
        super.onDestroy()
    }

    /**
     * Inner, so binding reads the activity's list and a tap can call its stopScan, setResult and
     * finish.
     */
    private inner class DeviceAdapter : RecyclerView.Adapter<DeviceAdapter.Holder>() {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name = ViewCompat.requireViewById<TextView>(view, R.id.tv_device_name)
            val mac = ViewCompat.requireViewById<TextView>(view, R.id.tv_mac_address)
            val rssi = ViewCompat.requireViewById<TextView>(view, R.id.tv_rssi)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_device_rv, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val result = devices[position]
            // A device without a cached name gets a fixed label instead of an empty row.
            holder.name.text = result.device.name ?: "Unknown"
            holder.mac.text = result.device.address
            holder.rssi.text = "${result.rssi} dBm"
            // The listener is set on every bind, so a recycled row always returns the result it
            // currently shows.
            holder.itemView.setOnClickListener {
                stopScan()
                setResult(RESULT_OK, Intent().putExtra("device", result.device))
                finish()
            }
        }

        override fun getItemCount() = devices.size
    }
}
