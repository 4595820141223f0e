/*
 * Settings screen with one checkbox for receiving notifications, backed by a shared preference
 * under a fixed key. The stored value, false by default, is applied when the view is built and
 * every later change is written back; a tap anywhere on the row toggles the box through the same
 * path. The activity's floating button is hidden while it shows.
 */
package br.com.callenex.radioevangelicafm.fragmets;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import br.com.callenex.radioevangelicafm.R;
import br.com.callenex.radioevangelicafm.util.SharedPreferencesUtil;

public class ConfiguracoesFragment extends RadioFragment {

    private FloatingActionButton fab;
    private RelativeLayout linhaClickNotificacao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_configuracoes, container, false);

	    // Recebe notificações de audio
	    final AppCompatCheckBox repeatChkBx = (AppCompatCheckBox) v.findViewById(R.id.preference_ckeckbox);
	    boolean receberNotificaco = SharedPreferencesUtil.
	            readNotificacaoPreferece(getActivity(),
			            "br.com.callenex.radioevangelicafm.RECEBER_NOTIFICAO_KEY",
			            false);
	   // The box is checked before the listener is attached, so restoring the saved state does not
	   // write the preference again.
	   if (receberNotificaco){
		   repeatChkBx.setChecked(true);
	   }
	    linhaClickNotificacao = (RelativeLayout) v.findViewById(R.id.linhaClickNotificacao);
	    linhaClickNotificacao.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View view) {
			   // performClick toggles the box and fires its change listener, so a tap on the row
			   // is saved exactly like a tap on the box.
			   repeatChkBx.performClick();
		    }
	    });
	    repeatChkBx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		    @Override
		    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
			    // Both branches write the same key read above, storing isChecked as is.
			    if(isChecked){
				    SharedPreferencesUtil.notificacaoPreferece(getActivity(),
						    "br.com.callenex.radioevangelicafm.RECEBER_NOTIFICAO_KEY", true);
			    }else{
				    SharedPreferencesUtil.notificacaoPreferece(getActivity(),
						    "br.com.callenex.radioevangelicafm.RECEBER_NOTIFICAO_KEY", false);
			    }
		    }
	    });

	    // esconde o fab
        fab = (FloatingActionButton) getActivity().findViewById(R.id.fab);
        // The button belongs to the activity layout, so it stays hidden until another screen shows
        // it again.
        fab.hide();

        return v;
    }
}
