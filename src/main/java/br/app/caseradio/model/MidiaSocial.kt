/*
 * A uuid plus six non-null strings, one per social network, in one record.
 */
package br.app.caseradio.model

data class MidiaSocial(
    val uuid: String,
    val face_book: String,
    val twitter: String,
    val instagram: String,
    val youtube: String,
    val whats_app: String,
    val telegram: String,
)
