/*
 * Carries only the message text, msg_text, which cannot be null.
 */
package br.app.caseradio.model

data class MuralPost(
    val msg_text: String
)
