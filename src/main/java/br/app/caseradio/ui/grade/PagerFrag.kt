/*
 * Shows the program list for one day in a RecyclerView. The day is stored in the fragment
 * arguments and passed to GradeViewModel in onCreateView. The view model's programas LiveData is
 * observed for the view's lifetime, and on a SUCCESS result its list goes to a GradeAdapter. The
 * view binding lives only between onCreateView and onDestroyView.
 */
package br.app.caseradio.ui.grade

import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import br.app.caseradio.R
import br.app.caseradio.databinding.FragmentPagerBinding
import br.app.caseradio.model.Programa
import br.app.caseradio.model.Result
import br.app.caseradio.ui.activity.MainViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class PagerFrag : Hilt_PagerFrag() {
    private var _binding: FragmentPagerBinding? = null
    /**
     * The getter returns 0 when there are no arguments. The setter replaces the whole arguments
     * Bundle, dropping any other entries, so set it before the fragment is added.
     */
    var dia: Int
        get() = arguments?.getInt("dia") ?: 0
        set(value) { arguments = Bundle().apply { putInt("dia", value) } }
    private val viewModel: GradeViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * The adapter is created on first use and kept per fragment instance, so it outlives view
     * recreation. requireActivity throws if the fragment is not attached at that point.
     */
    private val adapter by lazy {
        GradeAdapter(requireActivity())
    }
    /**
     * The binding throws a NullPointerException if read outside the view's lifetime.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // dia is kept in the fragment's arguments, so a recreated fragment keeps its day.
        viewModel.start(dia)
        _binding = FragmentPagerBinding.inflate(inflater, container, false)
        val root: View = binding.root

        configuraRecyclerView()
        subscribeUi()

        return root
    }

    private fun configuraRecyclerView() {
        val attrs = intArrayOf(android.R.attr.listDivider)
        // The drawable is read before recycle, which frees the TypedArray.
        val typedArray = requireActivity().obtainStyledAttributes(attrs)
        val divider1 = typedArray.getDrawable(0)

        val inset = this.resources.getDimensionPixelSize(R.dimen.marge_left_recycleview)
        val inset16 = this.resources.getDimensionPixelSize(R.dimen.marge_16_recycleview)
        // Insets are marge_left on the left, marge_16 on the top and right, and 0 on the bottom.
        val divider = InsetDrawable(divider1, inset, inset16, inset16, 0)
        typedArray.recycle()

        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(divider)
        binding.recycleProgramas.addItemDecoration(itemDecoration)

        binding.recycleProgramas.adapter = adapter
        adapter.quandoItemClicado = { programa: Programa ->
            abreVisualizadorPrograma(programa)
        }
    }

    private fun subscribeUi() {
        viewModel.apply {
            // Tying the observer to viewLifecycleOwner removes it in onDestroyView, before the
            // binding is nulled.
            programas.observe(viewLifecycleOwner, { result ->
                try {
                    // Any exception goes to showError; statuses other than SUCCESS are ignored.
                    when (result.status) {
                        Result.Status.SUCCESS -> {
                            val programas = result.data?.lista
                            // A null data or lista leaves the adapter's current list in place.
                            programas?.let {
                                adapter.atualiza(it)
                            }
                        }
                        else -> {}
                    }
                } catch (e: Throwable) {
                    showError("Ops!! Não conseguimos carregas os dados.. tente novamente")
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun abreVisualizadorPrograma(programa: Programa) {

    }

    private fun showError(msg: String) {

    }
}
