/*
 * Routes an Rx error from an API call: an HTTP 401 posts one Logout event, and any other error
 * goes to the listener's onFailure and then onComplete.
 */
package ir.nordetor.hamrazm.data.remote

import io.reactivex.rxjava3.functions.Consumer

import ir.nordetor.hamrazm.HamrazmApp
import ir.nordetor.hamrazm.base.Events

import org.greenrobot.eventbus.EventBus

import retrofit2.HttpException

class FailureConsumer<T>(private val listener: ApiListener<T>) : Consumer<Throwable> {
    override fun accept(failure: Throwable) {
        if (failure is HttpException && failure.code() == 401) {
            // Once the flag is set, later 401s are dropped, and the listener gets no callback for
            // any 401.
            if (HamrazmApp.instance.redirectedLogin) return
            HamrazmApp.instance.redirectedLogin = true
            EventBus.getDefault().post(Events.Logout())
        } else {
            listener.onFailure(failure)
            listener.onComplete()
        }
    }
}
