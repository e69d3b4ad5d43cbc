/*
 * Runs the pairing screen: it takes the user through the Bluetooth, location and camera steps,
 * reads a device address from a QR code, connects to a device picked on a scan screen and sends a
 * pair frame carrying a six-character password. A coroutine loop started in onCreate ticks every
 * data_cycle milliseconds. Once onServicesDiscovered finds the notify characteristic, it sets
 * scan_finish_flag, and from then on each tick calls myTimerTask. That call resends the pair frame
 * while pair_command_flag is set, or alternately reconnects and disconnects while the link is
 * down. deviceData checks incoming frames, and a valid pair reply clears both flags and resets the
 * buttons.
 */
package com.example.tk3remotecontrolpair

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattService
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.example.tk3remotecontrolpair.base.BaseActivity
import com.example.tk3remotecontrolpair.base.myvary
import com.example.tk3remotecontrolpair.base.viewBinding
import com.example.tk3remotecontrolpair.ble.BleCallback
import com.example.tk3remotecontrolpair.databinding.ActivityMainBinding
import com.example.tk3remotecontrolpair.scan.QRCodeActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.experimental.xor

/**
 * Serves as its own click listener for the step and scan buttons, and as the BleCallback
 * registered with the shared bleCore, so connection, service and data events all arrive in the
 * overrides below.
 */
class MainActivity: BaseActivity() , View.OnClickListener, BleCallback {
    private val binding : ActivityMainBinding by viewBinding(ActivityMainBinding::inflate)
    // 协程对象
    private var my_task: Job? = null
    /**
     * Set by the pair button and cleared only by a valid pair reply in deviceData; while it stays
     * true, every loop tick with the link up resends the pair frame.
     */
    private var pair_command_flag = false
    /**
     * Gate for the timer loop: set when the notify characteristic is found, cleared by the pair
     * reply; while false, myTimerTask is not called at all.
     */
    internal var scan_finish_flag = false
    private val TAG = MainActivity::class.java.simpleName
    /**
     * Filled only from a QR result of at least 17 characters; myTimerTask reads characters 0 to 16
     * of it.
     */
    private var device_address = ""
    /**
     * Delay in milliseconds between loop ticks; myTimerTask sets it to 250 while linked and 2000
     * while not.
     */
    internal var data_cycle = 250
    /**
     * Set by the pair button; only its first six characters go into the frame.
     */
    private var my_password = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        setContentView(R.layout.activity_main)
        // The shared bleCore comes from the application object and is stored in myvary, where
        // myTimerTask and the result handlers also reach it.
        myvary.bleCore = ( application as BleApp).bleCore
        myvary.bleCore.setBleCallback(this)
        // Starts as unlinked, so the loop uses the reconnect path until onServicesDiscovered sets
        // it true.
        myvary.ble_state = false
        initView()

        /* 配对遥控器按钮：读取密码，为空时使用默认密码 */
        binding.btPairRemoteControl.setOnClickListener {
            // An empty field falls back to six zeros. Any other password must have at least six
            // characters, because exactly indices 0 to 5 are sent; a shorter one changes nothing.
            if(binding.mETPassword.text.length in 1..5){showMsg("The password must have 6 digits"); return@setOnClickListener}
            my_password = binding.mETPassword.text.toString()
            // Runs after the length test above, so only an empty field reaches this default.
            if(my_password == ""){my_password = "000000"}
            // Nothing is sent here; the next loop tick picks up this flag, and only if
            // scan_finish_flag is set and the link is up.
            pair_command_flag = true
        }

        // The loop starts once per onCreate and lives as long as this activity.
        start_my_tx_1_task()
    }

    // 1，注册按钮点击监听
    private fun initView() {
        binding.requestBluetoothConnectLay.btnRequestConnectPermission.setOnClickListener(this)
        binding.enableBluetoothLay.btnEnableBluetooth.setOnClickListener(this)
        binding.requestLocationLay.btnRequestLocationPermission.setOnClickListener(this)
        binding.enableLocationLay.btnEnableLocation.setOnClickListener(this)
        binding.requestBluetoothScanLay.btnRequestScanPermission.setOnClickListener(this)
        binding.requestCameraLay.btnRequestCameraPermission.setOnClickListener(this)
        binding.btSearchDevice.setOnClickListener(this)
        binding.btScanRq.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Each check shows the layout for the one missing step and returns, so the user meets one
        // step at a time and the later steps are checked again on the next onResume.
        if (isAndroid12()) {
            binding.requestBluetoothConnectLay.root.isVisible = !hasBluetoothConnect()
            // 2，检查是否已获取权限
            if (!hasBluetoothConnect()) {
                Log.d(TAG, "onResume: 未获取蓝牙连接权限")
                return
            }
            binding.enableBluetoothLay.root.isVisible = !isOpenBluetooth()
            // 3，检查蓝牙是否已打开
            if (!isOpenBluetooth()) {
                Log.d(TAG, "onResume: 未打开蓝牙")
                return
            }
            binding.requestBluetoothScanLay.root.isVisible = !hasBluetoothScan()
            // 4，检查是否获取 蓝牙扫描 权限
            if (!hasBluetoothScan()) {
                Log.d(TAG, "onResume: 未获取蓝牙扫描权限")
                return
            }
        }
        // Bluetooth is checked again here because the block above runs only when isAndroid12()
        // holds.
        binding.enableBluetoothLay.root.isVisible = !isOpenBluetooth()
        // 5  检查蓝牙是否已打开
        if (!isOpenBluetooth()) {
            Log.d(TAG, "onResume: 未打开蓝牙")
            return
        }
        binding.enableLocationLay.root.isVisible = !isOpenLocation()
        // 6  检查位置是否已打开
        if (!isOpenLocation()) {
            Log.d(TAG, "onResume: 未打开位置")
            return
        }
        // The layout stays visible unless both location permissions are held, but only fine
        // location stops the chain.
        binding.requestLocationLay.root.isVisible = !(hasCoarseLocation() && hasAccessFineLocation())
        // 7,检查是否获取 定位 权限
        if (!hasAccessFineLocation()) {
            Log.d(TAG, "onResume: 未获取定位权限")
            return
        }
        binding.requestCameraLay.root.isVisible = !hasCamera()
        // 8, 是否已获取 相机 权限
        if (!hasCamera()) {
            Log.d(TAG, "onResume: 未获取相机权限" )
            return
        }
        // Once a QR code has given an address, myvary.scan_finish keeps these hidden on later
        // resumes.
        if(!(myvary.scan_finish)){
            binding.imageView3.visibility = View.VISIBLE
            binding.btScanRq.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_request_connect_permission) {
            // Connect and scan permission clicks do nothing unless isAndroid12() holds.
            if (isAndroid12()) {
                // 点击 R.id.btn_request_connect_permission 按钮，申请 蓝牙连接权限
                requestConnect.launch(Manifest.permission.BLUETOOTH_CONNECT)
            }
        } else if (v.id == R.id.btn_enable_bluetooth) {
            // 点击 R.id.btn_enable_bluetooth 按钮，申请打开蓝牙
            enableBluetooth.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        } else if (v.id == R.id.btn_request_location_permission) {
            // 点击 R.id.btn_request_location_permission 按钮，申请 定位 权限
            requestLocation.launch(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION))
        } else if (v.id == R.id.btn_enable_location) {
            // 点击 R.id.btn_enable_location 按钮，申请打开位置服务
            enableLocation.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } else if (v.id == R.id.btn_request_scan_permission) {
            // 点击 R.id.btn_request_scan_permission 按钮，申请 蓝牙扫描权限
            if (isAndroid12()) {
                requestScan.launch(Manifest.permission.BLUETOOTH_SCAN)
            }
        } else if (v.id == R.id.btn_request_camera_permission) {
            // 点击 R.id.btn_request_camera_permission 按钮，申请 相机权限
            requestCamera.launch(Manifest.permission.CAMERA)
        } else if (binding.btSearchDevice.id==v.id) {
            // The chosen device comes back through scanIntent, which starts the connection.
            scanIntent.launch(Intent(this,ScanActivity::class.java))
        } else if (binding.btScanRq.id==v.id) {
            // The scanned text comes back through pscanIntent.
            pscanIntent.launch(Intent(this,QRCodeActivity::class.java))
        }
    }

    //定义扫描二维码的返回
    private val pscanIntent = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != RESULT_OK) return@registerForActivityResult
            if (it.data == null) return@registerForActivityResult
            // The pair frame reads the address at indices 0 to 16, so a shorter text is refused.
            if ((it.data!!.getStringExtra("address")?.length ?: 0) < 17) {showMsg("This QR code holds no device address"); return@registerForActivityResult}
            // The length check above already read this extra, so it is non-null here.
            device_address = it.data!!.getStringExtra ("address").toString()
            // 隐藏扫码按钮，显示搜索按钮
            binding.btScanRq.visibility = View.GONE
            binding.btSearchDevice.visibility = View.VISIBLE
            // Read by onResume so the QR button is not shown again.
            myvary.scan_finish = true
    }
    //定义扫描广播的返回
    private val scanIntent = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != RESULT_OK) return@registerForActivityResult
        if (it.data == null) return@registerForActivityResult
            // Android 13 and later use the typed getParcelableExtra; older versions use the
            // deprecated untyped form.
            val device =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.data!!.getParcelableExtra(
                    "device",
                    BluetoothDevice::class.java)}else{// 兼容低版本
                @Suppress("DEPRECATION")
                it.data!!.getParcelableExtra<BluetoothDevice>("device")}
        // A missing device skips the connect, but the search button is hidden either way.
        device?.let { myvary.bleCore.connect(it) }
        binding.btSearchDevice.visibility = View.GONE
    }

    // Android12.0 连接权限
    private val requestConnect = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        showMsg(if (granted) "Bluetooth can be turned on" else "Android12 Bluetooth cannot be turned on without permission")
    }

    // 打开蓝牙
    private val enableBluetooth = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            showMsg("Bluetooch has been turned on")
            Log.d(TAG, ": 蓝牙已打开")
        }
    }

    // 定位权限
    private val requestLocation = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val coarseLocation = result[Manifest.permission.ACCESS_COARSE_LOCATION]
        val fineLocation = result[Manifest.permission.ACCESS_FINE_LOCATION]
        // A partial grant shows no message, and onResume keeps the location layout visible.
        if (coarseLocation == true && fineLocation == true) {
            showMsg("The location permission has been obtained")
        }
    }

    // 位置服务
    private val enableLocation = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            showMsg("The position has been opened")
            Log.d(TAG, ": 位置已打开")
        }
    }

    // 蓝牙扫描权限
    private val requestScan = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        showMsg(if (granted) "The device can be scanned now" else "Android12 Bluetooth cannot be scanned on without permission")
    }

    // 相机权限
    private val requestCamera = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        showMsg(if (granted) "Camera can be turned on" else "Camera cannot be turned on without permission")
    }

    override fun deviceInfo(info: String) {
    }

    // 下面有关蓝牙的
    override fun onConnectionStateChange(state: Boolean) {
        // Only a drop is handled here; ble_state becomes true only in onServicesDiscovered.
        runOnUiThread{
            if(!state){
                // If scan_finish_flag is still set, the next myTimerTask call switches to the 2 s
                // reconnect cycle.
                myvary.ble_state = false
            }
        }
    }

    override fun onServicesDiscovered(services: List<BluetoothGattService>) {
        // UUIDs are compared as strings from UUID.toString(), which is lowercase with hyphens, so
        // the myvary UUID strings must use that form. Lists are walked from last to first, so if
        // two entries share a UUID, the one listed first is assigned last and kept.
        for(i in services.indices.reversed()){
            if(services[i].uuid.toString() == myvary.myBleService_1){
                for (j in services[i].characteristics.indices.reversed()){
                    if(services[i].characteristics[j].uuid.toString() == myvary.myBleCharacteristic_0)
                    {myvary.mycharacteristics_0 = services[i].characteristics[j]}
                    if(services[i].characteristics[j].uuid.toString() == myvary.myBleCharacteristic_1)
                    {myvary.mycharacteristics_1 = services[i].characteristics[j]}
                }
            }
        }

        // Only the notify characteristic gates the link: notifications are enabled through its
        // first descriptor, and scan_finish_flag lets the loop start calling myTimerTask.
        myvary.mycharacteristics_0?.let {
            myvary.bleCore.notifyEnable(
                it,it.descriptors[0].uuid,"Notify")   // notify 特征使能
            myvary.ble_state = true
            scan_finish_flag = true
        }

    }

    /* 收--具体业务处理 */
    override fun deviceData(value: ByteArray) {
        // Expects at least 19 bytes. A pair reply starts 0x55 0xAA, has 0x0D at byte 3, 0x1E at
        // byte 4, 0x01 at byte 5, and byte 18 equal to the XOR of bytes 0 to 17; other frames are
        // ignored.
        runOnUiThread{
            var  xor_tmp = 0.toByte()
            /* 业务处理 */
            if (value[0].toInt() == 0x55 && value[1] == 0xAA.toByte() && value[3].toInt() == 0x0D) {
                // With all other bytes zero, 0x55, 0xAA, 0x0D, 0x1E and 0x01 XOR to 0xED, so byte
                // 18 would have to be 0xED.
                for(i in 0..17){xor_tmp = xor_tmp xor value[i] }
                // 判断异或校验---判断接收到的帧--判断帧类型(帧类型是指由哪个功能发出来的)
                if(xor_tmp == value[18]&&value[4].toInt() == 0x1E  && value[5].toInt() == 0x01 ){
                    // Clearing both flags stops the resend and stops the loop calling myTimerTask,
                    // so reconnect attempts also pause until services are found again.
                    pair_command_flag = false
                    scan_finish_flag = false

                    binding.mlPassword.visibility = View.GONE
                    binding.btSearchDevice.visibility = View.GONE
                    binding.btPairRemoteControl.visibility = View.GONE
                    binding.btScanRq.visibility = View.VISIBLE
                }
            }
        }
    }

    // 启动供数据发送的定时器
    private fun start_my_tx_1_task() {
        // The coroutine runs in lifecycleScope on the main thread and is cancelled when the
        // activity is destroyed; my_task holds its Job.
        runOnUiThread {
            my_task = lifecycleScope.launch {
                // data_cycle is read again on each delay, so a change made by myTimerTask applies
                // from the next tick.
                delay(data_cycle.toLong())
                while (true) {
                    if (scan_finish_flag) {
                        // The password field and pair button appear on the first tick after
                        // scan_finish_flag is set, and again each time deviceData has hidden them
                        // and the flag is set anew.
                        if (binding.mlPassword.visibility == View.GONE)
                        {
                            binding.mlPassword.visibility = View.VISIBLE
                            binding.btPairRemoteControl.visibility = View.VISIBLE
                        }
                        myTimerTask()
                    }
                    delay(data_cycle.toLong())
                }
            }
        }
    }

    public fun myTimerTask() {
        var xor_tmp = 0.toByte()
        val byteArray = ByteArray(20)

        // While linked, each tick either sends one pair frame or does nothing.
        if (myvary.ble_state) {
            data_cycle = 250
            Log.d("Timer-1", "This message if printed every second")

            if (pair_command_flag){

                // The frame has 20 bytes: header at 0 and 1, frame number at 2, fixed bytes 3 to
                // 5, address at 6 to 11, password at 12 to 17, the XOR of bytes 0 to 17 at 18, and
                // 13 at 19.
                var char_device_address = device_address.toCharArray()
                var char_pass_word = my_password.toCharArray()

                //设置帧头
                byteArray[0] = 0xAA.toByte()
                byteArray[1] = 0x55.toByte()
                //设置帧编号
                byteArray[2] = myvary.frame_number.toByte()
                //帧长固定
                byteArray[3] = 13
                //帧类型 1E
                byteArray[4] = 30
                //设置数据标识码
                byteArray[5] = 0xAB.toByte()
                //蓝牙MAC地址为无符号字符串转
                byteArray[6] = (codeChange(char_device_address[16].code)+codeChange(char_device_address[15].code)*16).toByte()
                // Each byte joins two hex digits, the high digit times 16 plus the low digit, with
                // the address pairs in reverse. For "12:34:56:78:9A:BC", byte 6 is 0xBC from
                // characters 15 and 16, and byte 11 is 0x12 from characters 0 and 1. Characters 2,
                // 5, 8, 11 and 14 are skipped.
                byteArray[7] = (codeChange(char_device_address[13].code)+codeChange(char_device_address[12].code)*16).toByte()
                byteArray[8] = (codeChange(char_device_address[10].code)+codeChange(char_device_address[9].code)*16).toByte()
                byteArray[9] = (codeChange(char_device_address[7].code)+codeChange(char_device_address[6].code)*16).toByte()
                byteArray[10] = (codeChange(char_device_address[4].code)+codeChange(char_device_address[3].code)*16).toByte()
                byteArray[11] = (codeChange(char_device_address[1].code)+codeChange(char_device_address[0].code)*16).toByte()
                //密码为6位
                byteArray[12] = char_pass_word[0].code.toByte()
                // Each password character goes in as the low eight bits of its code, so "000000"
                // sends 0x30 six times.
                byteArray[13] = char_pass_word[1].code.toByte()
                byteArray[14] = char_pass_word[2].code.toByte()
                byteArray[15] = char_pass_word[3].code.toByte()
                byteArray[16] = char_pass_word[4].code.toByte()
                byteArray[17] = char_pass_word[5].code.toByte()

                // Byte 18 stays zero until the checksum below fills it, and the XOR covers bytes 0
                // to 17 only.
                byteArray[19] = 13
//异或校验
                for (i in 0..17) {
                    xor_tmp = xor_tmp xor byteArray[i]
                }
                byteArray[18] = xor_tmp

                // If characteristic 1 was never found, no write happens, but the frame number
                // still advances.
                myvary.mycharacteristics_1?.let {
                    myvary.bleCore.writeCharacteristic(
                        it,byteArray,"Write No Response"
                    )
                }
                // Byte 2 takes only the low eight bits of this counter, so a count of 256 is sent
                // as 0.
                myvary.frame_number++
            }
        }
        else{
            // While the link is down, ticks slow from 250 ms to 2 s; they speed up again once it is up.
            data_cycle = 2000
            Log.d("Coroutine", "ble unlink")
            // Each unlinked tick flips myvary.reconnect, so the ticks alternate between connecting
            // to the stored device and disconnecting, one action every 2 s.
            if(myvary.reconnect) {
                myvary.reconnect = false
                myvary.bleCore.connect(myvary.mble_device)
            }
            else {
                myvary.reconnect = true
                myvary.bleCore.disconnect()
            }
        }
    }

    //16进制字符串转换字节
    fun codeChange(value:Int):Byte {
        // Maps one hex-digit character code to its value: '7' gives 7, 'B' (66) gives 66 − 55 =
        // 11, and 'b' (98) gives 98 − 87 = 11. Any other code, such as a colon, gives 0.
        var a = 0.toByte()
        if (value > 0x2F && value < 0x3A) {
            a = (value - 0x30).toByte()
        }
        if (value > 0x40 && value < 0x47) {
            a = (value - 55).toByte()
        }
        if (value > 0x60 && value < 0x67) {
            a = (value - 87).toByte()
        }
        return a
    }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change that the manifest leaves to a new instance must not end the app.
        if (isChangingConfigurations) return
        // System.exit ends the whole process, so the bleCore and myvary state do not outlive this
        // screen.
        finish()
        System.exit(0)
    }
}
