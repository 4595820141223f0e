/*
 * Wraps a list of Mural objects in a Serializable holder, with KEY as a fixed string constant for
 * it.
 */
package br.com.callenex.radioevangelicafm.dominio;

import java.io.Serializable;
import java.util.List;

public class MuralLista implements Serializable{

    private static final long serialVersionUID = -2251881666082662021L;
    public static final String KEY = "MuralLista";
    public List<Mural> listaMural;

    public MuralLista(List<Mural> MuralLista) {
        // Keeps the caller's list itself, not a copy.
        this.listaMural = MuralLista;
    }
}
