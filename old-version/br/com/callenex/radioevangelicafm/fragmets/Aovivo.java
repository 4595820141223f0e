/*
 * Shows the live program fetched over HTTP, plays and stops the stream through a bound
 * StreamingServiceAAC, and keeps a SeekBar in step with the music stream volume. onCreate
 * registers the playing and stopped receivers and starts the request; on success the program texts
 * are filled and the stream URL is stored in static fields. onResume registers the status and
 * network receivers, starts and binds the service, and sets the buttons from the service's static
 * playing state; onPause undoes the registration and the binding. Play and stop act through the
 * service reference, which stays null until onServiceConnected runs, and broadcasts from the
 * service later switch the buttons and spinner. The host activity must implement
 * AoVerificarRadioPlayingListener, which is queried when the view is built to choose the first
 * visible button.
 */
package br.com.callenex.radioevangelicafm.fragmets;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import br.com.callenex.radioevangelicafm.App;
import br.com.callenex.radioevangelicafm.R;
import br.com.callenex.radioevangelicafm.dominio.AovivoPojo;
import br.com.callenex.radioevangelicafm.httpservice.AovivoHttpService;
import br.com.callenex.radioevangelicafm.service.StreamingServiceAAC;
import br.com.callenex.radioevangelicafm.util.AndroidUtils;

import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class Aovivo extends RadioFragment {
    private StreamingServiceAAC mStreamingService;
    private ProgressBar progressoRadio, progressoHttpRequest;
    private TextView aovivoProgNome, aovivoProgLocutorNome, aovivoProgRelease;
    private ImageView aovivoFoto;
    private FloatingActionButton fab;
    private SeekBar volumeApp;
    private RelativeLayout conteudoAovivo;
    RestAdapter restAdapter;
    AovivoHttpService servicoHttp;
    private Tracker mTracker;

    /**
     * Implemented by the host activity; its answer is read once in onCreateView to decide whether
     * play or stop shows first.
     */
    public interface AoVerificarRadioPlayingListener {
        public boolean AoVerificarRadioPplayingListener();
    }

    /**
     * Set in onAttach and cleared in onDetach, so it can be null when the view is built, and then
     * radioIsPlaying keeps its default.
     */
    private AoVerificarRadioPlayingListener mRadioPplayingListener;

    //Views
    private ImageButton mBtnTocar, mBtnParar;
    private AudioManager audioManager;
    /**
     * Public and static, so the last program's URL stays readable outside this fragment and across
     * instances; written only on a successful request.
     */
    public static String RADIO_URL;
    /**
     * Codes for mostrarBotao: STOP shows stop, PLAY shows play, NENHUM hides both.
     */
    private static int STOP = 0, PLAY = 1, NENHUM = -1;
    /**
     * Starts at 1 and becomes the music stream's maximum once iniciaComponentes has run.
     */
    int maxVolume = 1;
    /**
     * Filled from the activity listener before iniciaComponentes reads it for the first button
     * state.
     */
    private boolean radioIsPlaying = false;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    //-----MÉTODOS LIFECYCLE-----//
    //onDestroy
    //onCreate


    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate, so these two receivers stay active for the
        // whole fragment life, even while paused.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(radioTocandoReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(radioParadaReceiver);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both receivers are local broadcasts; the playing one checks an "estatus" extra, the
        // stopped one reacts to any intent.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(radioTocandoReceiver,
                new IntentFilter("playing-app-refm"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(radioParadaReceiver,
                new IntentFilter("stop-radio-app-refm"));

        //GOOGLE ANALYTICS
        // Obtain the shared Tracker instance.
        App application = (App) getActivity().getApplication();
        mTracker = application.getDefaultTracker();

        // One screen view hit is sent per fragment creation, not per resume.
        mTracker.setScreenName("Tela Inicial - Android");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        //Executa o HTTP request
        httpRequest();
    }


    /**
     * Called by the host, not by the framework. The system volume is moved first, then the bar;
     * since setProgress fires onProgressChanged, the bar's value becomes the final volume.
     * Example: max 15, bar at 7, volume up raises the stream to 8 and setProgress(8) sets it to 8
     * again.
     */
    public void myOnKeyDown(int keyCode, KeyEvent event) {
        // audioManager is null until iniciaComponentes has run, so keys before the view exists are
        // ignored.
        if (audioManager != null) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_VIBRATE);
                // At the maximum the bar stays put; setProgress past getMax would only be clamped.
                if (volumeApp.getProgress() < volumeApp.getMax()) {
                    volumeApp.setProgress(volumeApp.getProgress() + 1);
                }
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_VIBRATE);
                // Lowering to 0 here fires onProgressChanged, which pushes the bar back to 1.
                volumeApp.setProgress(volumeApp.getProgress() - 1);
            }
        }
    }

    //onCreateView
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_aovivo, container, false);

        // Reads the activity's playing state before the buttons are set up.
        if (mRadioPplayingListener != null) {
            radioIsPlaying = mRadioPplayingListener.AoVerificarRadioPplayingListener();
        }

        conteudoAovivo = (RelativeLayout) v.findViewById(R.id.conteudo_aovivo);
        mBtnTocar = (ImageButton) v.findViewById(R.id.btntocar);
        mBtnParar = (ImageButton) v.findViewById(R.id.btnparar);
        progressoRadio = (ProgressBar) v.findViewById(R.id.progressoRadio);
        progressoHttpRequest = (ProgressBar) v.findViewById(R.id.requestLoading);
        // Hidden once the HTTP request ends, with or without success.
        progressoHttpRequest.setVisibility(View.VISIBLE);
        aovivoFoto = (ImageView) v.findViewById(R.id.aovivo_foto);
        Glide.with(this)
                .load(R.drawable.aovivo_bg)
                .into(aovivoFoto);
        volumeApp = (SeekBar) v.findViewById(R.id.volume);
        aovivoProgNome = (TextView) v.findViewById(R.id.aovivo_prog_nome);
        aovivoProgLocutorNome = (TextView) v.findViewById(R.id.aovivo_prog_locutor_nome);
        aovivoProgRelease = (TextView) v.findViewById(R.id.aovivo_prog_release);
        // The button belongs to the activity layout, so it is looked up there and hidden while
        // this screen shows.
        fab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        fab.setVisibility(View.INVISIBLE);
        // Must follow the lookups above, since it uses the buttons, spinner and SeekBar.
        iniciaComponentes();

        return v;
    }

    /**
     * Sets the first button state, wires play and stop, and binds the SeekBar to the music stream
     * volume.
     */
    private void iniciaComponentes() {
        mBtnTocar.setVisibility(radioIsPlaying ? View.INVISIBLE : View.VISIBLE);
        mBtnParar.setVisibility(radioIsPlaying ? View.VISIBLE : View.INVISIBLE);
        // Play is hidden and the spinner shown before playRadio runs; playRadio restores play on
        // each branch that cannot start.
        mBtnTocar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBtnTocar.setVisibility(View.INVISIBLE);
                progressoRadio.setVisibility(View.VISIBLE);
                playRadio();
            }
        });

        // Stop swaps the buttons at once instead of waiting for the stopped broadcast.
        mBtnParar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBtnTocar.setVisibility(View.VISIBLE);
                mBtnParar.setVisibility(View.INVISIBLE);
                stopRadio();
            }
        });
        // Any exception here is only logged, which leaves the SeekBar without its listener and
        // audioManager possibly null.
        try {
            // Geri com AudioManager porque necessário control progressBar
            audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            // The bar's range is the stream's own 0..max range, so progress and volume index are
            // the same number.
            volumeApp.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            volumeApp.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            volumeApp.setKeyProgressIncrement(1);
            maxVolume = volumeApp.getMax();
            volumeApp.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Flag 0 changes the volume without showing the system volume UI.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                    // The bar never rests at zero. Dragging to 0 sets the volume to 0, then
                    // setProgress(1) re-enters this listener and sets the volume to 1.
                    if (progress < 1) {
                        seekBar.setProgress(1);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        } catch (Exception e) {
            Log.i("UNY_DEBUG_RadioFragment", e.toString());
        }
    }

    /**
     * A new adapter is built on every call from the base_api string; Retrofit's Android callbacks
     * run on the main thread, so the views can be changed directly.
     */
    private void httpRequest() {
        restAdapter = new RestAdapter.Builder()
                .setEndpoint(this.getString(R.string.base_api))
                .build();
        servicoHttp = restAdapter.create(AovivoHttpService.class);
        servicoHttp.getProgramaAtual(new Callback<List<AovivoPojo>>() {
            @Override
            public void success(List<AovivoPojo> lista, Response response) {
                // The content is revealed only here, so after a failure it stays hidden.
                conteudoAovivo.setVisibility(View.VISIBLE);
                progressoHttpRequest.setVisibility(View.INVISIBLE);
                // Only the first entry is read; the list must hold at least one item.
                aovivoProgNome.setText(lista.get(0).getNome());
                aovivoProgLocutorNome.setText(lista.get(0).getApresentador());
                aovivoProgRelease.setText(lista.get(0).getRelease_programa());
                // The same URL goes into this fragment's static and the service's static field,
                // which is where the service takes it from.
                RADIO_URL = lista.get(0).getAudioAndroid();
                StreamingServiceAAC.URL_STREMAING = lista.get(0).getAudioAndroid();
            }

            @Override
            public void failure(RetrofitError error) {
                // The spinner stops and the server error is shown; the content stays hidden.
                Log.i("MainActivity failure", error.getMessage());
                progressoHttpRequest.setVisibility(View.INVISIBLE);
                // The activity check keeps the dialog from being shown after the fragment has been
                // detached.
                if (getActivity() != null) AndroidUtils.alertDialog(getActivity(), R.string.servidor_error);
            }
        });
    }

    public void doSomething() {

    }

    /**
     * A host that does not implement the listener makes this throw, so the fragment cannot be
     * attached to it.
     */
    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        try {
            mRadioPplayingListener = (AoVerificarRadioPlayingListener) ctx;
        } catch (ClassCastException ex) {
            throw new ClassCastException(ctx.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a later onCreateView does not call back into a detached activity.
        mRadioPplayingListener = null;
    }

    /**
     * Play Radio
     */
    private void playRadio() {
        //Verifica se a rede está disponível
        boolean redeOk = AndroidUtils.isNetworkAvailable(getActivity().getApplicationContext());
        // The click handler has already hidden play and shown the spinner. The branches that
        // cannot play restore them, so the user can try again.
        if (redeOk) {
            // Set only after onServiceConnected. A click before binding completes is logged.
            if (mStreamingService != null) {
                // set Progress here
                showProgresoStream(true);
                // start only asks the service to play; the buttons change when its playing
                // broadcast arrives.
                mStreamingService.start();
                // Play stays disabled until showAndHideButtons or mostrarBotao(PLAY) re-enables
                // it, which blocks double starts.
                mBtnTocar.setEnabled(false);

            } else {
                Log.i("UNY_DEBUG_RadioFragment", "disconectado do serviceo!");
                showProgresoStream(false);
                // Brings play back so the user can retry once binding has completed.
                mostrarBotao(PLAY);
            }
        } else {
            AndroidUtils.alertDialog(getActivity(), R.string.erro_conexao_indisponivel);
            showProgresoStream(false);
            // Same restore as above, after telling the user there is no connection.
            mostrarBotao(PLAY);
        }
    }

    /**
     * Stop Radio
     */

    private void stopRadio() {
        if (mStreamingService != null) {
            // The button swap was already done by the click handler; the stopped broadcast repeats
            // it.
            mStreamingService.stop();
        } else {
            Log.i("UNY_DEBUG_RadioFragment", "disconectado do serviceo!");
        }
    }

    //BROADCAST Receivers
    private BroadcastReceiver radioTocandoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the value "refm-playing" changes the UI; any other value is just ignored.
            String estatus = intent.getStringExtra("estatus");
            if (estatus.equals("refm-playing")) {
                Log.d("receiver", "estatus: "+ estatus);
                // Play was already hidden by the click, so showing stop and dropping the spinner
                // completes the switch.
                mBtnParar.setVisibility(View.VISIBLE);
                progressoRadio.setVisibility(View.INVISIBLE);
            }
        }
    };

    private BroadcastReceiver radioParadaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any intent on this action resets to play, whatever its extras.
            mBtnParar.setVisibility(View.INVISIBLE);
            mBtnTocar.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Handles "radioEstatus" messages. isPlaying wins; otherwise motivo 3 keeps the spinner with
     * no buttons, and any other motivo shows play. Example: isPlaying false with no motivo extra
     * gives the default 1, so play is shown and the spinner hidden.
     */
    private BroadcastReceiver statusRadioMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Boolean isPlaying = intent.getBooleanExtra("isPlaying", false);
            String msg = intent.getStringExtra("msg");
            int motivo = intent.getIntExtra("motivo", 1);
            Log.d("UNY_DEBUG_RadioFragment", "isPlaying: " + isPlaying.toString());
            Log.d("UNY_DEBUG_RadioFragment", "msg: " + msg);
            Log.d("UNY_DEBUG_RadioFragment", "motivo: " + motivo);


            if (isPlaying) {
                showProgresoStream(false);
                mostrarBotao(STOP);
            } else if (motivo == 3) {
                showProgresoStream(true);
                mostrarBotao(NENHUM);
            } else {
                showProgresoStream(false);
                mostrarBotao(PLAY);
            }
        }
    };

    /**
     * Only logs connectivity changes; it does not touch the player or the UI.
     */
    private BroadcastReceiver NetworkStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("UNY_DEBUG_RadioFragment", "Network connectivity change");
            // Intents without extras are skipped before the network is queried.
            if (intent.getExtras() != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
                if (ni != null && ni.isConnectedOrConnecting()) {
                    Log.d("UNY_DEBUG_RadioFragment", "isConnectedOrConnecting");
                } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
                    Log.d("UNY_DEBUG_RadioFragment", "NO_CONNECTIVITY");
                }
            }
        }
    };

    /**
     * Registra ou remove os receivers de estado da rádio e da rede
     *
     * @param register (use true to register and false to unregister)
     */
    private void registerReceiver(boolean register) {

        // true is used in onResume and false in onPause, so each receiver is registered once per
        // resumed period; the status one is local, the network one uses the application context
        // for system broadcasts.
        if (register) {
            LocalBroadcastManager.
                    getInstance(getActivity().getApplicationContext()).
                    registerReceiver(statusRadioMessageReceiver,
                            new IntentFilter("radioEstatus")
                    );
            getActivity().getApplicationContext().registerReceiver(NetworkStateReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else {
            LocalBroadcastManager.
                    getInstance(getActivity().getApplicationContext()).
                    unregisterReceiver(statusRadioMessageReceiver);
            getActivity().getApplicationContext().unregisterReceiver(NetworkStateReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver(true);
        //Inicia o serviço e conecta a activity ao service
        Intent it = new Intent(getActivity(), StreamingServiceAAC.class);
        // Starting the service first keeps it alive after unbind; the bind below uses flag 0,
        // which does not create the service by itself.
        getActivity().startService(it);
        //O serviço será iniciado mas o mediaPlayer não está pronto
        getActivity().bindService(it, conexao, 0);
        // Binding is asynchronous, so the buttons are set from the service's static state instead
        // of the bound instance.
        boolean isPlaying = StreamingServiceAAC.MPIsPlaying();
        showAndHideButtons(isPlaying);
    }

    @Override
    public void onPause() {
        super.onPause();
        registerReceiver(false);
        // Pairs with the bind in onResume; mStreamingService keeps its last value after this.
        getActivity().unbindService(conexao);
    }

    /**
     * Uses GONE where mostrarBotao uses INVISIBLE; it also re-enables play, undoing the disable
     * done in playRadio.
     */
    private void showAndHideButtons(boolean isPlaing) {
        mBtnParar.setVisibility(isPlaing ? View.VISIBLE : View.GONE);
        mBtnTocar.setVisibility(isPlaing ? View.GONE : View.VISIBLE);
        if (!isPlaing) mBtnTocar.setEnabled(true);
    }

    /**
     * Fills mStreamingService once the bind completes; until then play and stop only log.
     */
    private ServiceConnection conexao = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //Faz o cast do IBinder e pega a instancia da classe
            StreamingServiceAAC.MeuBinderLocal myLocalBinder = (StreamingServiceAAC.MeuBinderLocal) service;
            // The cast relies on the service returning its MeuBinderLocal, which holds in the same
            // process.
            mStreamingService = myLocalBinder.getService();
            Log.i("UNY_DEBUG_RadioFragment", "Serviço Conectado");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("UNY_DEBUG_RadioFragment", "disconectado do serviceo!");
        }
    };

    /**
     * Mostra e/ou esconde o botão de play ou pause
     */
    private void mostrarBotao(int showBtn) {
        // Any value other than the three codes changes nothing.
        if (showBtn == NENHUM) {
            mBtnParar.setVisibility(View.INVISIBLE);
            mBtnTocar.setVisibility(View.INVISIBLE);
        } else if (showBtn == PLAY) {
            mBtnTocar.setVisibility(View.VISIBLE);
            mBtnTocar.setEnabled(true);
            mBtnParar.setVisibility(View.INVISIBLE);
        } else if (showBtn == STOP) {
            mBtnParar.setVisibility(View.VISIBLE);
            mBtnTocar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Mostra e/ou esconde o progress circular enquanto o streaming é carregado
     */
    private void showProgresoStream(boolean show) {
        // GONE, not INVISIBLE, so the spinner takes no space while hidden.
        progressoRadio.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
