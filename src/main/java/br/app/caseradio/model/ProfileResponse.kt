/*
 * Plain class of four non-null strings, without data-class equality or copy.
 */
package br.app.caseradio.model

class ProfileResponse(
    val uuid: String,
    val user_nome: String,
    val user_email: String,
    val userecode: String
)
