/*
 * Retrofit interface that asynchronously fetches the program currently on air, as a list, from
 * /programa-atual.
 */
package br.com.callenex.radioevangelicafm.httpservice;

import br.com.callenex.radioevangelicafm.dominio.AovivoPojo;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;

public interface AovivoHttpService {
    @GET("/programa-atual")
    void getProgramaAtual(Callback<List<AovivoPojo>> callback);
}
