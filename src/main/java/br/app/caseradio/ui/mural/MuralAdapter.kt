/*
 * Shows a list of Mural messages in a RecyclerView, backed by an internal mutable list.
 * onCreateViewHolder inflates one item_mural row per holder, and onBindViewHolder passes the
 * message at each position to ProgramaViewHolder.bind. bind fills in the texts and loads the
 * profile image. atualiza swaps the list contents and redraws the rows.
 */
package br.app.caseradio.ui.mural

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import br.app.caseradio.R
import br.app.caseradio.model.Mural
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

class MuralAdapter(

    private val context: Context,
    private val mensagens: MutableList<Mural> = mutableListOf(),
    var quandoItemClicado: (mural: Mural) -> Unit = {}

    ) : RecyclerView.Adapter<MuralAdapter.ProgramaViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramaViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false lets the RecyclerView attach the row itself, while parent still supplies
        // its layout params.
        val view = inflater.inflate(R.layout.item_mural, parent, false)
        return ProgramaViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mensagens.size
    }

    override fun onBindViewHolder(holder: ProgramaViewHolder, position: Int) {
        val mensagem = mensagens[position]
        holder.bind(mensagem)

    }

    // Refills the same backing list that getItemCount and onBindViewHolder read, then redraws
    // every visible row. An empty list clears the feed.
    fun atualiza(ms: List<Mural>) {
        mensagens.clear()
        mensagens.addAll(ms)
        notifyDataSetChanged()
    }

    class ProgramaViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {


        private val inicio: MaterialTextView = itemView.findViewById(R.id.mu_data)
        private val perfil: ShapeableImageView = itemView.findViewById(R.id.mu_prefil)
        private val nome: MaterialTextView = itemView.findViewById(R.id.mu_nome)
        private val mensagem: MaterialTextView = itemView.findViewById(R.id.mu_mensagem)

        private val constraintSet = ConstraintSet()

        /**
         * Every text is set on each bind, so a recycled holder keeps nothing from an earlier
         * message.
         */
        fun bind(m: Mural) {

            nome.text = m.usuario_nome
            mensagem.text = m.msg_text
            inicio.text = m.criado_format

            // Glide ties this request to itemView and crops the picture to fill perfil.
            Glide
                .with(itemView)
                .load(m.usuario_perfil)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(perfil)

        }

    }
}
