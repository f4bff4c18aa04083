/*
 * Process-wide event bus: post pushes any object into one PublishSubject, and onReceive delivers
 * events of type T to a consumer until the owner reaches ON_DESTROY.
 */
package com.midarel.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.subjects.PublishSubject

/**
 * 事件订阅、传递
 */
object RxBus {

    /**
     * Serialized so post may be called from several threads; subscribers see only events posted
     * after they subscribe.
     */
    val mBus =PublishSubject.create<Any>().toSerialized()

    fun post(event:Any){
        mBus.onNext(event)
    }

    inline fun<reified T:Any> onReceive(owner: LifecycleOwner,noinline consumer:(T) ->Unit){
        mBus.ofType(T::class.java)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
            .subscribe{consumer(it)}
    }
}
