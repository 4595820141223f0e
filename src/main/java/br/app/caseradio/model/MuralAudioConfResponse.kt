/*
 * Wraps one MuralAudioConfig that may be null, so readers must check it first.
 */
package br.app.caseradio.model

class MuralAudioConfResponse(
    val muralAudioConfig: MuralAudioConfig?
)
