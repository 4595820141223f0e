/*
 * Nullable url_img, user_nome, user_email and userecode values bundled as one data class.
 */
package br.app.caseradio.model

data class PerfilPost(
    val url_img:String?,
    val user_nome:String?,
    val user_email:String?,
    val userecode:String?
)
