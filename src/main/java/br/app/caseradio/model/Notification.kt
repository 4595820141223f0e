/*
 * Holds a notification's uuid and its criado value, both non-null strings.
 */
package br.app.caseradio.model

data class Notification(
    val uuid: String,
    val criado: String,
)
