/*
 * An empty ViewModel with no state or methods of its own.
 */
package br.app.caseradio.ui.mural

import androidx.lifecycle.ViewModel

class MuralSendViewModel() : ViewModel() {}
