/*
 * Gives typed access to the item_programa layout: a ConstraintLayout root with four
 * MaterialTextViews and a ShapeableImageView. The inflate overloads load the layout and pass the
 * root to bind, which resolves the five children in declaration order. It constructs the binding
 * once all five are present. Its mu_ ids match those used for item_mural plus mu_endereco, so bind
 * succeeds on any view whose tree holds these five ids under a ConstraintLayout root.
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

public final class ItemProgramaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView muData;

  @NonNull
  public final MaterialTextView muEndereco;

  @NonNull
  public final MaterialTextView muMensagem;

  @NonNull
  public final MaterialTextView muNome;

  @NonNull
  public final ShapeableImageView muPrefil;

  private ItemProgramaBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView muData,
      @NonNull MaterialTextView muEndereco, @NonNull MaterialTextView muMensagem,
      @NonNull MaterialTextView muNome, @NonNull ShapeableImageView muPrefil) {
    this.rootView = rootView;
    this.muData = muData;
    this.muEndereco = muEndereco;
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
  public static ItemProgramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets matching layout params, but attaching is left to the
    // check below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_programa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramaBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The first absent child ends the block with id pointing at it. If mu_endereco is missing,
    // muData has already been found and is discarded, and mu_mensagem, mu_nome and mu_prefil are
    // not looked up.
    missingId: {
      id = R.id.mu_data;
      MaterialTextView muData = ViewBindings.findChildViewById(rootView, id);
      if (muData == null) {
        break missingId;
      }

      id = R.id.mu_endereco;
      MaterialTextView muEndereco = ViewBindings.findChildViewById(rootView, id);
      if (muEndereco == null) {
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

      return new ItemProgramaBinding((ConstraintLayout) rootView, muData, muEndereco, muMensagem,
          muNome, muPrefil);
    }
    // getResourceName turns the numeric id into a readable name, so the error points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
