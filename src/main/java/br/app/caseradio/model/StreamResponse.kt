/*
 * Wraps one Stream, which may be null, so readers must check it.
 */
package br.app.caseradio.model

class StreamResponse(
    val stream: Stream?
)
