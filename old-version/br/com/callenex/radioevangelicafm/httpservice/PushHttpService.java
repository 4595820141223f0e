/*
 * Retrofit interface that posts a Push body to /push; with no callback, the call blocks the
 * calling thread and returns the reply.
 */
package br.com.callenex.radioevangelicafm.httpservice;

import br.com.callenex.radioevangelicafm.dominio.Push;

import retrofit.http.Body;
import retrofit.http.POST;

public interface PushHttpService {

    @POST("/push")
    Push enviar(@Body Push msg);

}
