/*
 * Robolectric tests that drive the real screens end to end. Each test grants or withdraws needs
 * through shadows, starts MainActivity and answers the activities it starts with receiveResult, so
 * neither the camera nor a real scan runs. The link is faked by a shadow BluetoothGatt whose
 * service carries the UUIDs from myvary. Timed behaviour is checked by advancing the paused main
 * looper.
 */
package com.example.tk3remotecontrolpair

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.core.ImageProxy
import androidx.recyclerview.widget.RecyclerView
import com.example.tk3remotecontrolpair.base.myvary
import com.example.tk3remotecontrolpair.databinding.ActivityResultBinding
import com.example.tk3remotecontrolpair.scan.QRCodeActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.time.Duration
import java.util.UUID

/**
 * Each test gets a fresh BleApp, whose onCreate builds the BleCore that the tests compare against.
 */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app get() = RuntimeEnvironment.getApplication() as BleApp
    private val adapter: BluetoothAdapter get() = app.getSystemService(BluetoothManager::class.java)!!.adapter
    private val permissions = arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
    /**
     * Used as the QR text, the chosen device and the connection address, so every step of connect
     * agrees.
     */
    private val address = "A4:C1:38:0B:12:EF"

    /**
     * myvary is one object for the whole process, so without this reset the fields one test
     * changes would leak into the next.
     */
    @Before
    fun setUp() {
        myvary.scan_finish = false
        myvary.frame_number = 0
        myvary.reconnect = false
        myvary.mycharacteristics_0 = null
        myvary.mycharacteristics_1 = null
    }

    /**
     * Meets every need the main screen checks, so it shows its normal controls and no panel.
     */
    private fun grantAll() {
        shadowOf(app).grantPermissions(*permissions)
        shadowOf(adapter).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
    }

    /**
     * setup() runs create, start, post-create, resume and visible, so the returned screen is fully
     * laid out.
     */
    private fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun Activity.view(id: Int): View = findViewById<View>(id)!!

    /**
     * isShown is false if the view or any ancestor is not visible, so this checks what the user
     * would see.
     */
    private fun shown(activity: Activity, id: Int) = activity.view(id).isShown

    /**
     * The main looper is paused, so posted and delayed tasks run only when this advances its clock
     * by ms.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Returns a scanned QR address to MainActivity, as QRCodeActivity does. */
    private fun scanQr(main: MainActivity) {
        main.view(R.id.bt_scan_rq).performClick()
        // Takes the intent MainActivity started for the QR screen, so the reply can be matched to
        // its request code.
        val started = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("address", address))
    }

    /** Runs the whole link: QR address, chosen device, GATT link with the remote's service. */
    private fun connect(): Triple<MainActivity, BluetoothGatt, BluetoothGattCharacteristic> {
        grantAll()
        val main = startMain()
        scanQr(main)
        val device = adapter.getRemoteDevice(address)
        main.view(R.id.bt_search_device).performClick()
        val started = shadowOf(main).nextStartedActivityForResult.intent
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("device", device))
        // The latest connection BleCore opened for this device.
        val gatt = shadowOf(device).bluetoothGatts.last()
        val service = BluetoothGattService(UUID.fromString(myvary.myBleService_1), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val notify = BluetoothGattCharacteristic(UUID.fromString(myvary.myBleCharacteristic_0),
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ)
        // 00002902 is the standard Client Characteristic Configuration descriptor, whose value the
        // tests expect notify enabling to set.
        notify.addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
            BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(notify)
        service.addCharacteristic(BluetoothGattCharacteristic(UUID.fromString(myvary.myBleCharacteristic_1),
            BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        // Registered before notifyConnection, so the discovery started by the connect callback
        // finds it.
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(gatt).notifyConnection(address)
        // Gives queued main-thread work 250 ms to run before the test goes on.
        idle(250)
        return Triple(main, gatt, notify)
    }

    /**
     * Walks the visible tree depth-first and appends every TextView; buttons are included because
     * Button extends TextView.
     */
    private fun printScreen(view: View, out: StringBuilder) {
        if (!view.isShown) return
        if (view is TextView) out.append("[${view.javaClass.simpleName}] ${view.text}\n")
        if (view is ViewGroup) for (i in 0 until view.childCount) printScreen(view.getChildAt(i), out)
    }

    @Test
    fun start() {
        val main = startMain()
        // The shared holder must hold the application's own BleCore, not a second one.
        assertSame(app.bleCore, myvary.bleCore)
        assertTrue(shown(main, R.id.main))
        println(StringBuilder("Main screen shows:\n").also { printScreen(main.view(R.id.main), it) })
    }

    @Test
    fun gateShowsOnePanelForTheFirstMissingNeed() {
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        // Each need: how to take it away, its panel, its button, what the button asks for, its toast.
        val needs = listOf<List<Any>>(
            listOf({ shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT) }, R.id.request_bluetooth_connect_lay,
                R.id.btn_request_connect_permission, Manifest.permission.BLUETOOTH_CONNECT, "Bluetooth can be turned on"),
            listOf({ shadowOf(adapter).setEnabled(false) }, R.id.enable_bluetooth_lay,
                R.id.btn_enable_bluetooth, BluetoothAdapter.ACTION_REQUEST_ENABLE, "Bluetooch has been turned on"),
            listOf({ shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN) }, R.id.request_bluetooth_scan_lay,
                R.id.btn_request_scan_permission, Manifest.permission.BLUETOOTH_SCAN, "The device can be scanned now"),
            listOf({ location.setLocationEnabled(false) }, R.id.enable_location_lay,
                R.id.btn_enable_location, Settings.ACTION_LOCATION_SOURCE_SETTINGS, "The position has been opened"),
            listOf({ shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION) }, R.id.request_location_lay,
                R.id.btn_request_location_permission, Manifest.permission.ACCESS_FINE_LOCATION, "The location permission has been obtained"),
            listOf({ shadowOf(app).denyPermissions(Manifest.permission.CAMERA) }, R.id.request_camera_lay,
                R.id.btn_request_camera_permission, Manifest.permission.CAMERA, "Camera can be turned on"))
        // Each round withdraws exactly one need from a fully granted state, so only that need's
        // panel may show and the QR button stays hidden.
        for (need in needs) {
            grantAll()
            @Suppress("UNCHECKED_CAST") (need[0] as () -> Unit)()
            val main = startMain()
            // === is true only for the current entry, so every other panel must be hidden.
            for (other in needs) assertEquals(other === need, shown(main, other[1] as Int))
            assertFalse(shown(main, R.id.bt_scan_rq))
            main.view(need[2] as Int).performClick()
            val asked = shadowOf(main).lastRequestedPermission
            // Permission needs answer through a permission request; the Bluetooth and location
            // switches answer through a started intent, whose action is checked instead.
            if (asked != null) {
                // Membership, not equality, so a request that also asks for related permissions
                // still passes.
                assertTrue((need[3] as String) in asked.requestedPermissions)
                // Calls the result handler directly with every requested permission granted, as
                // the dialog would.
                main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            } else {
                val started = shadowOf(main).nextStartedActivityForResult.intent
                assertEquals(need[3], started.action)
                shadowOf(main).receiveResult(started, Activity.RESULT_OK, null)
            }
            // Every path ends with the need's toast, showing that the screen reacted to the grant.
            assertEquals(need[4], ShadowToast.getTextOfLatestToast())
        }
        // With nothing missing, no panel shows and the image and QR button appear.
        grantAll()
        val main = startMain()
        assertTrue(shown(main, R.id.imageView3) && shown(main, R.id.bt_scan_rq))
    }

    /** The camera's stand-in: a luminance frame, blank or holding a QR code of the text. */
    private fun frame(text: String?): ImageProxy {
        val size = 240
        // -1 is byte 0xFF, white; the code's modules are set to 0, black.
        val luminance = ByteArray(size * size) { -1 }
        if (text != null) {
            val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
            // code[x, y] is column then row, while the buffer is row-major with stride size, hence
            // the index y * size + x.
            for (y in 0 until size) for (x in 0 until size) if (code[x, y]) luminance[y * size + x] = 0
        }
        // The proxies answer only the calls the analyzer makes; any other method returns null,
        // which would fail for a primitive return type.
        val plane = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy.PlaneProxy::class.java)) { _, m, _ ->
            when (m.name) { "getBuffer" -> ByteBuffer.wrap(luminance); "getRowStride" -> size; "getPixelStride" -> 1; else -> null }
        }
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy::class.java)) { _, m, _ ->
            when (m.name) { "getPlanes" -> arrayOf(plane as ImageProxy.PlaneProxy); "getWidth", "getHeight" -> size; else -> null }
        } as ImageProxy
    }

    @Test
    fun qrScanReturnsTheAddress() {
        grantAll()
        // Kept as a controller so the test can rotate the same activity later.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.view(R.id.bt_scan_rq).performClick()
        val started = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(QRCodeActivity::class.java.name, started.component!!.className)
        // Started from MainActivity's own intent, so the QR screen runs as it would after the tap.
        val qr = Robolectric.buildActivity(QRCodeActivity::class.java, started).setup().get()
        idle(100)
        assertTrue(shown(qr, R.id.previewView) && shown(qr, R.id.scanView))
        // A blank frame makes ZXing throw, and the analyzer swallows that, so the screen stays
        // open.
        qr.analyzer.analyze(frame(null))
        assertFalse(qr.isFinishing)
        qr.analyzer.analyze(frame(address))
        assertTrue(qr.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(qr).resultCode)
        // A reply that is not an address leaves the search button hidden.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("address", "hello"))
        assertFalse(shown(main, R.id.bt_search_device))
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(qr).resultIntent)
        assertFalse(shown(main, R.id.bt_scan_rq))
        assertTrue(shown(main, R.id.bt_search_device))
        // A rotation keeps the screen and what it holds.
        controller.configurationChange(Configuration(main.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertSame(main, controller.get())
        assertTrue(shown(main, R.id.bt_search_device))
    }

    @Test
    fun deviceSearchListsDevicesAndReturnsTheChosenOne() {
        grantAll()
        // Started with no scan results queued, so the empty panel and the progress bar show.
        val empty = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        assertTrue(shown(empty, R.id.empty_lay) && shown(empty, R.id.pb_scan_loading))
        // A tap while scanning stops the scan, hiding the progress bar.
        empty.view(R.id.tv_scan_status).performClick()
        assertFalse(shown(empty, R.id.pb_scan_loading))

        val first = adapter.getRemoteDevice("11:22:33:44:55:66").also { shadowOf(it).setName("Remote A") }
        val second = adapter.getRemoteDevice("66:55:44:33:22:11").also { shadowOf(it).setName("Remote B") }
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        // Three results for two devices; the repeat for the first address must update its row, not
        // add one.
        scanner.addScanResult(ScanResult(first, null, -70, 0))
        scanner.addScanResult(ScanResult(second, null, -60, 0))
        scanner.addScanResult(ScanResult(first, null, -50, 0))
        val main = startMain()
        scanQr(main)
        main.view(R.id.bt_search_device).performClick()
        val started = shadowOf(main).nextStartedActivityForResult.intent
        val scan = Robolectric.buildActivity(ScanActivity::class.java, started).setup().get()
        idle(100)
        assertFalse(shown(scan, R.id.empty_lay))
        val list = scan.view(R.id.rv_device) as RecyclerView
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val texts = listOf(R.id.tv_device_name, R.id.tv_mac_address, R.id.tv_rssi).map { (row.findViewById<View>(it) as TextView).text.toString() }
        // -50 comes from the third result, which replaced the -70 that created row 0.
        assertEquals(listOf("Remote A", "11:22:33:44:55:66", "-50 dBm"), texts)

        row.performClick()
        assertTrue(scan.isFinishing)
        val result = shadowOf(scan).resultIntent
        @Suppress("DEPRECATION") assertEquals(first, result.getParcelableExtra<BluetoothDevice>("device"))
        shadowOf(main).receiveResult(started, shadowOf(scan).resultCode, result)
        // One GATT shows the returned device was connected exactly once.
        assertEquals(1, shadowOf(first).bluetoothGatts.size)
        assertFalse(shown(main, R.id.bt_search_device))
    }

    @Test
    fun connectEnablesNotifyAndShowsThePassword() {
        val (main, _, notify) = connect()
        // The descriptor holds the notification value, not the indication one.
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, notify.descriptors[0].value)
        assertTrue(shown(main, R.id.ml_password) && shown(main, R.id.bt_pair_remote_control))
    }

    /**
     * A 20-byte frame for a six-digit password: a 12-byte head with the frame number at index 2,
     * then the password bytes, the XOR of all of those bytes, and 0x0D.
     */
    private fun pairFrame(number: Int, password: String): ByteArray {
        val head = byteArrayOf(0xAA.toByte(), 0x55, number.toByte(), 0x0D, 0x1E, 0xAB.toByte(),
            0xEF.toByte(), 0x12, 0x0B, 0x38, 0xC1.toByte(), 0xA4.toByte()) + password.toByteArray()
        // fold XORs every head byte into one int; toByte keeps the low 8 bits as the checksum.
        return head + head.fold(0) { x, b -> x xor b.toInt() }.toByte() + 0x0D
    }

    @Test
    fun pairSendsFramesUntilAcknowledged() {
        val (main, gatt, notify) = connect()
        main.view(R.id.bt_pair_remote_control).performClick()
        idle(250)
        // Frame 0 carries 000000 before any password is typed.
        assertArrayEquals(pairFrame(0, "000000"), shadowOf(gatt).latestWrittenBytes)
        // Pair frames go out without acknowledgement on the second characteristic.
        assertEquals(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE, myvary.mycharacteristics_1!!.writeType)

        (main.view(R.id.mETPassword) as TextView).text = "123"
        main.view(R.id.bt_pair_remote_control).performClick()
        idle(250)
        // A short password is refused with a toast, yet a frame still goes out, with 000000 and
        // the next number.
        assertEquals("The password must have 6 digits", ShadowToast.getTextOfLatestToast())
        assertArrayEquals(pairFrame(1, "000000"), shadowOf(gatt).latestWrittenBytes)

        (main.view(R.id.mETPassword) as TextView).text = "123456"
        main.view(R.id.bt_pair_remote_control).performClick()
        idle(250)
        assertArrayEquals(pairFrame(2, "123456"), shadowOf(gatt).latestWrittenBytes)

        // A 20-byte reply: a 6-byte head, 12 zeros, the XOR of bytes 0 to 17 at index 18 and 0x0D
        // at index 19.
        val ack = byteArrayOf(0x55, 0xAA.toByte(), 1, 0x0D, 0x1E, 0x01) + ByteArray(14)
        ack[18] = ack.take(18).fold(0) { x, b -> x xor b.toInt() }.toByte()
        ack[19] = 0x0D
        val callback = shadowOf(gatt).gattCallback
        // A copy whose checksum is off by one must not count as an acknowledgement, so sending
        // goes on with frame 3.
        callback.onCharacteristicChanged(gatt, notify, ack.copyOf().also { it[18] = (it[18] + 1).toByte() })
        idle(250)
        assertArrayEquals(pairFrame(3, "123456"), shadowOf(gatt).latestWrittenBytes)

        callback.onCharacteristicChanged(gatt, notify, ack)
        idle(1000)
        // One second after the valid reply the counter reads 4, one past the last frame number
        // written.
        assertEquals(4, myvary.frame_number)
        // A paired remote returns the screen to the QR step.
        assertFalse(shown(main, R.id.ml_password) || shown(main, R.id.bt_pair_remote_control))
        assertTrue(shown(main, R.id.bt_scan_rq))
    }

    @Test
    fun lostLinkAlternatesDisconnectAndConnect() {
        val (main, gatt, _) = connect()
        val device = gatt.device
        // Drives BleCore's callback with a lost link, which closes that GATT.
        shadowOf(gatt).notifyDisconnection(address)
        idle(250)
        // After the loss, data_cycle is 2000, the spacing the timing below relies on.
        assertEquals(2000, main.data_cycle)
        assertTrue(myvary.reconnect)
        // The disconnect tick fell within those 250 ms, so the connect comes 2 s after it.
        idle(1700)
        // At 1950 ms only the first GATT exists, so no connect has happened yet.
        assertEquals(1, shadowOf(device).bluetoothGatts.size)
        idle(300)
        assertFalse(myvary.reconnect)
        // By 2250 ms a second connectGatt has run and reconnect has flipped back to false.
        assertEquals(2, shadowOf(device).bluetoothGatts.size)
        idle(2000)
        // 2000 ms later the flag is true again, so the two kinds of tick keep alternating.
        assertTrue(myvary.reconnect)
    }

    @Test
    fun resultLayoutBinds() {
        // Inflating with no parent checks that the layout holds both ids the binding requires.
        val binding = ActivityResultBinding.inflate(LayoutInflater.from(app))
        assertEquals(R.id.bt_return_rq, binding.btReturnRq.id)
        assertEquals(R.id.text, binding.text.id)
    }
}
