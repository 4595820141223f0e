/*
 * Caches the title, date and photo views of one news row, so NewsAdapter can bind them without
 * repeated lookups. The stored context serves the adapter's resource and Glide calls.
 */
package br.com.callenex.radioevangelicafm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.callenex.radioevangelicafm.R;

public class NewsViewHolder extends RecyclerView.ViewHolder {

    public Context context;
    public TextView titulo;
    public TextView data;
    public ImageView foto;

    public NewsViewHolder(Context ctx, View v) {
        super(v);
        this.context = ctx;
        titulo = (TextView) v.findViewById(R.id.news_titulo);
        data = (TextView) v.findViewById(R.id.news_data);
        foto = (ImageView) v.findViewById(R.id.news_foto);
    }
}
