/*
 * Collects a name, city, state and message for the mural and posts them to the server. onCreate
 * binds the four fields and a hidden progress bar. Tapping the post menu item validates the
 * fields, builds a Mural in the recado field, shows the progress bar and calls postMural.
 * postMural sends the Mural through a Retrofit service built on the base_api endpoint. The
 * asynchronous callback then hides the progress bar and either confirms with a Snackbar or shows
 * an error dialog.
 */
package br.com.callenex.radioevangelicafm.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import br.com.callenex.radioevangelicafm.R;
import br.com.callenex.radioevangelicafm.dominio.Mural;
import br.com.callenex.radioevangelicafm.httpservice.RecadoHttpService;
import br.com.callenex.radioevangelicafm.util.AndroidUtils;
import br.com.callenex.radioevangelicafm.util.OrientacaoUtils;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RecadosForm extends Radioctivity {
    /**
     * Form inputs, found in onCreate; all four must be non-empty before a post is started.
     */
    private EditText cidade, estado, mensagem, nome;
    /**
     * Holds the message only between validation and the postMural call, and is set back to null
     * right after.
     */
    private Mural recado;
    private Context ctx;
    private RecadoHttpService servicoHttp;
    private RestAdapter restAdapter;
    private ProgressBar progressoHttpRequest;

    /**
     * Anchor view for the success Snackbar.
     */
    private View coordinatorLayoutView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recados_form);
        OrientacaoUtils.setOrientacaoVertical(this);
        ctx = getApplicationContext();
        setupToolbar();
        coordinatorLayoutView = findViewById(R.id.snackbarPosition);
        nome = (EditText) findViewById(R.id.mural_nome);
        cidade = (EditText) findViewById(R.id.mural_cidade);
        estado = (EditText) findViewById(R.id.mural_estado);
        mensagem = (EditText) findViewById(R.id.mural_mensagem);
        progressoHttpRequest = (ProgressBar) findViewById(R.id.requestLoading);
        // Starts hidden and becomes visible only while a post is in flight.
        progressoHttpRequest.setVisibility(ProgressBar.INVISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.menu_recados_form, menu);
        return true;
    }

    private void setupToolbar() {
        Toolbar toolbar;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Shows the up arrow, whose android.R.id.home click finishes the activity in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // The two checks are independent, and after either branch the call still falls through to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.postarMural) {
            boolean valido = true;

            InputMethodManager inputManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            // Hides the keyboard first, using the window token of the view that currently has
            // focus.
            inputManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);

            // A field counts as missing only when it is exactly empty, so text of only spaces
            // passes. Every field is checked rather than stopping at the first failure, so each
            // empty one shows its own error.
            if (nome.getText().toString().equals("")) {
                nome.setError(getString(R.string.mural_form_nome_error));
                valido = false;
            }
            if (cidade.getText().toString().equals("")) {
                cidade.setError(getString(R.string.mural_form_cidade_error));
                valido = false;
            }
            if (estado.getText().toString().equals("")) {
                estado.setError(getString(R.string.mural_form_estado_error));
                valido = false;
            }
            if (mensagem.getText().toString().equals("")) {
                mensagem.setError(getString(R.string.mural_form_mensagem_error));
                valido = false;
            }

            if (valido) {
                recado = new Mural();
                recado.setNome(nome.getText().toString());
                recado.setCidade(cidade.getText().toString());
                recado.setEstado(estado.getText().toString());
                recado.setMensagem(mensagem.getText().toString());
                // Shown before the request starts; both callback branches hide it again.
                progressoHttpRequest.setVisibility(ProgressBar.VISIBLE);
                this.postMural();
                // postMural has already handed this object to enviarContato, so clearing the field
                // only drops the activity's reference.
                recado = null;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    private void postMural() {

        // A new adapter and service are built on every post, with the base_api string resource as
        // endpoint.
        restAdapter = new RestAdapter.Builder().setEndpoint(getString(R.string.base_api)).build();
        servicoHttp = restAdapter.create(RecadoHttpService.class);

        // The call returns at once; the outcome arrives later through success or failure.
        servicoHttp.enviarContato(recado, new Callback<Mural>() {
            @Override
            public void success(Mural m, Response response) {
                Snackbar.make(coordinatorLayoutView, "Recado enviado, Obrigado por participar!", Snackbar.LENGTH_LONG).show();
                // Only the message is cleared, so name, city and state stay filled for a next
                // post.
                mensagem.setText("");
                progressoHttpRequest.setVisibility(ProgressBar.INVISIBLE);
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure the fields are left unchanged, and hiding the progress bar lets the
                // user post again.
                AndroidUtils.alertDialog(getApplicationContext(),R.string.servidor_error);
                progressoHttpRequest.setVisibility(ProgressBar.INVISIBLE);
            }
        });
    }
}
