/*
 * Binds the views of the sobre_fragment layout into one object with a typed field for each child
 * view, so callers reach them without doing their own id lookups. Both inflate overloads inflate
 * the layout and pass its root to bind. bind resolves every required child by id and builds the
 * instance through the private constructor. The root LinearLayoutCompat is kept private and
 * exposed only through getRoot.
 */
package br.app.caseradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.app.caseradio.R;

public final class SobreFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final AppCompatTextView emissoraContato;

    @NonNull
    public final AppCompatTextView emissoraNome;

    @NonNull
    public final AppCompatTextView emissoraSobre;

    @NonNull
    public final AppCompatImageView fachada;

    @NonNull
    public final View overImage;

    @NonNull
    public final RecyclerView recycleMedias;

    @NonNull
    public final NestedScrollView sobreScroll;

    @NonNull
    public final AppCompatTextView tvlblSobre;

    /**
     * Only bind calls this, after it has found every child, so each field holds a non-null view.
     */
    private SobreFragmentBinding(@NonNull final LinearLayoutCompat rootView,
            @NonNull final View divider1, @NonNull final View divider2,
            @NonNull final AppCompatTextView emissoraContato,
            @NonNull final AppCompatTextView emissoraNome,
            @NonNull final AppCompatTextView emissoraSobre,
            @NonNull final AppCompatImageView fachada, @NonNull final View overImage,
            @NonNull final RecyclerView recycleMedias,
            @NonNull final NestedScrollView sobreScroll,
            @NonNull final AppCompatTextView tvlblSobre) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.emissoraContato = emissoraContato;
        this.emissoraNome = emissoraNome;
        this.emissoraSobre = emissoraSobre;
        this.fachada = fachada;
        this.overImage = overImage;
        this.recycleMedias = recycleMedias;
        this.sobreScroll = sobreScroll;
        this.tvlblSobre = tvlblSobre;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static SobreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SobreFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when a parent is given, so the parent still supplies layout parameters
        // for the root; attaching is done separately just below.
        View root = inflater.inflate(R.layout.sobre_fragment, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SobreFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it identifies the first view
        // that was missing.
        int id;
        // Any null lookup breaks out of this labelled block and skips the return. For example, if
        // fachada is absent, the first five lookups succeed, id stays at R.id.fachada, and the
        // error message names that resource.
        missingId: {
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }
            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }
            id = R.id.emissora_contato;
            AppCompatTextView emissoraContato = ViewBindings.findChildViewById(rootView, id);
            if (emissoraContato == null) {
                break missingId;
            }
            id = R.id.emissora_nome;
            AppCompatTextView emissoraNome = ViewBindings.findChildViewById(rootView, id);
            if (emissoraNome == null) {
                break missingId;
            }
            id = R.id.emissora_sobre;
            AppCompatTextView emissoraSobre = ViewBindings.findChildViewById(rootView, id);
            if (emissoraSobre == null) {
                break missingId;
            }
            id = R.id.fachada;
            AppCompatImageView fachada = ViewBindings.findChildViewById(rootView, id);
            if (fachada == null) {
                break missingId;
            }
            id = R.id.over_image;
            View overImage = ViewBindings.findChildViewById(rootView, id);
            if (overImage == null) {
                break missingId;
            }
            id = R.id.recycle_medias;
            RecyclerView recycleMedias = ViewBindings.findChildViewById(rootView, id);
            if (recycleMedias == null) {
                break missingId;
            }
            id = R.id.sobre_scroll;
            NestedScrollView sobreScroll = ViewBindings.findChildViewById(rootView, id);
            if (sobreScroll == null) {
                break missingId;
            }
            id = R.id.tvlblSobre;
            AppCompatTextView tvlblSobre = ViewBindings.findChildViewById(rootView, id);
            if (tvlblSobre == null) {
                break missingId;
            }
            // rootView must be a LinearLayoutCompat; nothing checks this beforehand, and any other
            // type throws ClassCastException here.
            return new SobreFragmentBinding((LinearLayoutCompat) rootView, divider1, divider2,
                    emissoraContato, emissoraNome, emissoraSobre, fachada, overImage, recycleMedias, sobreScroll, tvlblSobre);
        }
        // getResourceName gives the full package:type/entry name of the failing id, which is
        // appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
