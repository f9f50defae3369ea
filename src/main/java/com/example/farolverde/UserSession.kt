/*
 * A process-wide holder for the user's name and chosen profile, both empty until set.
 */
package com.example.farolverde

object UserSession {
    
    var nome: String = ""
    var perfil: String = ""
}
