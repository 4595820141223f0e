/*
 * Shows a list of Programa items as RecyclerView rows. The adapter owns its own mutable list,
 * which atualiza replaces as a whole; each view holder inflates item_programa and caches its child
 * views, and bind fills them with text and a circular logo loaded by Glide.
 */
package br.app.caseradio.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.app.caseradio.R
import br.app.caseradio.model.Programa
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

class ProximosAdapter(
    private val context: Context,
    private val programas: MutableList<Programa> = mutableListOf(),
    var quandoItemClicado : (programa : Programa) -> Unit = {}
) : RecyclerView.Adapter<ProximosAdapter.ProgramaViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramaViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_programa,parent,false)
        return ProgramaViewHolder(view)
    }

    override fun getItemCount() = programas.size

    override fun onBindViewHolder(holder: ProximosAdapter.ProgramaViewHolder, position: Int) {
        val programa = programas[position]
        holder.bind(programa)
    }

    class ProgramaViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        private val ppNome : MaterialTextView = itemView.findViewById(R.id.mu_nome)
        private val ppLocutor : MaterialTextView = itemView.findViewById(R.id.mu_endereco)
        private val ppDescricao : MaterialTextView = itemView.findViewById(R.id.mu_mensagem)
        private val ppLogo : ShapeableImageView = itemView.findViewById(R.id.mu_prefil)
        private val inicio : MaterialTextView = itemView.findViewById(R.id.mu_data)

        /**
         * When inicio is not null it must have at least five characters, or substring throws; a
         * null inicio sets null text on the start-time view.
         */
        fun bind(programa: Programa) {
            ppNome.text = programa.nome
            ppLocutor.text = programa.locutor
            ppDescricao.text = programa.descricao
            // Start time shown as "HHhMM" from the first five characters
            inicio.text = programa.inicio?.substring(0..4)?.replace(":","h")

            // Binding into the same ImageView replaces any earlier Glide request for it, so a
            // recycled row's older load does not land on it.
            Glide.with(itemView)
                .load(programa.logo)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(RequestOptions.circleCropTransform())
                .into(ppLogo)
        }
    }

    // Copies the given items into the adapter's own list, so later changes to the caller's list do
    // not reach the adapter, then redraws every row because no per-item change is computed.
    fun atualiza(programas: List<Programa>){
        this.programas.clear()
        this.programas.addAll(programas)
        notifyDataSetChanged()
    }
}
