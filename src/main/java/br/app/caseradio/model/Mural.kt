/*
 * One mural entry with author details and raw and formatted times; endereco_format and msg_text
 * default to a single space when left out of a constructor call.
 */
package br.app.caseradio.model

data class Mural(
    val uuid: String,
    val usuario_uuid: String,
    val usuario_nome: String,
    val usuario_email: String,
    val usuario_perfil: String,
    val endereco_format: String? = " ",
    val is_audio: Boolean,
    val msg_text: String? = " ",
    val criado: String,
    val criado_format: String,
    val modificado: String,
    val inicio: String?
)
