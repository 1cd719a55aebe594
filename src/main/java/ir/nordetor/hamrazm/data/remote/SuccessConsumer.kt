package ir.nordetor.hamrazm.data.remote

import io.reactivex.rxjava3.functions.Consumer

class SuccessConsumer<T>(private val listener: ApiListener<T>) : Consumer<T> {
    override fun accept(response: T) {
        // An exception from onResponse is reported as a failure. onComplete runs once in either
        // case.
        try {
            listener.onResponse(response)
        } catch (e: Exception) {
            listener.onFailure(e)
        } finally {
            listener.onComplete()
        }
    }
}
