/*
 * Gives typed access to the item_mural layout: a ConstraintLayout root holding three
 * MaterialTextViews and a ShapeableImageView. Both inflate overloads load the layout and route the
 * root through bind, which looks the four children up in order. It returns a binding only when
 * every one of them exists. The fields are final, so a binding keeps pointing at the views it was
 * built from.
 */
package br.app.caseradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.app.caseradio.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemMuralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView muData;

  @NonNull
  public final MaterialTextView muMensagem;

  @NonNull
  public final MaterialTextView muNome;

  @NonNull
  public final ShapeableImageView muPrefil;

  private ItemMuralBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView muData,
      @NonNull MaterialTextView muMensagem, @NonNull MaterialTextView muNome,
      @NonNull ShapeableImageView muPrefil) {
    this.rootView = rootView;
    this.muData = muData;
    this.muMensagem = muMensagem;
    this.muNome = muNome;
    this.muPrefil = muPrefil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMuralBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMuralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mural, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMuralBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Breaking out leaves id holding the failed lookup. For instance, if mu_data and mu_mensagem
    // are found but mu_nome is absent, the two found views are dropped, the exception names
    // mu_nome, and mu_prefil is never searched for.
    missingId: {
      id = R.id.mu_data;
      MaterialTextView muData = ViewBindings.findChildViewById(rootView, id);
      if (muData == null) {
        break missingId;
      }

      id = R.id.mu_mensagem;
      MaterialTextView muMensagem = ViewBindings.findChildViewById(rootView, id);
      if (muMensagem == null) {
        break missingId;
      }

      id = R.id.mu_nome;
      MaterialTextView muNome = ViewBindings.findChildViewById(rootView, id);
      if (muNome == null) {
        break missingId;
      }

      id = R.id.mu_prefil;
      ShapeableImageView muPrefil = ViewBindings.findChildViewById(rootView, id);
      if (muPrefil == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemMuralBinding((ConstraintLayout) rootView, muData, muMensagem, muNome,
          muPrefil);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
