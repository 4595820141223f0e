/*
 * Retrofit interface that fetches the news list from /news/ asynchronously; NewsFragment builds it
 * on the base_api endpoint.
 */
package br.com.callenex.radioevangelicafm.httpservice;

import br.com.callenex.radioevangelicafm.dominio.News;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;

public interface NewsHttpService {


    @GET("/news/")
    void getNews( Callback<List<News>> callback );

}
