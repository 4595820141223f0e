/*
 * Plain data holder for one live program, with nine public String fields reachable directly or
 * through matching getters and setters. There is no constructor that sets them, so each field is
 * null until assigned. Nothing here parses or checks the values.
 */
package br.com.callenex.radioevangelicafm.dominio;

public class AovivoPojo {
    public String nome;
    public String apresentador;
    public String foto;
    public String release_programa;
    /**
     * Start and end times stay raw strings; no comparison or format check happens in this class.
     */
    public String hora_ini;
    public String hora_fim;
    /**
     * live is text, not a boolean, so callers decide which values count as on or off.
     */
    public String live;
    public String audio;
    /**
     * audio and audioAndroid are stored separately, and neither getter falls back to the other.
     */
    public String audioAndroid;


    public String getAudioAndroid() {
        return audioAndroid;
    }

    public void setAudioAndroid(String audioAndroid) {
        this.audioAndroid = audioAndroid;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getLive() {
        return live;
    }

    public void setLive(String live) {
        this.live = live;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getRelease_programa() {
        return release_programa;
    }

    public void setRelease_programa(String release_programa) {
        this.release_programa = release_programa;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getApresentador() {
        return apresentador;
    }

    public void setApresentador(String apresentador) {
        this.apresentador = apresentador;
    }

    public String getHora_ini() {
        return hora_ini;
    }

    public void setHora_ini(String hora_ini) {
        this.hora_ini = hora_ini;
    }

    public String getHora_fim() {
        return hora_fim;
    }

    public void setHora_fim(String hora_fim) {
        this.hora_fim = hora_fim;
    }
}
