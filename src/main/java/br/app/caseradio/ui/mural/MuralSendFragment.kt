/*
 * Shows the mural send screen. It inflates its layout through view binding in onCreateView and
 * drops the binding in onDestroyView.
 */
package br.app.caseradio.ui.mural

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import br.app.caseradio.databinding.MuralSendFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class MuralSendFragment : Hilt_MuralSendFragment() {

    private var _binding: MuralSendFragmentBinding? = null
    private val sendViewModel: MuralSendViewModel by viewModels()

   /**
    * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
    */
   private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        _binding = MuralSendFragmentBinding.inflate(inflater, container, false)

        val  root: View = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
