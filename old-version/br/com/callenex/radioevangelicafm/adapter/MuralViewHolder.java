/*
 * Holds one mural row's views, looked up once when the holder is created. MuralAdapter's
 * onBindViewHolder can then fill them without searching the layout again. The context is kept for
 * that adapter's string lookup and Glide calls.
 */
package br.com.callenex.radioevangelicafm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import br.com.callenex.radioevangelicafm.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MuralViewHolder extends RecyclerView.ViewHolder {

    public Context context;
    public TextView nome;
    public TextView data;
    public TextView cidadeEstado;
    public TextView mensagem;
    public CircleImageView foto;

    public MuralViewHolder(Context ctx , View v) {
        super(v);
        this.context = ctx;
        nome = (TextView) v.findViewById(R.id.mural_nome);
        data = (TextView) v.findViewById(R.id.mural_data);
        // The combined city-and-state text goes into the view with id mural_cidade.
        cidadeEstado = (TextView) v.findViewById(R.id.mural_cidade);
        mensagem = (TextView) v.findViewById(R.id.mural_msg);
        foto = (CircleImageView) v.findViewById(R.id.mural_foto);
    }
}
