/*
 * Bundles the programas, programacao, banners and single records into one response, and any part
 * may be null.
 */
package br.app.caseradio.model

class CargaResponse (
    val programas: List<Programa>?,
    val programacao: List<Grade>?,
    val banners: List<Banner>?,
    val stream: Stream?,
    val midia_social: MidiaSocial?,
    val emissora: Emissora?,
    val mural_audio_config: MuralAudioConfig?
)
