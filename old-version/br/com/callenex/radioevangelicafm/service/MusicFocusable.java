package br.com.callenex.radioevangelicafm.service;

public interface MusicFocusable {

    /**
     * Chamado quando o foco no mAudioFocus é ganho.
     */
    public void onGainedAudioFocus();

    /**
     * Chamado quando o mAudioFocus é perdido.
     */
    public void onLostAudioFocus(boolean canDuck);
}
