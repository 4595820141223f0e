/*
 * Contact form that posts name, email and message to the server. The options menu item hides the
 * keyboard, checks that all three fields are filled, shows the spinner and sends a Contato through
 * Retrofit; success shows a toast and clears only the message, failure shows an error dialog. The
 * activity's floating button is hidden and its CoordinatorLayout behavior removed while the form
 * is built.
 */
package br.com.callenex.radioevangelicafm.fragmets;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import br.com.callenex.radioevangelicafm.R;
import br.com.callenex.radioevangelicafm.dominio.Contato;
import br.com.callenex.radioevangelicafm.httpservice.ContatoHttpService;
import br.com.callenex.radioevangelicafm.util.AndroidUtils;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ContatoFragment extends RadioFragment {
    private AppCompatEditText nome, email, mensagem;
    private ProgressBar progressoHttpRequest;
    private RestAdapter restAdapter;
    private ContatoHttpService servicoHttp;
    private FloatingActionButton fab;
    private View coordinatorLayoutView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called, and the send item would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_contato, container, false);
        nome = (AppCompatEditText) v.findViewById(R.id.contato_nome);
        email = (AppCompatEditText) v.findViewById(R.id.contato_email);
        mensagem = (AppCompatEditText) v.findViewById(R.id.contato_mensagem);
        progressoHttpRequest = (ProgressBar) v.findViewById(R.id.requestLoading);
        // Kept hidden until a valid form is sent.
        progressoHttpRequest.setVisibility(View.INVISIBLE);
        coordinatorLayoutView = v.findViewById(R.id.coordinatorLayoutContato);
        // esconde o fab
        fab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        fab.hide();
        //Remove behavior do FAB
        CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
        // Removing the behavior stops the parent CoordinatorLayout from moving or showing the
        // button; nothing here restores it afterwards.
        p.setBehavior(null);
        fab.setLayoutParams(p);

        return v;
    }

    /**
     * A new adapter is built on every send; the callbacks run on the main thread, so the views are
     * changed directly.
     */
    private void enviarContato(Contato c){
        restAdapter = new RestAdapter.Builder()
                .setEndpoint(this.getString(R.string.base_api))
                .build();
        servicoHttp = restAdapter.create(ContatoHttpService.class);
        servicoHttp.enviarContato(c, new Callback<Contato>() {
            @Override
            public void success(Contato contato, Response response) {
                // A fragment that was left before the answer has no activity to show it in.
                if (getActivity() == null) return;
                Toast.makeText(ContatoFragment.this.getActivity(), "Contato enviado, Obrigado por participar!", Toast.LENGTH_LONG).show();
                // Only the message is cleared, so name and email stay filled for another message.
                mensagem.setText("");
                progressoHttpRequest.setVisibility(View.INVISIBLE);
            }

            @Override
            public void failure(RetrofitError error) {
                if (getActivity() == null) return;
                AndroidUtils.alertDialog(getActivity(), R.string.servidor_error);
                progressoHttpRequest.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_contato, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.postarContato:{
                // getCurrentFocus can return null when nothing has focus; the exception is
                // swallowed so validation still runs.
                try {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                            getActivity().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    //não faz nada
                }
                boolean ok = true;
                // Each field is checked on its own so every empty one gets its error in one pass.
                // Example: name and message empty set two errors, ok ends false and nothing is
                // sent. Text made only of spaces passes.
                if(nome.getText().toString().equals("")){
                    nome.setError(getString(R.string.contato_form_nome_error));
                    ok = false;
                }
                if(email.getText().toString().equals("")){
                    email.setError(getString(R.string.contato_form_email_error));
                    ok = false;
                }
                if(mensagem.getText().toString().equals("")){
                    mensagem.setError(getString(R.string.contato_form_mensagem_error));
                    ok = false;
                }
                // The spinner is shown here and hidden by either callback.
                if(ok){
                    progressoHttpRequest.setVisibility(View.VISIBLE);
                    enviarContato(new Contato(nome.getText().toString(), email.getText().toString(), mensagem.getText().toString()));
                }
            }
        }
        // Every item counts as handled, including ones outside this switch.
        return true;
    }
}
