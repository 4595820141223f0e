/*
 * Retrofit interface for the message wall: it posts one Mural body to /mural-post-json/ and
 * fetches every entry from /mural, each asynchronously through a callback.
 */
package br.com.callenex.radioevangelicafm.httpservice;

import br.com.callenex.radioevangelicafm.dominio.Mural;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;

public interface RecadoHttpService {

    @POST("/mural-post-json/")
    void enviarContato( @Body Mural mural, Callback<Mural> callback);

    @GET("/mural")
    void getMural( Callback<List<Mural>> callback );

}
