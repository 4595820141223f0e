/*
 * Binds the perfil_fragment layout, whose root is a LinearLayoutCompat, exposing 24 child views
 * that cover a profile form: text inputs with their layouts, two spinners, labels, dividers, an
 * image, buttons and a toolbar. inflate creates the layout and passes its root to bind. bind looks
 * up each child by id in alphabetical field order and calls the private constructor only when all
 * 24 are found. Every public field is therefore non-null on a constructed instance. The first
 * absent id aborts bind with a NullPointerException carrying that id's resource name.
 */
package br.app.caseradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.app.caseradio.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PerfilFragmentBinding implements ViewBinding {
  /**
   * Unlike the mural layouts, this root is a LinearLayoutCompat, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each TextInputEditText such as this is held apart from the TextInputLayout that wraps it
   * (liBairro here), so callers can read text from one and set errors or hints on the other.
   */
  @NonNull
  public final TextInputEditText bairro;

  @NonNull
  public final CardView cardPerfil;

  @NonNull
  public final TextInputEditText cidade;

  /**
   * Two separate Spinner fields, diaNiver and mesNiver, are kept; bind finds them independently,
   * and either one being absent stops the binding.
   */
  @NonNull
  public final Spinner diaNiver;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextInputEditText estado;

  /**
   * The scroll container is found by id like any other child, so it must sit below the root rather
   * than be the root itself.
   */
  @NonNull
  public final NestedScrollView form;

  @NonNull
  public final AppCompatTextView lblAnoNiver;

  @NonNull
  public final AppCompatTextView lblDiaNiver;

  @NonNull
  public final AppCompatTextView lblTitulo;

  @NonNull
  public final TextInputLayout liBairro;

  @NonNull
  public final TextInputLayout liCidade;

  @NonNull
  public final TextInputLayout liEstado;

  @NonNull
  public final TextInputLayout liPais;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Spinner mesNiver;

  @NonNull
  public final TextView nome;

  @NonNull
  public final TextInputEditText pais;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final MaterialButton salvarPerfil;

  @NonNull
  public final MaterialButton singOut;

  @NonNull
  public final Toolbar toobar;

  private PerfilFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText bairro, @NonNull CardView cardPerfil,
      @NonNull TextInputEditText cidade, @NonNull Spinner diaNiver, @NonNull View divider1,
      @NonNull View divider2, @NonNull TextView email, @NonNull TextInputEditText estado,
      @NonNull NestedScrollView form, @NonNull AppCompatTextView lblAnoNiver,
      @NonNull AppCompatTextView lblDiaNiver, @NonNull AppCompatTextView lblTitulo,
      @NonNull TextInputLayout liBairro, @NonNull TextInputLayout liCidade,
      @NonNull TextInputLayout liEstado, @NonNull TextInputLayout liPais,
      @NonNull ProgressBar loading, @NonNull Spinner mesNiver, @NonNull TextView nome,
      @NonNull TextInputEditText pais, @NonNull ShapeableImageView profileImage,
      @NonNull MaterialButton salvarPerfil, @NonNull MaterialButton singOut,
      @NonNull Toolbar toobar) {
    this.rootView = rootView;
    this.bairro = bairro;
    this.cardPerfil = cardPerfil;
    this.cidade = cidade;
    this.diaNiver = diaNiver;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.email = email;
    this.estado = estado;
    this.form = form;
    this.lblAnoNiver = lblAnoNiver;
    this.lblDiaNiver = lblDiaNiver;
    this.lblTitulo = lblTitulo;
    this.liBairro = liBairro;
    this.liCidade = liCidade;
    this.liEstado = liEstado;
    this.liPais = liPais;
    this.loading = loading;
    this.mesNiver = mesNiver;
    this.nome = nome;
    this.pais = pais;
    this.profileImage = profileImage;
    this.salvarPerfil = salvarPerfil;
    this.singOut = singOut;
    this.toobar = toobar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PerfilFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerfilFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the LinearLayoutCompat root
    // that bind casts. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.perfil_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerfilFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // With 24 checks, a missing view late in the order hides nothing earlier. For example, if
    // every view up to mes_niver is found but nome is not, id holds R.id.nome, and pais,
    // profile_image, salvarPerfil, sing_out and toobar are never searched.
    missingId: {
      id = R.id.bairro;
      // Returns null for an absent id. A view of another class with this id throws
      // ClassCastException on assignment, not the missing-view exception.
      TextInputEditText bairro = ViewBindings.findChildViewById(rootView, id);
      if (bairro == null) {
        break missingId;
      }

      id = R.id.card_perfil;
      CardView cardPerfil = ViewBindings.findChildViewById(rootView, id);
      if (cardPerfil == null) {
        break missingId;
      }

      id = R.id.cidade;
      TextInputEditText cidade = ViewBindings.findChildViewById(rootView, id);
      if (cidade == null) {
        break missingId;
      }

      id = R.id.dia_niver;
      Spinner diaNiver = ViewBindings.findChildViewById(rootView, id);
      if (diaNiver == null) {
        break missingId;
      }

      id = R.id.divider_1;
      // Requested as View, so only the id's presence matters here, not the divider's class.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.estado;
      TextInputEditText estado = ViewBindings.findChildViewById(rootView, id);
      if (estado == null) {
        break missingId;
      }

      id = R.id.form;
      NestedScrollView form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.lbl_ano_niver;
      AppCompatTextView lblAnoNiver = ViewBindings.findChildViewById(rootView, id);
      if (lblAnoNiver == null) {
        break missingId;
      }

      id = R.id.lbl_dia_niver;
      AppCompatTextView lblDiaNiver = ViewBindings.findChildViewById(rootView, id);
      if (lblDiaNiver == null) {
        break missingId;
      }

      id = R.id.lbl_titulo;
      AppCompatTextView lblTitulo = ViewBindings.findChildViewById(rootView, id);
      if (lblTitulo == null) {
        break missingId;
      }

      id = R.id.li_bairro;
      TextInputLayout liBairro = ViewBindings.findChildViewById(rootView, id);
      if (liBairro == null) {
        break missingId;
      }

      id = R.id.li_cidade;
      TextInputLayout liCidade = ViewBindings.findChildViewById(rootView, id);
      if (liCidade == null) {
        break missingId;
      }

      id = R.id.li_estado;
      TextInputLayout liEstado = ViewBindings.findChildViewById(rootView, id);
      if (liEstado == null) {
        break missingId;
      }

      id = R.id.li_pais;
      TextInputLayout liPais = ViewBindings.findChildViewById(rootView, id);
      if (liPais == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mes_niver;
      Spinner mesNiver = ViewBindings.findChildViewById(rootView, id);
      if (mesNiver == null) {
        break missingId;
      }

      id = R.id.nome;
      TextView nome = ViewBindings.findChildViewById(rootView, id);
      if (nome == null) {
        break missingId;
      }

      id = R.id.pais;
      TextInputEditText pais = ViewBindings.findChildViewById(rootView, id);
      if (pais == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The id spelling differs from its neighbours (salvarPerfil rather than snake case).
      // Renaming either the id or the layout attribute alone makes this lookup fail.
      id = R.id.salvarPerfil;
      MaterialButton salvarPerfil = ViewBindings.findChildViewById(rootView, id);
      if (salvarPerfil == null) {
        break missingId;
      }

      id = R.id.sing_out;
      MaterialButton singOut = ViewBindings.findChildViewById(rootView, id);
      if (singOut == null) {
        break missingId;
      }

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a LinearLayoutCompat
      // throws ClassCastException here.
      return new PerfilFragmentBinding((LinearLayoutCompat) rootView, bairro, cardPerfil, cidade,
          diaNiver, divider1, divider2, email, estado, form, lblAnoNiver, lblDiaNiver, lblTitulo,
          liBairro, liCidade, liEstado, liPais, loading, mesNiver, nome, pais, profileImage,
          salvarPerfil, singOut, toobar);
    }
    // getResourceName maps the recorded id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
