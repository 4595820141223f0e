package br.app.caseradio

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/*
 * A device's audio output plays what is written at the track's sample rate. Robolectric's
 * AudioTrack counts each frame as played the moment it is written, so a player would run through a
 * stream in a moment: here the playback head moves at the sample rate, on Robolectric's clock,
 * while the track plays, and never passes what was written.
 */
@Implements(AudioTrack::class)
class HostAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var real: AudioTrack
    private var played = 0L
    private var lastAt = SystemClock.uptimeMillis()

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val now = SystemClock.uptimeMillis()
        if (real.playState == AudioTrack.PLAYSTATE_PLAYING) played += (now - lastAt) * real.sampleRate / 1000
        lastAt = now
        played = minOf(played, super.getPlaybackHeadPosition().toLong())
        return played.toInt()
    }
}
