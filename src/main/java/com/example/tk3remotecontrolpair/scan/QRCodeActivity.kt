/*
 * Binds a camera preview and an analysis use case to this activity's lifecycle. Analysis runs on
 * one worker thread and hands each frame's luminance to ZXing. The first frame that decodes sets a
 * flag and posts setResult and finish to the main thread, and the flag makes every later frame
 * return at once.
 */
package com.example.tk3remotecontrolpair.scan

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.example.tk3remotecontrolpair.base.viewBinding
import com.example.tk3remotecontrolpair.databinding.ActivityQrCodeBinding
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.util.concurrent.Executors

/** Reads a QR code from the camera and returns its text as extra "address". */
class QRCodeActivity : AppCompatActivity() {
    private val binding: ActivityQrCodeBinding by viewBinding(ActivityQrCodeBinding::inflate)
    /**
     * One thread means frames are analysed one after another, never in parallel.
     */
    private val executor = Executors.newSingleThreadExecutor()
    @Volatile private var found = false

    /** Decodes the luminance plane of each frame; the first text found closes the screen. */
    internal val analyzer = ImageAnalysis.Analyzer { image ->
        image.use {
            if (found) return@Analyzer
            // Plane 0 of the camera's YUV frames is the luminance, the only input the QR reader
            // needs.
            val plane = it.planes[0]
            val bytes = ByteArray(plane.buffer.remaining()).also { data -> plane.buffer.get(data) }
            // rowStride is the data width so padded rows still line up: a 640-pixel row stored in
            // 704 bytes gives dataWidth 704 and a crop of 640.
            val source = PlanarYUVLuminanceSource(bytes, plane.rowStride, it.height, 0, 0, it.width, it.height, false)
            val text = try {
                QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
            } catch (e: ReaderException) {
                // ZXing signals an unreadable frame by exception; this frame is skipped and the
                // next one is tried.
                return@Analyzer
            }
            // Set before posting, so every later frame returns early and setResult runs once.
            found = true
            runOnUiThread {
                setResult(RESULT_OK, Intent().putExtra("address", text))
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding.previewView.surfaceProvider)
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
        analysis.setAnalyzer(executor, analyzer)
        val providerFuture = ProcessCameraProvider.getInstance(this)
        providerFuture.addListener({
            try {
                val provider = providerFuture.get()
                // Clears earlier bindings on the shared provider before binding this screen's
                // preview and analysis.
                provider.unbindAll()
                provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            } catch (e: Exception) {
                // A failed binding is only logged; the screen stays open with no camera feed.
                Log.e("QRCodeActivity", "Use case binding failed", e)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // A task already running finishes, but the worker accepts no new one.
        executor.shutdown()
    }
}
