/*
 * Puts one white, non-focusable TextView with the green LED drawable over other apps and keeps its
 * text in step with UserSession.perfil. The first start command creates the view and adds it to
 * the window manager. Later starts reuse that view and only refresh its text. onDestroy removes
 * the view.
 */
package com.example.farolverde

import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.IBinder
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import android.widget.TextView

/**
 * Shows the green LED and the chosen profile over other apps while the service runs.
 */
class OverlayService : Service() {

    /**
     * Stays null until the first onStartCommand. Holding the view here keeps repeated starts from
     * adding a second window.
     */
    private var overlay: TextView? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Started again, the same overlay shows the profile now chosen.
        val view = overlay ?: TextView(this).also {
            it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.led_verde, 0, 0, 0)
            it.setBackgroundColor(Color.WHITE)
            val params = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                LayoutParams.TYPE_APPLICATION_OVERLAY, LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
            getSystemService(WindowManager::class.java).addView(it, params)
            overlay = it
        }
        view.text = UserSession.perfil
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        overlay?.let { getSystemService(WindowManager::class.java).removeView(it) }
        super.onDestroy()
    }
}
