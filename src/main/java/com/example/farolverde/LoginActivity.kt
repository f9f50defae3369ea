package com.example.farolverde

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

/**
 * Login screen: with no account server, any filled-in e-mail and password is accepted.
 */
class LoginActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        val email = findViewById<EditText>(R.id.email)
        val senha = findViewById<EditText>(R.id.senha)
        val btnLogin = findViewById<Button>(R.id.btnLogin)

        btnLogin.setOnClickListener {
            // Only empty fields are refused: a field of spaces passes, and an e-mail without @
            // becomes the whole name.
            if (email.text.isEmpty() || senha.text.isEmpty()) {
                Toast.makeText(this, "Preencha e-mail e senha", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The welcome screen greets the part of the e-mail before the @.
            UserSession.nome = email.text.toString().substringBefore("@")
            startActivity(Intent(this, WelcomeActivity::class.java))
            // Finishing drops the login from the back stack, so Back from the welcome screen does
            // not return here.
            finish()
        }
    }
}
