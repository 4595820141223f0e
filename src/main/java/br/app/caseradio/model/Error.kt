/*
 * Holds status_code and status_message, which default to 0 and null when omitted.
 */
package br.app.caseradio.model

data class Error (
    val status_code: Int = 0,
    val status_message: String? = null,

    )
