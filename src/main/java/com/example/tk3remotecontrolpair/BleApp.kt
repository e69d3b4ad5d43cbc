/*
 * Builds the single BleCore in onCreate, which runs before any activity, so every screen reaches
 * the same instance through the application object.
 */
package com.example.tk3remotecontrolpair

import android.app.Application
import com.example.tk3remotecontrolpair.ble.BleCore

/** The application: creates the one BleCore that every screen uses. */
class BleApp : Application() {
    lateinit var bleCore: BleCore

    override fun onCreate() {
        super.onCreate()
        bleCore = BleCore(this)
    }
}
