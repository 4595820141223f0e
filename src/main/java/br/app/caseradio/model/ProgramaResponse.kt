/*
 * Wraps a single Programa that may be null, so callers must check it.
 */
package br.app.caseradio.model

class ProgramaResponse(
    val programa: Programa?
)
