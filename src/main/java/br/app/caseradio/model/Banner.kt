/*
 * Immutable banner record in which every field is a non-null String.
 */
package br.app.caseradio.model

data class Banner(
    val uuid: String,
    val descricao: String,
    val url: String,
    val limite: String,
    val link: String,
    val criado: String
)
