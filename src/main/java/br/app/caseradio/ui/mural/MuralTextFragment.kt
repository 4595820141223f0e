/*
 * Shows a bottom sheet holding a text input and a done button, opened fully expanded. onCreateView
 * registers a show listener that expands the sheet, then inflates the layout. onViewCreated binds
 * the views and closes the sheet either from the button or from the keyboard's Done action.
 */
package br.app.caseradio.ui.mural

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import br.app.caseradio.R
import br.app.caseradio.databinding.MuralTextFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MuralTextFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Open the bottom sheet fully expanded
        dialog?.setOnShowListener {
            // The listener receives a DialogInterface, so the cast relies on this fragment's
            // dialog being a BottomSheetDialog.
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            parentLayout?.let { it ->
                val behaviour = BottomSheetBehavior.from(it)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return inflater.inflate(R.layout.mural_text_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val binding = MuralTextFragmentBinding.bind(view)

        super.onViewCreated(view, savedInstanceState)

        binding.doneButton.setOnClickListener {
            dismiss()
        }

        binding.userInput.imeOptions = EditorInfo.IME_ACTION_DONE

        // Plain text input type together with IME_ACTION_DONE asks the keyboard for a Done key.
        binding.userInput.setRawInputType(InputType.TYPE_CLASS_TEXT)

        binding.userInput.setOnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dismiss()
            }
            // Returning false leaves the action unconsumed, so default editor handling still runs
            // after dismissing.
            false
        }
    }

}
