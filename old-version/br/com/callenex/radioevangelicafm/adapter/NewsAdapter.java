/*
 * Feeds a RecyclerView with news items. Each row is inflated into a NewsViewHolder, then given the
 * item's title and date and a Glide image load. Unlike the mural list, the image URL takes width
 * and height separately from the photo view's layout size. It also looks the file up under
 * imgs/noticias/.
 */
package br.com.callenex.radioevangelicafm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.callenex.radioevangelicafm.R;
import br.com.callenex.radioevangelicafm.dominio.News;
import br.com.callenex.radioevangelicafm.util.UtilScreen;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsViewHolder> {

    private List<News> itens;
    private Context context;

    public NewsAdapter(Context context, List<News> itens) {
        this.context = context;
        this.itens = itens;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_news_item, parent, false);
        NewsViewHolder viewHolder = new NewsViewHolder(context, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(NewsViewHolder viewHolder, int position) {
        News item = itens.get(position);
        viewHolder.titulo.setText(item.getTitulo());
        viewHolder.data.setText(item.getData());

        // Width and height are converted independently, so a non-square view gives a non-square
        // request.
        int largunra = UtilScreen.convertPixtoDip(context, viewHolder.foto.getLayoutParams().width);
        int altura = UtilScreen.convertPixtoDip(context, viewHolder.foto.getLayoutParams().height);

        // For foto n.jpg, largunra 120 and altura 80, the URL is the imagem_base string plus
        // ?src=imgs/noticias/n.jpg&w=120&h=80&q=100.
        String url = String.format("%s?src=imgs/noticias/%s&w=%d&h=%d&q=100", viewHolder.context.getString(R.string.imagem_base), item.getFoto(), largunra, altura);
        // centerCrop fills the view and trims whatever part of the image falls outside its shape.
        Glide.with(viewHolder.context).load(url).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.foto);
    }

    @Override
    public int getItemCount() {
        return itens.size();
    }
}
