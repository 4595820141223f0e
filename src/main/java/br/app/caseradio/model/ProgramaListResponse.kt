/*
 * Wraps a nullable list of Programa, so callers must handle null separately from empty.
 */
package br.app.caseradio.model

class ProgramaListResponse(
    val lista: List<Programa>?
)
