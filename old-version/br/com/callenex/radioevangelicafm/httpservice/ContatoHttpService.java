/*
 * Retrofit interface that posts a Contato as the JSON request body to /contato/ and passes the
 * server's reply, read as a Contato, to the callback.
 */
package br.com.callenex.radioevangelicafm.httpservice;

import br.com.callenex.radioevangelicafm.dominio.Contato;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public interface ContatoHttpService {


    @POST("/contato/")
    void enviarContato( @Body Contato contato, Callback<Contato> callback);

}
