/*
 * Shows the mural's message list from MuralViewModel in a RecyclerView whose rows are separated by
 * an inset divider. onCreate inflates the view binding and sets up the toolbar, then attaches the
 * adapter before it starts observing the view model, so any delivered rows go straight into the
 * adapter. Only SUCCESS and SUCCESS_API results change the list; every other status leaves the
 * current rows on screen. The toolbar's navigation icon finishes the activity.
 */
package br.app.caseradio.ui.activity

import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import br.app.caseradio.R
import br.app.caseradio.databinding.ActivityMuralSendBinding
import br.app.caseradio.model.MuralListResponse
import br.app.caseradio.model.Result
import br.app.caseradio.ui.mural.MuralAdapter
import br.app.caseradio.ui.mural.MuralViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class MuralSendActivity : Hilt_MuralSendActivity() {

    private lateinit var binding: ActivityMuralSendBinding
    private val muralViewModel: MuralViewModel by viewModels()
    /**
     * Built on first access, which happens in configuraRecyclerView, and bound to this activity as
     * its context.
     */
    private val adapterMural: MuralAdapter by lazy { MuralAdapter(this@MuralSendActivity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMuralSendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toobar)

        // The adapter is attached before the observer is registered, so every result the observer
        // receives has somewhere to go.
        configuraRecyclerView()
        subscribeUi()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toobar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun subscribeUi() {
        muralViewModel.mensagens.observe(this) { result ->
            try {
                // LOADING, ERROR and any other status do nothing here, so the list keeps whatever
                // rows it last received.
                when (result.status) {
                    Result.Status.SUCCESS -> atualiza_lista(result)
                    Result.Status.SUCCESS_API -> atualiza_lista(result)
                    Result.Status.LOADING -> {

                    }
                    Result.Status.ERROR -> {

                    }
                    else -> {

                    }
                }
            } catch (e: Throwable) {
                // Catches any exception thrown while the adapter is being updated, so a bad result
                // cannot crash the activity from inside the observer.
                showError("Ops!! Não conseguimos carregas os dados.. tente novamente")
            }
        }
    }

    private fun atualiza_lista(result: Result<MuralListResponse>) {
        // If either data or rows is null, the adapter is not called and the list stays as it was.
        result.data?.rows?.let { adapterMural.atualiza(it) }
    }

    private fun showError(msg:String){

    }

    private fun configuraRecyclerView(){
        // Reads the divider drawable from the current theme; the typed array holding it is
        // recycled once the drawable has been taken out.
        val attrs = intArrayOf(android.R.attr.listDivider)
        val typedArray = obtainStyledAttributes(attrs)
        val drawable = typedArray.getDrawable(0)
        val marginLeft = resources.getDimensionPixelSize(R.dimen.marge_left_recycleview)
        val marginTop = resources.getDimensionPixelSize(R.dimen.marge_16_recycleview)
        val marginBottom = resources.getDimensionPixelSize(R.dimen.marge_16_recycleview)
        // Wraps the theme divider so it is drawn inset by the margins read from the dimension
        // resources.
        val insetDrawable = InsetDrawable(drawable, marginLeft, marginTop, marginBottom, 0)
        typedArray.recycle()

        val dividerItemDecoration = DividerItemDecoration(
            binding.recycleMuralSend.context,
            RecyclerView.VERTICAL
        )
        dividerItemDecoration.setDrawable(insetDrawable)
        binding.recycleMuralSend.addItemDecoration(dividerItemDecoration)
        binding.recycleMuralSend.adapter = adapterMural
    }

}
