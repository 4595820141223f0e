/*
 * In one Grade entry, dia is an Int and every other field is a non-null String.
 */
package br.app.caseradio.model

data class Grade (
    val uuid: String,
    val dia: Int,
    val inicio: String,
    val programa: String,
    val criado: String,
    val modificado: String
)
