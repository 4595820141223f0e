/*
 * Shows a vertical list of news fetched from the server and opens a reading screen for the tapped
 * item. onCreateView inflates the layout, shows the loading spinner, wires the tap handler and
 * layout manager, and hides the activity's shared floating button. onActivityCreated then starts
 * the request, so the views already exist when the callback fills them. On success the list is
 * kept in mListNews, which the tap handler reads by position, the adapter is set and the spinner
 * gives way to the list; on failure an error dialog is shown.
 */
package br.com.callenex.radioevangelicafm.fragmets;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import br.com.callenex.radioevangelicafm.R;
import br.com.callenex.radioevangelicafm.activity.LerNoticiaActivity;
import br.com.callenex.radioevangelicafm.adapter.NewsAdapter;
import br.com.callenex.radioevangelicafm.adapter.RecyclerItemClickListener;
import br.com.callenex.radioevangelicafm.adapter.SimpleDividerItemDecoration;
import br.com.callenex.radioevangelicafm.dominio.News;
import br.com.callenex.radioevangelicafm.httpservice.NewsHttpService;
import br.com.callenex.radioevangelicafm.util.AndroidUtils;

import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NewsFragment extends RadioFragment{



    private RecyclerView mRecyclerView;
    private ProgressBar progressoHttpRequest;
    private NewsAdapter mNewsAdapter;
    RestAdapter restAdapter;
    NewsHttpService servicoHttp;
    /**
     * Set only in the success callback; the tap handler indexes into it by adapter position, so it
     * must be the same list the adapter shows.
     */
    protected List<News> mListNews;

    private FloatingActionButton fab;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        httpRequest();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void httpRequest(){

        // A new adapter and service are built on every call; the endpoint comes from the base_api
        // string resource and the service path is appended to it.
        restAdapter = new RestAdapter.Builder().setEndpoint(getString(R.string.base_api)).build();
        servicoHttp = restAdapter.create( NewsHttpService.class);

        // Asynchronous call: Retrofit delivers success or failure later on the main thread, so the
        // callbacks can touch the views directly.
        servicoHttp.getNews(new Callback<List<News>>() {
            @Override
            public void success(List<News> list, Response response) {
                // A fragment that was left before the answer has no activity to show it in.
                if (getActivity() == null) return;
                mListNews = list;
                mNewsAdapter = new NewsAdapter(getActivity().getApplicationContext(), list);
                mRecyclerView.setAdapter(mNewsAdapter);
                mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration( getActivity() ) );
                // INVISIBLE keeps the spinner's space in the layout rather than removing it.
                progressoHttpRequest.setVisibility(View.INVISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void failure(RetrofitError error) {

                if (getActivity() == null) return;
                // The spinner stays visible after a failure; only the dialog reports it.
                AndroidUtils.alertDialog(getActivity(), R.string.servidor_error);

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v  = inflater.inflate(R.layout.fragment_news, container, false);

        progressoHttpRequest = (ProgressBar) v.findViewById( R.id.requestLoading );
        progressoHttpRequest.setVisibility( View.VISIBLE );

        mRecyclerView = (RecyclerView) v.findViewById( R.id.newsRecyclerViewList );

        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener( getActivity().getBaseContext(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // Tapping position 2 reads the third News in mListNews, and its id travels
                        // as the "id" extra to LerNoticiaActivity.
                        Log.i("DEBUG-AngenciaUny", "mListNews: "+mListNews.get(position).getId());
                        Intent it = new Intent( getActivity(), LerNoticiaActivity.class );
                        it.putExtra("id", mListNews.get(position).getId());
                        startActivity(it);
                    }
                } )
        );

        mRecyclerView.setItemAnimator( new DefaultItemAnimator() );

        LinearLayoutManager layoutManager = new LinearLayoutManager( getActivity() );

        layoutManager.setOrientation( LinearLayoutManager.VERTICAL );
        mRecyclerView.setHasFixedSize( true );
        mRecyclerView.setLayoutManager(layoutManager);


        // The floating button belongs to the hosting activity, not this layout, so it is looked up
        // there; the cast below requires its parent to be a CoordinatorLayout.
        fab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        fab.hide();

        CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams)fab.getLayoutParams();
        // Clearing the behavior removes whatever another screen, such as Recados, attached, so the
        // button stays as this screen left it.
        p.setBehavior( null );
        fab.setLayoutParams(p);

        // A retained instance keeps its fields, mListNews included, across configuration changes,
        // while onActivityCreated still runs again and repeats the request.
        setRetainInstance( true );

        return v;
    }

}
