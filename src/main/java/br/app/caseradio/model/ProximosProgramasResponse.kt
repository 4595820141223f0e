/*
 * Same shape as ProgramaListResponse: a nullable Programa list, where null differs from empty.
 */
package br.app.caseradio.model

class ProximosProgramasResponse(
    val lista: List<Programa>?
)
