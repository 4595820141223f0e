/*
 * Wraps one nullable Programa, so callers must handle a missing programa.
 */
package br.app.caseradio.model

class AovivoResponse (
    val programa: Programa?,

)
