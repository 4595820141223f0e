/*
 * Pairs an optional value with a status so callers can branch on SUCCESS_API, SUCCESS, ERROR or
 * LOADING; each companion factory fills only the fields its status uses and leaves the rest null.
 */
package br.app.caseradio.model

data class Result<out T>(val status: Status, val data: T?, val error: Error?, val message: String?) {
    enum class Status {
        SUCCESS_API,
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {

        fun <T> success_api(data: T?): Result<T> {
            return Result(Status.SUCCESS_API, data, null, null)
        }
        fun <T> success(data: T?): Result<T> {
            return Result(Status.SUCCESS, data, null, null)
        }

        /**
         * An error result never carries data, only the message and optional error.
         */
        fun <T> error(message: String, error: Error?): Result<T> {
            return Result(Status.ERROR, null, error,  message)
        }

        /**
         * A loading state may hold no data.
         */
        fun <T> loading(data: T? = null): Result<T> {
            return Result(Status.LOADING, data, null, null)
        }
    }
}
