/*
 * Greets the user by UserSession.nome and lets them pick one of three mobility cards. Each card
 * click first resets all backgrounds through limparSelecao, so only one card looks selected, and
 * stores its label in perfilSelecionado. Start copies the choice into UserSession.perfil, starts
 * OverlayService and sends the task to the background. Destroying the activity stops the service.
 */
package com.example.farolverde

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

class WelcomeActivity : Activity() {

    /**
     * Empty means no card has been chosen, and btnStart refuses to continue while it stays empty.
     */
    private var perfilSelecionado: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)

        val txtWelcome = findViewById<TextView>(R.id.txtWelcome)
        val btnStart = findViewById<Button>(R.id.btnStart)

        val cardPedestre = findViewById<LinearLayout>(R.id.cardPedestre)
        val cardVeiculo = findViewById<LinearLayout>(R.id.cardVeiculo)
        val cardBike = findViewById<LinearLayout>(R.id.cardBike)

        // A blank name, such as the empty default or whitespace only, falls back to "Usuário".
        val nomeUsuario = if (UserSession.nome.isBlank()) "Usuário" else UserSession.nome
        txtWelcome.text = "Bem-vindo $nomeUsuario"

        cardPedestre.setOnClickListener {
            limparSelecao(cardPedestre, cardVeiculo, cardBike)
            perfilSelecionado = "Pedestre"
            cardPedestre.setBackgroundResource(R.drawable.card_selected)
        }

        cardVeiculo.setOnClickListener {
            limparSelecao(cardPedestre, cardVeiculo, cardBike)
            perfilSelecionado = "Veículo"
            cardVeiculo.setBackgroundResource(R.drawable.card_selected)
        }

        cardBike.setOnClickListener {
            limparSelecao(cardPedestre, cardVeiculo, cardBike)
            perfilSelecionado = "Bike"
            cardBike.setBackgroundResource(R.drawable.card_selected)
        }

        btnStart.setOnClickListener {

            if (perfilSelecionado.isEmpty()) {
                Toast.makeText(this, "Escolha um perfil de mobilidade", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            UserSession.perfil = perfilSelecionado

            val intent = Intent(this, OverlayService::class.java)
            startService(intent)

            // This hides the whole task without finishing the activity, so onDestroy does not run
            // yet and the started service keeps running.
            moveTaskToBack(true)
        }
    }

    private fun limparSelecao(
        cardPedestre: LinearLayout,
        cardVeiculo: LinearLayout,
        cardBike: LinearLayout
    ) {
        cardPedestre.setBackgroundResource(R.drawable.card_bg)
        cardVeiculo.setBackgroundResource(R.drawable.card_bg)
        cardBike.setBackgroundResource(R.drawable.card_bg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the service here ties the overlay's lifetime to this activity.
        val intent = Intent(this, OverlayService::class.java)
        stopService(intent)
    }
}
