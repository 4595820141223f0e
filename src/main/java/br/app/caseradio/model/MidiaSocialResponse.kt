/*
 * Wraps one MidiaSocial that may be null, so readers must check it before use.
 */
package br.app.caseradio.model

class MidiaSocialResponse(
    val midiasocial: MidiaSocial?
)
