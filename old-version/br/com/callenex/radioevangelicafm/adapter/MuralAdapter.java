/*
 * Feeds a RecyclerView with mural messages. onCreateViewHolder inflates one item layout into a
 * MuralViewHolder. onBindViewHolder copies a Mural's name, date, place and text into that holder
 * and loads its photo through Glide from a resized-image URL. The list is used as given, so its
 * size and order set the rows.
 */
package br.com.callenex.radioevangelicafm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.callenex.radioevangelicafm.R;
import br.com.callenex.radioevangelicafm.dominio.Mural;
import br.com.callenex.radioevangelicafm.util.UtilScreen;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class MuralAdapter extends RecyclerView.Adapter<MuralViewHolder> {

    private List<Mural> itens;
    private Context context;

    public MuralAdapter(Context context, List<Mural> itens) {
        this.context = context;
        this.itens = itens;
    }

    @Override
    public MuralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_recadosl_item, parent, false);
        MuralViewHolder viewHolder = new MuralViewHolder(context, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MuralViewHolder viewHolder, int position) {
        // Position indexes straight into the list, so the rows follow the list's order.
        Mural item = itens.get(position);
        viewHolder.nome.setText(item.getNome());
        viewHolder.data.setText(item.getData());
        viewHolder.cidadeEstado.setText(item.getCidadeEstado());
        viewHolder.mensagem.setText(item.getMensagem());

        // The request is square: the width in dp serves as both w and h. For foto a.jpg and
        // largura 60, the URL is the imagem_base string followed by ?src=a.jpg&w=60&h=60&q=100.
        int largura = UtilScreen.convertPixtoDip(context, viewHolder.foto.getLayoutParams().width);
        String url = String.format("%s?src=%s&w=%d&h=%d&q=100", viewHolder.context.getString(R.string.imagem_base), item.getFoto(), largura, largura);
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk for reuse when
        // rows are bound again.
        Glide.with(viewHolder.context).load(url).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.foto);
    }

    @Override
    public int getItemCount() {
        return itens.size();
    }
}
