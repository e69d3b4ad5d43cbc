package com.example.tk3remotecontrolpair.base

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * `by viewBinding(X::inflate)`: on first use inflates the layout and makes it the content view, so
 * the bound views are the ones on screen.
 */
fun <VB : ViewBinding> Activity.viewBinding(inflate: (LayoutInflater) -> VB) =
    lazy(LazyThreadSafetyMode.NONE) { inflate(layoutInflater).also { setContentView(it.root) } }
