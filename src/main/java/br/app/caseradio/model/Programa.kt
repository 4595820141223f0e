/*
 * Data class of seven required strings, where only inicio is nullable and may be absent.
 */
package br.app.caseradio.model

data class Programa(
    val uuid: String,
    val criado: String,
    val descricao: String,
    val locutor: String,
    val logo: String,
    val modificado: String,
    val nome: String,
    val inicio: String?
)
