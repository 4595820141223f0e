package br.app.caseradio.model

/**
 * Answer of the mural's create endpoints: the message shown to the user.
 */
data class MuralResul(
    val message: String?
)
