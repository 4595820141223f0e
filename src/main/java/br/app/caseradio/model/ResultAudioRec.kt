/*
 * Tags an audio recording state as recording, stopped or failed; only the error factory sets error
 * and message, the others leave both null.
 */
package br.app.caseradio.model

data class ResultAudioRec<out T>(
    val status: Status,
    val data: T?,
    val error: Error?,
    val message: String?
) {
    enum class Status {
        RECORDNG,
        STOPPED,
        ERROR
    }

    /**
     * Prints the label Result rather than this class's own name.
     */
    override fun toString(): String {
        return "Result(status=$status, data=$data, error=$error, message=$message)"
    }

    companion object {

        fun <T> recording(state: T?): ResultAudioRec<T> {
            return ResultAudioRec(Status.RECORDNG, state, null, null)
        }
        /**
         * Unlike recording, this requires a non-null state.
         */
        fun <T> stoped(state: T): ResultAudioRec<T> {
            return ResultAudioRec(Status.STOPPED, state, null, null)
        }

        fun <T> error(message: String, error: Error?): ResultAudioRec<T> {
            return ResultAudioRec(Status.ERROR, null, error,  message)
        }
    }
}
