/*
 * Shows an emisora's details and a row of social-media buttons. onCreateView inflates the binding,
 * wires a MidiaSocialAdapter, and starts observing two LiveData streams from SobreViewModel,
 * emissora and msocial. A successful emissora result fills the image, name, contact and about
 * text. A successful msocial result is turned into MidiaSocia items and passed to the adapter. A
 * tap on an item returns through quandoItemClicado to abreMidia, which uses the app key to build a
 * URL and Intent for that network. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package br.app.caseradio.ui.sobre

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import br.app.caseradio.R
import br.app.caseradio.databinding.SobreFragmentBinding
import br.app.caseradio.model.MidiaSocial
import br.app.caseradio.model.Result
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SobreFragment : Hilt_SobreFragment() {

    private val sobreViewModel: SobreViewModel by viewModels()
    private var _binding: SobreFragmentBinding? = null
    /**
     * Throws if used before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * Lazy, so it is built on first use in configuraRecyclerView, while the fragment is attached
     * and requireActivity can succeed.
     */
    private val adapter: MidiaSocialAdapter by lazy {
        MidiaSocialAdapter(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = SobreFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        configuraRecyclerView()
        subscribeUi()

        return root
    }


    private fun configuraRecyclerView() {
        // Scrolling is left to the enclosing container rather than the list.
        binding.recycleMedias.isNestedScrollingEnabled = false
        binding.recycleMedias.adapter = adapter
        // A bound reference, so a tap on any item ends up in abreMidia.
        adapter.quandoItemClicado = this::abreMidia

    }

    private fun subscribeUi() {
        // Observers are tied to viewLifecycleOwner, so they are removed with this view and added
        // again on the next onCreateView.
        sobreViewModel.emissora.observe(viewLifecycleOwner) { result ->
            try {
                // ERROR and LOADING only log, and the screen keeps whatever it already shows.
                when (result.status) {
                    Result.Status.SUCCESS-> {
                        // A missing data or emisora ends this update silently and keeps the
                        // earlier values.
                        val data = result.data ?: return@observe
                        val emisora = data.emisora ?: return@observe

                        // The image loads asynchronously into binding.fachada, cropped to fill it,
                        // and Glide picks the disk caching for each source.
                        Glide.with(requireActivity())
                            .load(emisora.fachada)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(binding.fachada)

                        binding.emissoraNome.text = emisora.nome
                        // The nine values fill the sobre_contato format in this order, so the
                        // placeholders in that string resource must follow the same order.
                        binding.emissoraContato.text = getString(R.string.sobre_contato,
                            emisora.logradouro,
                            emisora.numero,
                            emisora.bairro,
                            emisora.cidade,
                            emisora.estado,
                            emisora.cep,
                            emisora.site,
                            emisora.email,
                            emisora.telefone
                        )
                        // Looked up through the fragment's view instead of the binding. If the
                        // view or the id is missing, the text is simply not set.
                        view?.findViewById<AppCompatTextView>(R.id.emissora_sobre)?.text = emisora.quem_somos
                    }
                    // Same rendering as SUCCESS. A change to one branch must be copied to the
                    // other so both sources look alike.
                    Result.Status.SUCCESS_API->{
                        val data = result.data ?: return@observe
                        val emisora = data.emisora ?: return@observe

                        Glide.with(requireActivity())
                            .load(emisora.fachada)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(binding.fachada)

                        binding.emissoraNome.text = emisora.nome
                        binding.emissoraContato.text = getString(R.string.sobre_contato,
                            emisora.logradouro,
                            emisora.numero,
                            emisora.bairro,
                            emisora.cidade,
                            emisora.estado,
                            emisora.cep,
                            emisora.site,
                            emisora.email,
                            emisora.telefone
                        )
                        view?.findViewById<AppCompatTextView>(R.id.emissora_sobre)?.text = emisora.quem_somos
                    }
                    Result.Status.ERROR -> Log.d("Sobre", "ERROR")
                    Result.Status.LOADING -> Log.d("Sobre", "LOADING")
                }
            }catch (t:Throwable){
                // Any throwable from rendering ends here instead of crashing the
                // observer.
                showError("Ops!! Não conseguimos carregas os dados.. tente novamente")
            }
        }
        // Each successful social result rebuilds the whole button list.
        sobreViewModel.msocial.observe(viewLifecycleOwner) { result ->
            try {
                when (result.status) {
                    Result.Status.SUCCESS-> {
                        val data = result.data ?: return@observe
                        val midiasocial = data.midiasocial ?: return@observe
                        val lista = configura_lista_social(midiasocial)
                        adapter.atualiza(lista)
                    }
                    Result.Status.SUCCESS_API-> {
                        val data = result.data ?: return@observe
                        val midiasocial = data.midiasocial ?: return@observe
                        val lista= configura_lista_social(midiasocial)
                        adapter.atualiza(lista)
                    }
                    Result.Status.ERROR -> Log.d("Sobre", "ERROR")
                    Result.Status.LOADING -> Log.d("Sobre", "LOADING")
                }
            }catch (t:Throwable){
                showError("Ops!! Não conseguimos carregas os dados.. tente novamente")
            }
        }
    }

    /**
     * Builds items in a fixed order (whats_app, telegram, instagram, youtube, twitter, face_book)
     * and skips empty strings. For example, if only instagram and youtube are set, you get two
     * buttons with instagram first. The third value is the key abreMidia matches, so "whastapp"
     * must be spelled the same in both places.
     */
    private fun configura_lista_social(midiasocial: MidiaSocial): List<MidiaSocia> {
        val lista= mutableListOf<MidiaSocia>()
        if(midiasocial.whats_app.isNotEmpty()) lista.add(MidiaSocia(midiasocial.whats_app,R.drawable.ic_media_whastapp,"whastapp"))
        if(midiasocial.telegram.isNotEmpty()) lista.add(MidiaSocia(midiasocial.telegram,R.drawable.ic_media_telegram,"telegram"))
        if(midiasocial.instagram.isNotEmpty()) lista.add(MidiaSocia(midiasocial.instagram,R.drawable.ic_media_instagram,"instagram"))
        if(midiasocial.youtube.isNotEmpty()) lista.add(MidiaSocia(midiasocial.youtube,R.drawable.ic_media_youtube,"youtube"))
        if(midiasocial.twitter.isNotEmpty()) lista.add(MidiaSocia(midiasocial.twitter,R.drawable.ic_media_twitter,"twitter"))
        if(midiasocial.face_book.isNotEmpty()) lista.add(MidiaSocia(midiasocial.face_book,R.drawable.ic_media_facebook,"facebook"))

        return lista
    }

    /**
     * Runs the branch whose key equals midia.app. At most one matches, and an unknown key does
     * nothing.
     */
    private fun abreMidia(midia: MidiaSocia) {
        var url : String=""
        val manager = context?.packageManager
        if(midia.app =="whastapp"){
            url = "https://api.whatsapp.com/send?phone="+midia.url
            // With no context there is no package manager, and the tap is ignored.
            if (manager != null ) {
                // getPackageInfo throws when WhatsApp is not installed
                try {
                    // Only checks that the app is present; the intent below is not limited to that
                    // package.
                    manager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(url)
                    context?.startActivity(i)
                } catch (e: PackageManager.NameNotFoundException) {
                    Toast.makeText(context, "Whatsapp app not installed in your phone", Toast.LENGTH_LONG).show()
                    e.printStackTrace()
                }

            }

        }
        if(midia.app=="instagram"){
            val uri = Uri.parse("https://www.instagram.com/_u/${midia.url}")
            val likeIng = Intent(Intent.ACTION_VIEW, uri)
            likeIng.setPackage("com.instagram.android")
            try {
                startActivity(likeIng)
            } catch (e: ActivityNotFoundException) {
                // Without the app, the restricted intent finds no handler, so the plain web
                // address is opened with no package set.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://instagram.com/" + midia.url)
                    )
                )
            }
        }
        // midia.url is used unchanged as the full address. WhatsApp, Instagram and Telegram
        // instead build it from a name or number.
        if(midia.app=="facebook"){
            try {
                startActivity( Intent(Intent.ACTION_VIEW, Uri.parse(midia.url)))
            } catch ( e : ActivityNotFoundException ) {
                Toast.makeText(context, "Facebook app not installed in your phone", Toast.LENGTH_LONG).show()
                e.printStackTrace()
            }
        }
        if(midia.app=="twitter"){
            try {
                // Same as facebook: the stored url is opened as given, and the toast shows when no
                // activity can handle it.
                startActivity( Intent(Intent.ACTION_VIEW, Uri.parse(midia.url)))
            } catch ( e : ActivityNotFoundException ) {
                Toast.makeText(context, "Twitter app not installed in your phone", Toast.LENGTH_LONG).show()
                e.printStackTrace()
            }
        }
        if(midia.app=="youtube"){
            try {
                // Same pattern as facebook and twitter, with its own toast text.
                startActivity( Intent(Intent.ACTION_VIEW, Uri.parse(midia.url)))
            } catch ( e : ActivityNotFoundException ) {
                Toast.makeText(context, "Youtube app not installed in your phone", Toast.LENGTH_LONG).show()
                e.printStackTrace()
            }
        }
        if(midia.app=="telegram"){
            try {
                // Limited to the Telegram app. If it is not installed, the toast below is shown
                // instead of opening the t.me link elsewhere.
                val intent = Intent( Intent.ACTION_VIEW, Uri.parse("https://t.me/${midia.url}"))
                intent.setPackage("org.telegram.messenger")
                startActivity(intent)
            } catch ( e : ActivityNotFoundException ) {
                Toast.makeText(context, "Telegram app not installed in your phone", Toast.LENGTH_LONG).show()
                e.printStackTrace()
            }
        }

    }

    private fun showError(msg:String){}

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, since the fragment can outlive its view. binding then throws
        // until the next onCreateView.
        _binding = null
    }
}
