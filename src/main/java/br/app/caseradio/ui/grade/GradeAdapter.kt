/*
 * Shows Programa entries in a RecyclerView, with each row inflated from item_programa. The adapter
 * owns a mutable list. atualiza swaps in new contents and redraws every row. onBindViewHolder
 * passes the item at each position to a ProgramaViewHolder, which fills the texts and loads the
 * logo image.
 */
package br.app.caseradio.ui.grade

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

class GradeAdapter(
    private val context: Context,
    private  val programas:  MutableList<Programa>  = mutableListOf(),
    var quandoItemClicado: (programa: Programa) -> Unit = {}
) : RecyclerView.Adapter<GradeAdapter.ProgramaViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramaViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val inflate: View = layoutInflater.inflate(R.layout.item_programa, parent, false)
        return ProgramaViewHolder(inflate)
    }

    override fun getItemCount(): Int = programas.size

    override fun onBindViewHolder(holder: ProgramaViewHolder, position: Int) {
        val programa= programas[position]
        holder.bind(programa)
    }

    // The list is cleared and refilled in place. notifyDataSetChanged then rebinds every visible
    // row, with no per-item change animations.
    fun atualiza(programas1: List<Programa>) {
        programas.clear()
        programas.addAll(programas1)
        notifyDataSetChanged()
    }

    // The child views are looked up once when the holder is created, so each bind only assigns
    // values.
    class ProgramaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        private val inicio: MaterialTextView = itemView.findViewById(R.id.mu_data)
        private val ppLogo: ShapeableImageView = itemView.findViewById(R.id.mu_prefil)
        private val ppNome: MaterialTextView = itemView.findViewById(R.id.mu_nome)
        private val ppLocutor: MaterialTextView = itemView.findViewById(R.id.mu_endereco)
        private val ppDescricao: MaterialTextView = itemView.findViewById(R.id.mu_mensagem)

        fun bind(programa: Programa) {
            ppNome.text = programa.nome
            ppLocutor.text = programa.locutor
            ppDescricao.text = programa.descricao
            // The start time keeps its first five characters and turns the colon into "h". For
            // example, "08:30:00" becomes "08h30". A null inicio leaves the text empty. A non-null
            // value needs at least five characters, because substring with endIndex 5 throws on
            // shorter strings.
            inicio.text = programa.inicio?.substring(startIndex = 0, endIndex =5)?.replace(":", "h")

            // Glide ties the load to itemView. Loading into ppLogo replaces any earlier request on
            // that view, so a recycled row does not show the previous row's logo.
            Glide.with(itemView)
                .load(programa.logo)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(RequestOptions.circleCropTransform())
                .into(ppLogo)
        }
    }
}
