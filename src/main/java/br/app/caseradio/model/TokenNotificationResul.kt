package br.app.caseradio.model

/**
 * Answer of saveToken: the token and plataforma as stored by the server.
 */
data class TokenNotificationResul(
    val token: String?,
    val plataforma: String?
)
