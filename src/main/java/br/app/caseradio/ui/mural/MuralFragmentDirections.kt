/*
 * Exposes the navigation action from the mural screen to the text screen as argument-free
 * NavDirections.
 */
package br.app.caseradio.ui.mural

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import br.app.caseradio.R

class MuralFragmentDirections private constructor() {
  companion object {
    fun actionNavigationMuralToMuralTextFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_mural_to_muralTextFragment)
  }
}
