package ir.nordetor.hamrazm.data.remote

import io.reactivex.rxjava3.functions.Consumer
import java.text.ParseException

class SuccessConsumer<T>(private val listener: ApiListener<T>) : Consumer<T> {
    override fun accept(response: T) {
        // Only a ParseException from onResponse is reported as a failure. onComplete runs in
        // either case.
        try {
            listener.onResponse(response)
        } catch (e: ParseException) {
            listener.onFailure(e)
        } finally {
            listener.onComplete()
        }
    }
}
