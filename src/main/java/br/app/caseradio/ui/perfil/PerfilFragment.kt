/*
 * Fills the profile screen from the signed-in account and from the view model's cached profile,
 * and sends the edited fields back through the view model. The binding lives from onCreateView to
 * onDestroyView, and every observer is tied to the view lifecycle, so updates that arrive after
 * the view is gone are not delivered. Saving shows the loading view at once; the profileUpdate and
 * messageEventData observers hide it again and report the outcome in a toast.
 */
package br.app.caseradio.ui.perfil

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import br.app.caseradio.R
import br.app.caseradio.databinding.PerfilFragmentBinding
import br.app.caseradio.model.Perfil
import br.app.caseradio.model.PerfilUpdatePost
import br.app.caseradio.model.Result
import br.app.caseradio.ui.activity.SignInActivity
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import dagger.hilt.android.AndroidEntryPoint

/**
 * The signed-in user and the locally stored profile; save sends the edits, sign out leaves for
 * the sign-in screen.
 */
@AndroidEntryPoint(Fragment::class)
class PerfilFragment : Hilt_PerfilFragment() {

    private val viewModel: PerfilViewModel by viewModels()
    private var _binding: PerfilFragmentBinding? = null
    /**
     * Throws if read outside the view's lifetime, since _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = _binding!!
    private val mAuth = FirebaseAuth.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PerfilFragmentBinding.inflate(inflater, container, false)

        // Without a signed-in user, the name, email and photo keep what the layout holds.
        mAuth.currentUser?.let { user ->
            binding.nome.text = user.displayName
            binding.email.text = user.email
            Glide.with(this).load(user.photoUrl).circleCrop().into(binding.profileImage)
        }

        binding.salvarPerfil.setOnClickListener { salvar() }
        binding.singOut.setOnClickListener {
            mAuth.signOut()
            val intent = Intent(requireContext(), SignInActivity::class.java)
            // Clearing the task removes this screen from the back stack, so Back cannot return to
            // a signed-out profile.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            requireActivity().finish()
        }

        subscribeUi()
        return binding.root
    }

    private fun subscribeUi() {
        viewModel.cachProfile.observe(viewLifecycleOwner) { result ->
            if (result.status == Result.Status.SUCCESS) result.data?.let { mostraPerfil(it) }
        }
        viewModel.profileUpdate.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Result.Status.LOADING -> binding.loading.visibility = View.VISIBLE
                Result.Status.ERROR -> {
                    binding.loading.visibility = View.GONE
                    toast(result.message ?: getString(R.string.perfil_error_to_insert))
                }
                else -> {
                    binding.loading.visibility = View.GONE
                    toast(getString(R.string.perfil_salvo))
                }
            }
        }
        viewModel.messageEventData.observe(viewLifecycleOwner) {
            binding.loading.visibility = View.GONE
            // The value is a string resource id, resolved here.
            toast(getString(it))
        }
    }

    private fun mostraPerfil(perfil: Perfil) {
        binding.bairro.setText(perfil.bairo)
        binding.cidade.setText(perfil.cidade)
        binding.estado.setText(perfil.estado)
        binding.pais.setText(perfil.pais)
        selecione(binding.diaNiver, R.array.dias, perfil.dia_niver)
        selecione(binding.mesNiver, R.array.meses, perfil.mes_niver)
    }

    private fun selecione(spinner: android.widget.Spinner, array: Int, valor: String?) {
        // indexOf gives -1 when the stored value is null or missing from the array, and the
        // spinner then keeps its current item. Example: a mes_niver of "MAR" at index 2 of meses
        // selects position 2.
        val posicao = resources.getStringArray(array).indexOf(valor)
        if (posicao >= 0) spinner.setSelection(posicao)
    }

    private fun salvar() {
        binding.loading.visibility = View.VISIBLE
        // userecode is null when nobody is signed in. Each spinner's selectedItem is null when
        // that spinner has nothing selected.
        viewModel.atualizaPerfil(
            PerfilUpdatePost(
                bairo = binding.bairro.text.toString(),
                cidade = binding.cidade.text.toString(),
                estado = binding.estado.text.toString(),
                pais = binding.pais.text.toString(),
                dia_niver = binding.diaNiver.selectedItem as String?,
                mes_niver = binding.mesNiver.selectedItem as String?,
                userecode = mAuth.currentUser?.uid
            )
        )
    }

    private fun toast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }
}
