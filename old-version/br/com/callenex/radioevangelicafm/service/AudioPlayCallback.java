/*
 * Callback that hands over the URL of the audio the user picked.
 */
package br.com.callenex.radioevangelicafm.service;

public interface AudioPlayCallback {
    public void onPlayAudioSelected(String selectedAudioUrl);
}
