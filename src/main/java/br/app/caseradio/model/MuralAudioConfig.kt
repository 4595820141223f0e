/*
 * Pairs a uuid with tempo_audio, a single non-null integer value.
 */
package br.app.caseradio.model

data class MuralAudioConfig(
    val uuid: String,
    val tempo_audio: Int,
)
