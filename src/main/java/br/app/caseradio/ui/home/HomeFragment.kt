/*
 * Builds the home screen of the radio app: the current programa with its name, locutor and logo, a
 * list of upcoming programas, a play/stop button, a share button and a video button. onCreateView
 * inflates the binding, sets up the list, subscribes to LiveData and wires the click handlers.
 * Playback state comes from MainViewModel, which is shared with the activity, and programa,
 * station and stream data come from this fragment's own HomeViewModel. Observers fill the
 * emissora, site and videoStream fields, and the click handlers read them later. The binding
 * exists only between onCreateView and onDestroyView.
 */
package br.app.caseradio.ui.home

import android.content.Intent
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import br.app.appradio.common.GlideApp
import br.app.caseradio.R
import br.app.caseradio.databinding.FragmentHomeBinding
import br.app.caseradio.model.Programa
import br.app.caseradio.model.Result
import br.app.caseradio.ui.activity.MainViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment(){
    /**
     * Set in onCreateView and cleared in onDestroyView, so reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentHomeBinding? = null
    /**
     * Stays null until a stream result succeeds, and while it is null the video button does
     * nothing.
     */
    private var videoStream:String? = null
    private val binding: FragmentHomeBinding
        get() = _binding!!
    private val homeViewModel:HomeViewModel by viewModels()
    /**
     * Scoped to the host activity, so playback state and commands are shared beyond this fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Built on first use and kept for the fragment's lifetime, so it can outlive a view that is
     * destroyed and recreated.
     */
    private val adapterProximosPrograma:ProximosAdapter by lazy{
        ProximosAdapter(requireActivity())
    }
    /**
     * Stays empty until the emissora observer succeeds, and the share text uses whatever value is
     * current.
     */
    private var emissora = ""
    private var site = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // The list gets its adapter and divider before the observers are registered.
        configuraRecyclerView()
        subscribeUi()
        binding.btnOuvir.setOnClickListener {
            // The button's icon is not changed here; it follows the playbackState observer below.
            mainViewModel.playStop()
        }

        binding.btnShareApp.setOnClickListener{
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app,emissora,site))
                type = "text/plain"
            }
            startActivity(Intent.createChooser(shareIntent, null))
        }

        binding.btnVideoCamera.setOnClickListener {
           videoStream?.run {
               mainViewModel.stop()
               val intent = Intent(Intent.ACTION_VIEW)
               intent.setDataAndType(Uri.parse(this),"video/*")
               startActivity(intent)
           }

        }

        return root
    }

    private fun subscribeUi() {
        // Both icons are loaded once and reused on every state change.
        val iconeStop = ContextCompat.getDrawable(requireContext(), R.drawable.ic_round_stop_24)
        val iconePlay = ContextCompat.getDrawable(requireContext(), R.drawable.ic_round_play_arrow_24)
        mainViewModel.playbackState.observe(viewLifecycleOwner){
            when(it.state){
                // STATE_NONE and the else branch behave the same: the vumeter is hidden at once,
                // the spinner fades out and the button reappears showing play.
                PlaybackStateCompat.STATE_NONE -> {
                    binding.vumeter.stop(false)
                    binding.vumeter.animate().alpha(0.0f).setDuration(0)
                    binding.progressBarAudioBuffer.animate().alpha(0.0f).setDuration(150)
                    binding.btnOuvir.animate().alpha(1.0f).setDuration(150)
                    binding.btnOuvir.setIcon(iconePlay)
                }
                PlaybackStateCompat.STATE_PLAYING -> {
                    binding.progressBarAudioBuffer.animate().alpha(0.0f).setDuration(150)
                    binding.vumeter.animate().alpha(1.0f).setDuration(300)
                    binding.vumeter.resume(false)
                    binding.btnOuvir.animate().alpha(1.0f).setDuration(150)
                    binding.btnOuvir.setIcon(iconeStop)
                }
                // During buffering the button fades out and the spinner takes its place, and the
                // icon is left as it was.
                PlaybackStateCompat.STATE_BUFFERING -> {
                    binding.btnOuvir.animate().alpha(0.0f).setDuration(150)
                    binding.progressBarAudioBuffer.animate().alpha(1.0f).setDuration(150)
                    binding.vumeter.stop(false)
                    binding.vumeter.animate().alpha(0.0f).setDuration(0)
                }
                else -> {
                    binding.vumeter.stop(false)
                    binding.vumeter.animate().alpha(0.0f).setDuration(0)
                    binding.progressBarAudioBuffer.animate().alpha(0.0f).setDuration(150)
                    binding.btnOuvir.animate().alpha(1.0f).setDuration(150)
                    binding.btnOuvir.setIcon(iconePlay)
                }
            }
        }
        homeViewModel.programa.observe(viewLifecycleOwner){result->
            try {
                when(result.status){
                    // Both success statuses are handled alike; null data or a missing programa
                    // leaves the current views unchanged.
                    Result.Status.SUCCESS,Result.Status.SUCCESS_API-> result.data.run {
                        this?.programa?.let { programa->
                            configuraPrograma(programa) }
                    }
                    // Error and loading statuses are only logged, and the screen keeps its
                    // previous content.
                    Result.Status.ERROR->Log.d("Programa","ERROR")
                    Result.Status.LOADING->Log.d("Programa","LOADING")
                    else -> {}
                }
            }catch (e:Throwable){
                showError("Ops!! Não conseguimos carregas os dados.. tente novamente")
            }
        }
        homeViewModel.proximosProgramas.observe(viewLifecycleOwner){
            try {
                when(it.status){
                    Result.Status.SUCCESS,Result.Status.SUCCESS_API-> it.data.run {
                        // A successful result with a null list leaves the adapter's current items
                        // in place.
                        this?.lista?.let { lista-> adapterProximosPrograma.atualiza(lista)}
                    }
                    else -> {}
                }
            }catch (e:Throwable){
                showError("Ops!! Não conseguimos carregas os dados.. tente novamente")
            }
        }
        homeViewModel.emissora.observe(viewLifecycleOwner){
            try {
                when(it.status){
                    Result.Status.SUCCESS,Result.Status.SUCCESS_API-> it.data.run {
                        this?.emisora?.run {
                            emissora = nome
                            // The qualifier is needed because inside run a bare site refers to the
                            // receiver's own site, whereas nome at the line above has no field of
                            // the same name in the fragment.
                            this@HomeFragment.site = this.site
                        }
                    }
                    else -> {}
                }
            }catch (e:Throwable){
                showError("Ops!! Não conseguimos carregas os dados.. tente novamente")
            }
        }
        homeViewModel.stream.observe(viewLifecycleOwner){
            try {
                when(it.status){
                    Result.Status.SUCCESS,Result.Status.SUCCESS_API-> it.data.run {
                        // This runs on every success, so a success with no stream also sets
                        // videoStream back to null and turns the video button off.
                        videoStream = this?.stream?.video_stream
                    }
                    else -> {}
                }
            }catch (e:Throwable){
                showError("Ops!! Não conseguimos carregas os dados.. tente novamente")
            }
        }

    }

    private fun abreVisualizadorPrograma(programa: Programa) {
    }

    private fun configuraPrograma(programa: Programa) {
        binding.nomeDoPrograma.text = programa.nome
        binding.nomeDoLocutor.text = programa.locutor
        // Glide is tied to the fragment's lifecycle, and centerCrop fills the logo view.
        GlideApp.with(this).load(programa.logo).centerCrop().into(binding.logoPrograma)
    }

    private fun showError(msg:String){
    }

    private fun configuraRecyclerView() {
        // Reads the theme's listDivider drawable to use as the separator.
        val attrs = intArrayOf(android.R.attr.listDivider)
        val arrayTyped  = requireActivity().obtainStyledAttributes(attrs)
        val drawable = arrayTyped.getDrawable(0)
        val margemLeft = resources.getDimensionPixelSize(R.dimen.marge_left_recycleview)
        val margemBottomTop = resources.getDimensionPixelSize(R.dimen.marge_16_recycleview)
        // The insets are left, top, right and bottom. For example, with margemLeft of 72 and
        // margemBottomTop of 16, the line starts 72px in and has 16px at the top and right and
        // none at the bottom.
        val inset = InsetDrawable(drawable,margemLeft,margemBottomTop,margemBottomTop,0)
        // The drawable has already been read, so the typed array can be released.
        arrayTyped.recycle()
        DividerItemDecoration(requireContext(),DividerItemDecoration.VERTICAL).apply {
            setDrawable(inset)
            binding.recycleProgramas.addItemDecoration(this)
        }
        // The list does not take part in nested scrolling with its parent.
        binding.recycleProgramas.isNestedScrollingEnabled = false
        binding.recycleProgramas.adapter = adapterProximosPrograma
        adapterProximosPrograma.quandoItemClicado = {abreVisualizadorPrograma(it)}
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding avoids holding on to views
        // that have been destroyed.
        _binding = null
    }
}
