/*
 * Runs the mural screen: a swipe-to-refresh list of messages plus a composer that switches between
 * a text send button and an audio recorder. User actions go to MuralViewModel to send text, start
 * and stop recording, and refresh. The fragment observes the view model's LiveData for send
 * results, message lists and audio settings, and updates the list, spinner and toasts by
 * Result.Status. Which composer control shows depends on the typed text and on whether both
 * record-audio and storage permissions are granted. Permission results come back through
 * EasyPermissions into the same visibility logic, and all view access goes through binding, which
 * is valid only between onCreateView and onDestroyView.
 */
package br.app.caseradio.ui.mural

import android.Manifest
import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.app.caseradio.R
import br.app.caseradio.databinding.MuralFragmentBinding
import br.app.caseradio.model.MuralListResponse
import br.app.caseradio.model.Result
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.ralmevio.recorderview.AudioRecordView
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects

@AndroidEntryPoint(Fragment::class)
class MuralFragment : Hilt_MuralFragment(), AudioRecordView.Callback, EasyPermissions.PermissionCallbacks{
    companion object {
        /**
         * Each permission request has its own code, but the callbacks below don't branch on them;
         * they re-check both permissions instead.
         */
        const val PERMISSION_RECORD_AUDIO_REQUEST_CODE = 1
        const val PERMISSION_STORAGE_REQUEST_CODE = 2
    }


    private var _binding: MuralFragmentBinding? = null
    /**
     * The signed-in user is read once in onCreate. The send and record handlers use this snapshot
     * and do nothing when it or its uid is null.
     */
    private var user: FirebaseUser? = null
    private lateinit var mAuth: FirebaseAuth

    /**
     * Non-null view of _binding. It throws if used before onCreateView or after onDestroyView, so
     * only view-lifecycle code may call it.
     */
    private val binding get() = _binding!!

    private val muralViewModel: MuralViewModel by viewModels()
    /**
     * Lazy, so requireActivity is only called on first use in configuraRecyclerView, while the
     * fragment is attached.
     */
    private val adapterMural by lazy {MuralAdapter(requireActivity())}

    /**
     * Shows the refresh indicator and asks the view model to reload; the mensagens observer clears
     * isRefreshing once a result arrives.
     */
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        binding.swipeRefreshLayout.isRefreshing = true
        this.muralViewModel.updateMensagens()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAuth = FirebaseAuth.getInstance()
        user = mAuth.currentUser

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = MuralFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Runs before the text watcher exists, so the audio controls match the current permissions
        // even when no text has been typed yet.
        setViewVisibility()

        configuraRecyclerView()
        subscribeUi()
        configuraTextSend()
        configuraFakeAudioSend()
        configuraRecordview()

        binding.swipeRefreshLayout.setOnRefreshListener(refreshListener)
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this.requireContext(), R.color.colorAccent))

        return root
    }

    private fun toast(text: String) {
        Toast.makeText(this.requireContext(), text, Toast.LENGTH_SHORT).show()
    }

   private fun configuraFakeAudioSend(){
       // Shown while a permission is missing. Tapping it requests storage, then microphone access,
       // and the result ends in setViewVisibility swapping it for the recorder.
       binding.btnFakeSendAudio.setOnClickListener {
           requestStoragePermission()
           requestRecordAudioPermission()
       }
   }

    private fun configuraTextSend(){
        binding.txtSendTexto.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.txtSendTexto.requestFocus()

        binding.txtSendTexto.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Fires on every edit, including setText(null) after a send, which is what brings
                // the audio controls back.
                ajusta_icon_audio_texto(s)
            }

        })


        binding.btnSendTxt.setOnClickListener {
            // Only sends with a known uid. It shows the spinner, passes the uid and current text
            // to the view model, then clears the field. Empty text can't be sent because the
            // button is hidden while the field is empty.
            if(user != null && user!!.uid != null ) {
                binding.loading.visibility = View.VISIBLE
                muralViewModel.muralText(user!!.uid!!, binding.txtSendTexto.text.toString())
                binding.txtSendTexto.setText(null)
            }
        }
    }

    private fun configuraRecordview(){

        val recordView = binding.recordView

        recordView.setActivity(requireActivity())

        recordView.setCallback(this)


        // Applies the recording limit: on either success status with a non-null config,
        // tempo_audio becomes the recorder timeout in seconds. Other statuses leave the previous
        // timeout in place.
        muralViewModel.muralAudioConfig.observe(viewLifecycleOwner) {
            kotlin.runCatching {
                when (it.status) {
                    Result.Status.SUCCESS_API,
                    Result.Status.SUCCESS -> {
                        val data = it.data

                        data?.let {
                            data.muralAudioConfig?.let{
                                binding.recordView.setTimeoutSeconds(it.tempo_audio)
                            }
                        }
                    }
                    else ->{}
                }
            }.onFailure {
                showError("Ops!! Não conseguimos carregas os dados.. tente novamente")
            }
        }

    }


    private fun ajusta_icon_audio_texto(s: CharSequence){
        // Non-empty text shows only the send button and sets both audio controls to GONE. Empty
        // text hides the send button, and the same permission check as setViewVisibility picks the
        // control. For example, typing "a" and then deleting it returns to whichever audio control
        // the permissions allow.
        if(s.length > 0){
            binding.btnSendTxt.visibility = View.VISIBLE
            binding.recordView.visibility = View.GONE
            binding.btnFakeSendAudio.visibility = View.GONE
        }else{
            binding.btnSendTxt.visibility = View.GONE
            if(hasStoragePermission() && hasRecordAudioPermission()) {
                binding.btnFakeSendAudio.visibility = View.INVISIBLE
                binding.recordView.visibility = View.VISIBLE
            }else{
                binding.btnFakeSendAudio.visibility = View.VISIBLE
                binding.recordView.visibility = View.INVISIBLE
            }
        }
    }

    private fun configuraRecyclerView(){
        // Reads the theme's list divider and wraps it in an InsetDrawable: left inset from
        // marge_left_recycleview, top and right from marge_16_recycleview, bottom 0.
        val attrs = intArrayOf(android.R.attr.listDivider)
        val typedArray = requireActivity().obtainStyledAttributes(attrs)
        val divider = typedArray.getDrawable(0)
        val inset = resources.getDimensionPixelSize(R.dimen.marge_left_recycleview)
        val inset_top = resources.getDimensionPixelSize(R.dimen.marge_16_recycleview)
        val inset_bottom = resources.getDimensionPixelSize(R.dimen.marge_16_recycleview)
        val insetDivider =
            InsetDrawable(divider, inset, inset_top, inset_bottom, 0)
        // Recycled after getDrawable, so the typed array must not be read past this point.
        typedArray.recycle()
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(insetDivider)
        binding.recycleMural.addItemDecoration(itemDecoration)
        binding.recycleMural.adapter = adapterMural

    }

    private fun closeSoftKeyboard(context: Context, v: View) {
        val imm = Objects.requireNonNull(
            context.getSystemService(Context.INPUT_METHOD_SERVICE)
        ) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
        v.clearFocus()
    }


    private fun subscribeUi() {
        // Results of text and audio sends. Success with a message shows a toast tinted
        // complementar, and ERROR shows the error message tinted bgSnackbarError. toast.view can
        // be null, and then the tint is skipped.
        muralViewModel.sendMedia.observe(viewLifecycleOwner) {
            kotlin.runCatching{
                when(it.status){
                    Result.Status.SUCCESS_API,
                    Result.Status.SUCCESS -> {
                        val data = it.data
                        data?.let {
                            data.message?.let{
                                val toast = Toast.makeText(context, it, Toast.LENGTH_SHORT)
                                val toastBackground = toast.view?.background
                                toastBackground
                                    ?.setTintList(ContextCompat.getColorStateList(this.requireContext(), R.color.complementar))
                                toast.show()
                            }
                        }
                    }
                    Result.Status.ERROR -> {
                        val toast = Toast.makeText(context, it.message, Toast.LENGTH_SHORT)
                        val toastBackground = toast.view?.background
                        toastBackground
                            ?.setTintList(
                                ContextCompat.getColorStateList(this.requireContext(), R.color.bgSnackbarError)
                            )
                        toast.show()
                    }
                    Result.Status.LOADING ->{
                        binding.loading.visibility = View.INVISIBLE
                    }
                    else -> {}
                }
            }.onFailure {
                showError("Ops!! Não conseguimos carregas os dados.. tente novamente")
            }
        }

        // Message list results. Both success statuses replace the adapter contents and stop the
        // refresh indicator, but only SUCCESS_API also hides the loading spinner. ERROR only
        // clears the indicators, and LOADING shows the spinner.
        muralViewModel.mensagens.observe(viewLifecycleOwner) {
            kotlin.runCatching {
                when(it.status){
                    Result.Status.SUCCESS_API -> {
                        atualiza_lista(it)
                        binding.loading.visibility = View.GONE
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                    Result.Status.SUCCESS -> {
                        binding.swipeRefreshLayout.isRefreshing = false
                        atualiza_lista(it)
                    }
                    Result.Status.ERROR -> {
                        binding.loading.visibility = View.GONE
                        binding.swipeRefreshLayout.isRefreshing = false


                    }
                    Result.Status.LOADING -> {
                        binding.loading.visibility = View.VISIBLE
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                    else -> {}
                }
            }.onFailure {
                showError("Ops!! Não conseguimos carregas os dados.. tente novamente")
            }
        }

    }

    private fun atualiza_lista(result: Result<MuralListResponse>) {
        // A result with null data or null rows leaves the current list unchanged.
        result.data?.rows?.let{
            adapterMural.atualiza(it)
        }
    }

    private fun showError(msg: String) {
        toast(msg)
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun onRecordStart() {
        muralViewModel.startRecording()
    }

    override fun onRecordEnd() {
        user?.uid?.let{
            // The first argument is true here and false in onRecordCancel. Both skip the call when
            // the user or uid is null.
            muralViewModel.stopRecording(true, user!!.uid!!)
        }
    }

    override fun onRecordCancel() {
        user?.uid?.let{
            muralViewModel.stopRecording(false, user!!.uid!!)
        }
    }

    private fun hasRecordAudioPermission(): Boolean {
        return EasyPermissions.hasPermissions(
            requireContext(),
            Manifest.permission.RECORD_AUDIO
        )
    }


    private fun hasStoragePermission(): Boolean {
        return EasyPermissions.hasPermissions(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }


    private fun requestRecordAudioPermission(){
        val message = getString(R.string.mic_permission_resionale)
        // EasyPermissions shows the rationale string when needed and then asks the system; the
        // outcome returns through onRequestPermissionsResult.
        EasyPermissions.requestPermissions(
            this,
            message,
            PERMISSION_RECORD_AUDIO_REQUEST_CODE,
            Manifest.permission.RECORD_AUDIO
        )
    }

    private fun requestStoragePermission(){
        val message = getString(R.string.storage_permission_resionale)
        EasyPermissions.requestPermissions(
            this,
            message,
            PERMISSION_STORAGE_REQUEST_CODE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied on this
        // fragment. Visibility is then refreshed whatever the outcome.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
        setViewVisibility()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // If a permission was permanently denied, only the app settings dialog can change it;
        // otherwise both permissions are requested again.
        if(EasyPermissions.somePermissionPermanentlyDenied(this, perms)){
            SettingsDialog.Builder(requireActivity()).build().show()
        }else
        {
            requestStoragePermission()
            requestRecordAudioPermission()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        setViewVisibility()
    }


    private fun setViewVisibility(){
        // The recorder needs both permissions; with either missing, the permission button shows
        // instead. INVISIBLE, unlike GONE, keeps the hidden control's layout space.
        if(hasStoragePermission() && hasRecordAudioPermission()) {
            binding.btnFakeSendAudio.visibility = View.INVISIBLE
            binding.recordView.visibility = View.VISIBLE
        }else{
            binding.btnFakeSendAudio.visibility = View.VISIBLE
            binding.recordView.visibility = View.INVISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view isn't held; any later binding access throws.
        _binding = null
    }

}
