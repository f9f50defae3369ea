/*
 * Runs the screens and the overlay service under Robolectric, checking launches, toasts and views
 * through shadows. The helpers build a welcome screen after setting UserSession.nome, click views
 * in the order given, and pop the next started activity from the application's queue, so each
 * aberta call uses up one entry.
 */
package com.example.farolverde

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import android.widget.EditText
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class FarolVerdeTest {
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    /**
     * UserSession.nome is written after building but before setup, which runs the activity's
     * creation.
     */
    private fun boasVindas(nome: String) =
        Robolectric.buildActivity(WelcomeActivity::class.java).also { UserSession.nome = nome }.setup()

    private fun clicar(tela: Activity, vararg ids: Int) = ids.forEach { tela.findViewById<View>(it).performClick() }

    private fun aberta() = app.nextStartedActivity?.component?.className

    @Test
    fun splashPiscaOSemaforoEAbreOLogin() {
        val intent = RuntimeEnvironment.getApplication().run { packageManager.getLaunchIntentForPackage(packageName) }
        assertEquals(SplashActivity::class.java.name, intent?.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup()

        // After 700 ms of simulated main-looper time, the traffic light image is expected at alpha
        // 0.3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals(0.3f, splash.get().findViewById<View>(R.id.semaforoImg).alpha)
        // Recreating mid-blink and then idling 3 s must still give exactly one login launch, so
        // the second aberta call finds the queue empty.
        splash.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(LoginActivity::class.java.name, aberta())
        assertNull(aberta())
        assertTrue(splash.get().isFinishing)
    }

    @Test
    fun loginRecusaCampoVazioEGuardaONome() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Three attempts are made: empty e-mail, then empty password, then both filled. Only the
        // first two show a toast, and the third stores ana.souza, the part before the @.
        for ((email, senha) in listOf("" to "x", "ana.souza@x.com" to "", "ana.souza@x.com" to "x")) {
            login.findViewById<EditText>(R.id.email).setText(email)
            login.findViewById<EditText>(R.id.senha).setText(senha)
            clicar(login, R.id.btnLogin)
        }
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("ana.souza", UserSession.nome)
        assertEquals(WelcomeActivity::class.java.name, aberta())
        assertTrue(login.isFinishing)
    }

    @Test
    fun saudaPeloNomeOuComoUsuario() {
        // A name of only a space is expected to fall back to the generic greeting.
        for ((nome, saudacao) in listOf("ana" to "Bem-vindo ana", " " to "Bem-vindo Usuário")) {
            assertEquals(saudacao, boasVindas(nome).get().findViewById<TextView>(R.id.txtWelcome).text)
        }
    }

    @Test
    fun destacaSoOCartaoEscolhido() {
        val welcome = boasVindas("ana").get()
        // Picking Pedestre and then Bike leaves only Bike on card_selected, and Pedestre goes back
        // to card_bg.
        clicar(welcome, R.id.cardPedestre, R.id.cardBike)
        val fundos = listOf(R.id.cardPedestre, R.id.cardVeiculo, R.id.cardBike)
            .map { shadowOf(welcome.findViewById<View>(it).background).createdFromResId }
        assertEquals(listOf(R.drawable.card_bg, R.drawable.card_bg, R.drawable.card_selected), fundos)
    }

    @Test
    fun comecarPedeUmPerfilEMostraOOverlayAteAsBoasVindasFecharem() {
        val boasVindas = boasVindas("ana")
        clicar(boasVindas.get(), R.id.btnStart)
        assertEquals("Escolha um perfil de mobilidade", ShadowToast.getTextOfLatestToast())
        // With no profile chosen, no service may have been started.
        assertNull(app.nextStartedService)

        clicar(boasVindas.get(), R.id.cardBike, R.id.btnStart)
        // The service is built from the intent the welcome screen started. Calling create alone
        // adds no window; startCommand does.
        val servico = Robolectric.buildService(OverlayService::class.java, app.nextStartedService).create()
        val janelas = Shadow.extract<ShadowWindowManagerImpl>(servico.get().getSystemService(WindowManager::class.java))
        fun overlays() = janelas.views.filterIsInstance<TextView>()
        servico.startCommand(0, 1)
        assertEquals("Bike", overlays().single().text)
        assertEquals(LayoutParams.TYPE_APPLICATION_OVERLAY, (overlays()[0].layoutParams as LayoutParams).type)

        // A second start with a new profile must change the text of the same single overlay.
        clicar(boasVindas.get(), R.id.cardPedestre, R.id.btnStart)
        servico.startCommand(0, 2)
        assertEquals("Pedestre", overlays().single().text)

        // Destroying the welcome screen is expected to stop the service, and destroying the
        // service then removes the overlay.
        boasVindas.destroy()
        assertNotNull(app.nextStoppedService)
        servico.destroy()
        assertTrue(overlays().isEmpty())
    }
}
