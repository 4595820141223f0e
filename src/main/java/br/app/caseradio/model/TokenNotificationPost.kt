/*
 * Request body pairing a notification token with its plataforma value.
 */
package br.app.caseradio.model

data class TokenNotificationPost(
    val token: String,
    val plataforma: String
)
