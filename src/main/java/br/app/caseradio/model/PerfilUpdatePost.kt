/*
 * Mirrors Perfil's string fields, all nullable, with userecode in place of id and usercode.
 */
package br.app.caseradio.model

data class PerfilUpdatePost(
    val bairo:String?,
    val cidade:String?,
    val estado:String?,
    val pais:String?,
    val dia_niver:String?,
    val mes_niver:String?,
    val userecode:String?
)
