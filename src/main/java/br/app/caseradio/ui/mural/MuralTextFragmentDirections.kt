/*
 * Supplies the navigation action from the text sheet back to the mural screen; the private
 * constructor leaves only the companion factory.
 */
package br.app.caseradio.ui.mural

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.app.caseradio.R

class MuralTextFragmentDirections private constructor() {
    companion object {
        fun actionMuralTextFragmentToNavigationMural(): NavDirections =
            ActionOnlyNavDirections(R.id.action_muralTextFragment_to_navigation_mural)
    }
}
