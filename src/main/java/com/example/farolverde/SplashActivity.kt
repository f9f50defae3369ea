/*
 * Shows the splash layout, blinks the semaforoImg image three times after a 700 ms pause, then
 * opens LoginActivity and finishes. The coroutine Job is kept in espera so that onDestroy can
 * cancel it.
 */
package com.example.farolverde

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : Activity() {
    private var espera: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val semaforo = findViewById<ImageView>(R.id.semaforoImg)

        // Cancelled in onDestroy, so a closed splash opens no login.
        espera = CoroutineScope(Dispatchers.Main).launch {
            delay(700)
            // Each cycle dims the image to 0.3 alpha and then restores it, taking 400 ms, so login
            // opens about 700 + 3 × 400 = 1900 ms after onCreate.
            repeat(3) {
                semaforo.alpha = 0.3f
                delay(200)
                semaforo.alpha = 1f
                delay(200)
            }
            abrirLogin()
        }
    }

    private fun abrirLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        // finish removes the splash, so pressing back from login does not return here.
        finish()
    }

    override fun onDestroy() {
        espera?.cancel()
        super.onDestroy()
    }
}
