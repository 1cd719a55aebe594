/*
 * Callback contract for one API call: a response or a failure, then an optional completion hook.
 */
package ir.nordetor.hamrazm.data.remote

import java.text.ParseException

interface ApiListener<in T : Any?> {
    @Throws(ParseException::class)
    fun onResponse(response: T)
    fun onFailure(t: Throwable)
    fun onComplete() {

    }
}
