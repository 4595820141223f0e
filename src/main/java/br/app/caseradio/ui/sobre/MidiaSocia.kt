/*
 * One social link: its url, the drawable resource id for its icon, and the app key.
 */
package br.app.caseradio.ui.sobre

data class MidiaSocia(
    val url: String,
    val icon: Int,
    val app: String
)
