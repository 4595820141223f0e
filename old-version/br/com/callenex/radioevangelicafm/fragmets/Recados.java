/*
 * Shows the message wall loaded from the server and lets the user open a form to post a new
 * message through the activity's floating button. The request starts in onCreate, before
 * onCreateView. Its callback then uses the progress bar, list and button fields that onCreateView
 * sets, so it relies on the response arriving after the view is built. onCreateView also attaches
 * a scroll-aware behavior to the shared button and keeps the button hidden until the wall has
 * loaded.
 */
package br.com.callenex.radioevangelicafm.fragmets;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import br.com.callenex.radioevangelicafm.R;
import br.com.callenex.radioevangelicafm.activity.RecadosForm;
import br.com.callenex.radioevangelicafm.adapter.MuralAdapter;
import br.com.callenex.radioevangelicafm.dominio.Mural;
import br.com.callenex.radioevangelicafm.dominio.ScrollAwareFABBehavior;
import br.com.callenex.radioevangelicafm.httpservice.RecadoHttpService;
import br.com.callenex.radioevangelicafm.util.AndroidUtils;

import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class Recados extends RadioFragment{


    private FloatingActionButton fab;

    private RecyclerView mRecyclerView;
    private ProgressBar progressoHttpRequest;
    private MuralAdapter mMuralAdapter;
    RecadoHttpService servicoHttp;
    RestAdapter restAdapter;

    private boolean mIsRuning = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        httpRequest();
    }

    private void httpRequest(){

        // The endpoint comes from the base_api resource, and getMural appends its /mural path.
        restAdapter = new RestAdapter.Builder().setEndpoint(getString(R.string.base_api)).build();
        servicoHttp = restAdapter.create( RecadoHttpService.class);

        servicoHttp.getMural(new Callback<List<Mural>>() {
            @Override
            public void success(List<Mural> list, Response response) {
                // A fragment that was left before the answer has no activity to show it in.
                if (getActivity() == null) return;

                progressoHttpRequest.setVisibility(View.INVISIBLE);
                mMuralAdapter = new MuralAdapter(getActivity().getApplicationContext(), list);
                mRecyclerView.setAdapter(mMuralAdapter);

                // The button appears only after a successful load; a failed load leaves it hidden.
                fab.show();
            }

            @Override
            public void failure(RetrofitError error) {
                // After a failure the spinner and button stay as onCreateView left them: the
                // spinner visible and the button hidden.
                if (getActivity() == null) return;
                AndroidUtils.alertDialog( getActivity(), R.string.servidor_error);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v  = inflater.inflate(R.layout.fragment_recados, container, false);

        progressoHttpRequest = (ProgressBar) v.findViewById( R.id.requestLoading );
        progressoHttpRequest.setVisibility( View.VISIBLE );

        // This button is shared with NewsFragment, which clears its behavior; this screen sets its
        // own each time its view is created.
        fab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        fab.hide();

        CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams)fab.getLayoutParams();
        // ScrollAwareFABBehavior takes over the button's reactions inside the CoordinatorLayout;
        // the cast above requires the button's parent to be one.
        p.setBehavior( new ScrollAwareFABBehavior( getActivity(), null ) );
        fab.setLayoutParams(p);

        fab.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the posting form as a separate activity; the wall is not reloaded on
                // return, since the request runs only in onCreate.
                Intent it = new Intent( getActivity(), RecadosForm.class );
                startActivity(it);
            }
        });

        mRecyclerView = (RecyclerView) v.findViewById( R.id.RCMural );
        mRecyclerView.setItemAnimator( new DefaultItemAnimator() );

        LinearLayoutManager layoutManager = new LinearLayoutManager( getActivity() );

        layoutManager.setOrientation( LinearLayoutManager.VERTICAL );
        // A fixed size tells the RecyclerView that adapter changes never alter its own dimensions.
        mRecyclerView.setHasFixedSize( true );
        mRecyclerView.setLayoutManager(layoutManager);

        return v;
    }

}
