/*
 * Wraps a list of Mural entries; the list itself may be null, which differs from empty.
 */
package br.app.caseradio.model

class MuralListResponse(
    val rows: List<Mural>?
)
