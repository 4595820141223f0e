/*
 * Holds one stream's identifier with its separate audio and video stream strings.
 */
package br.app.caseradio.model

data class Stream(
    val uuid: String,
    val audio_stream: String,
    val video_stream: String
)
