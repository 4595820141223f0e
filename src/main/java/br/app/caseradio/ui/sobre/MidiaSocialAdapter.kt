/*
 * Shows a list of MidiaSocia as icon buttons in a RecyclerView and reports taps on them. Each view
 * holder keeps the item it was last bound to and sets the button's icon from it. A tap hands that
 * held item to the adapter's quandoItemClicado. atualiza replaces the whole list.
 */
package br.app.caseradio.ui.sobre

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.app.caseradio.R
import com.google.android.material.button.MaterialButton

class MidiaSocialAdapter(
    private val context: Context,
    private val lista: MutableList<MidiaSocia> = mutableListOf(),
    var quandoItemClicado: (MidiaSocia) -> Unit = {}
) : RecyclerView.Adapter<MidiaSocialAdapter.MidiaSocialViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MidiaSocialViewHolder {
        return MidiaSocialViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_mediasocial, parent, false)
        )
    }

    override fun getItemCount() = lista.size

    override fun onBindViewHolder(holder: MidiaSocialViewHolder, position: Int) {
        holder.bind(lista[position])
    }

    fun atualiza(itens: List<MidiaSocia>) {
        lista.clear()
        lista.addAll(itens)
        // Every row is rebound because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    inner class MidiaSocialViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Null until bind runs, so the click listener ignores taps that come before then.
         */
        private var entidade: MidiaSocia? = null
        private val icon = itemView.findViewById<MaterialButton>(R.id.mediaSocial)

        init {
            itemView.findViewById<MaterialButton>(R.id.mediaSocial).setOnClickListener {
                val entidade = entidade ?: return@setOnClickListener
                // The callback is read from the adapter on each tap, so one assigned after holders
                // exist still takes effect.
                quandoItemClicado(entidade)

            }
        }

        fun bind(entidade: MidiaSocia) {
            this.entidade = entidade
            icon.setIcon(ContextCompat.getDrawable(itemView.context,entidade.icon))
        }
    }
}
