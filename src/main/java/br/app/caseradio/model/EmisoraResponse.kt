/*
 * Wraps one nullable Emissora in the field emisora, so callers must handle null.
 */
package br.app.caseradio.model

class EmisoraResponse (
    val emisora: Emissora?,
)
