/*
 * Non-null counterpart of PerfilUpdatePost's seven fields, as a plain class without data-class
 * equality.
 */
package br.app.caseradio.model

class ProfileUpdateResponse(
    val bairo: String,
    val cidade: String,
    val estado: String,
    val pais: String,
    val dia_niver: String,
    val mes_niver: String,
    val userecode: String
)
