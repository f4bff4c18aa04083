/*
 * Keeps one MQTT connection for the app and routes incoming messages by topic to registered
 * listeners. connect builds a client over an SSL socket with automatic reconnect and a persistent
 * session. Its callback logs events, resubscribes every stored listener after a reconnect, and
 * passes each message's text to the listeners whose topic equals the message topic. subscribe
 * stores the listener, then starts a subscription whose failures are retried up to a limit, with
 * attempts counted in a map keyed by topic and callback. unSubscribe and disconnect remove
 * listeners and counters, and subscribing does nothing until connect has created a client.
 */
package com.midarel.common.manger

import com.midarel.common.base.BaseApplication
import com.midarel.common.utils.LogUtils

import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.internal.security.SSLSocketFactoryFactory

object MqttManager {
    private val TAG = "mqtt_log------>"
    private var mqttClient: MqttAndroidClient? = null
    /**
     * Set of listeners for all topics; MessageListener does not override equals, so the same
     * instance is stored once, while two instances with one topic are both kept.
     */
    private val mMessageListeners = HashSet<MessageListener>()
    /**
     * Attempt counters keyed by topic, "-", then the callback's text; an entry lives from the
     * first attempt until success, giving up, or clearing.
     */
    private val count = LinkedHashMap<String, Int>()
    /**
     * Default total number of subscribe attempts, the first one included.
     */
    private const val maxCount = 3

    /**
     * @param userId    用户唯一标识符
     * @param merchantId  商户唯一标识符
     * @return          MQTT的userName参数
     */
    fun createUserName(userId: String, merchantId: String): String {
        // For example, userId "u1" and merchantId "m9" give "@cus:u1#m9".
        return "@cus:%s#%s".format(userId, merchantId)
    }

    fun connect(url: String, clientId: String, userName: String, password: String, listener: IMqttActionListener?) {
        // Each call disconnects and releases the previous client before replacing it, while the
        // listeners and counters are kept.
        mqttClient?.let {
            try {
                it.disconnect()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            it.unregisterResources()
        }
        // Built on the application context, so the client is not tied to any one screen.
        mqttClient = MqttAndroidClient(BaseApplication.getInstance(), url, clientId)
        mqttClient?.setCallback(object : MqttCallbackExtended {
            override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                try {
                    LogUtils.logd(TAG, "reconnect ----------> $reconnect   serverURI == $serverURI, clientId = $clientId,userName = $userName")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs only on automatic reconnects, not on the first connect, so the first
                // subscriptions come only from callers of subscribe.
                if (reconnect) {
                    //mqtt重连之后重新订阅
                    for (listener in mMessageListeners) {
                        // Re-adding the same listener leaves the set unchanged, and each call
                        // starts a new retry chain with its own counter.
                        subscribe(listener.topic, listener)
                    }
                }
            }

            override fun messageArrived(topic: String?, message: MqttMessage?) {
                try {
                    LogUtils.logd(TAG, "onMessageReceived----------> topic= $topic      $message")
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtils.logd(TAG, "onMessageReceived----------> topic= $topic      message = null ")
                }

                // Topics are compared as exact strings, not MQTT wildcards; filter copies the
                // matches into a list, so a listener can remove itself from the set during its
                // callback without breaking this loop.
                for (listener in mMessageListeners.filter { it.topic == topic }) {
                    try {
                        // A null message reaches listeners as the text "null"; the try block keeps
                        // one throwing listener from stopping the rest.
                        listener.onMessageReceived(message.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }

            override fun connectionLost(cause: Throwable?) {
                val message = cause?.message ?: ""
                LogUtils.logd(TAG, "connectionLost ----------> $message")

            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) {
                LogUtils.logd(TAG, "deliveryComplete ----------> $token")

            }
        })
        val options = MqttConnectOptions()
        // 用户名
        options.userName = userName
        // 密码
        options.password = password.toCharArray()
        // 使用v3.1.1
        options.mqttVersion = MqttConnectOptions.MQTT_VERSION_3_1_1
        // 每10秒ping一次服务器
        options.keepAliveInterval = 10
        // 自动重新连接
        options.isAutomaticReconnect = true
        // false表示可以接收离线消息
        options.isCleanSession = false
        // 创建SSL socket
        val factory = SSLSocketFactoryFactory()
        //参数为null表示使用默认配置
        options.socketFactory = factory.createSocketFactory(null)
        // 开始连接
        mqttClient?.connect(options, null, listener)
    }

    fun disconnect() {
        mMessageListeners.clear()
        count.clear()
        mqttClient?.disconnect()
        mqttClient = null
    }

    /**
     * Returns null rather than false when no client exists.
     */
    fun isConnected(): Boolean? {
        return mqttClient?.isConnected
    }

    /**
     * retryCount counts total attempts; a null listener still subscribes, but no messages are
     * routed for it.
     */
    fun subscribe(topic: String, listener: MessageListener?, retryCount: Int = maxCount, onSubscribeListener: OnSubscribeListener? = null) {
        if (listener != null) {
            mMessageListeners.add(listener)
        }
        subscribe(topic, retryCount, onSubscribeListener, null)
    }

    /**
     *
     * @param topic 订阅的主题
     * @param retryCount 重试次数
     * @param actionListener      订阅监听
     */
    private fun subscribe(topic: String, retryCount: Int, onSubscribeListener: OnSubscribeListener?, actionListener: IMqttActionListener?) {
        // On the first call a new callback is created; retries pass that same callback back in, so
        // the counter key stays the same.
        val callback = actionListener ?: object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                if (asyncActionToken != null) {
                    val actionCallback = asyncActionToken.actionCallback
                    val topics = asyncActionToken.topics
                    if (topics != null && topics.isNotEmpty()) {
                        val tokenTopic = topics[0]
                        val retryKey = tokenTopic + "-" + actionCallback
                        count.remove(retryKey)
                        onSubscribeListener?.onSuccess()
                        LogUtils.logd(TAG, "subscribe ----------> onSuccess $tokenTopic")
                    }
                }
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                if (asyncActionToken != null) {
                    val actionCallback = asyncActionToken.actionCallback
                    val topics = asyncActionToken.topics
                    if (topics != null && topics.isNotEmpty()) {
                        val tokenTopic = topics[0]
                        val retryKey = tokenTopic + "-" + actionCallback
                        val attempts = count[retryKey]
                        // A missing counter means unSubscribe or disconnect cleared it, so the
                        // chain stops with no retry and no onFailure.
                        if (attempts != null) {
                            // With retryCount 3, attempts run at counts 1, 2 and 3, and the third
                            // failure gives 3 < 3 false, so onFailure fires after three tries.
                            if (attempts < retryCount) {
                                subscribe(tokenTopic, retryCount, onSubscribeListener, actionCallback)
                            } else {
                                count.remove(retryKey)
                                onSubscribeListener?.onFailure()
                            }
                        }
                        LogUtils.logd(TAG, "subscribe ----------> onFailure $tokenTopic" + " retryCount = ${count[retryKey]}")
                    }
                }
            }
        }
        // The callback's default toString includes its identity hash, so separate subscribe calls
        // on one topic keep separate counters.
        val retryKey = topic + "-" + callback
        val attempts = count[retryKey]
        if (attempts == null) {
            count[retryKey] = 1
        } else {
            if (count.put(retryKey, attempts + 1) == null) {
                count[retryKey] = 1
            }
        }
        LogUtils.logd(TAG, "subscribe ----------> subscribe start -- topic = $topic" + ",currentCount = ${count[retryKey]}")
        // QoS 0; with no client the request is skipped, and the counter set above stays until
        // cleared.
        mqttClient?.subscribe(topic, 0, null, callback)
    }

    fun unSubscribe(topic: String) {
        // filter copies the matches first, so removing them from the set does not disturb this
        // loop.
        for (listener in mMessageListeners.filter { it.topic == topic }) {
            mMessageListeners.remove(listener)
        }

        val iterator: MutableIterator<String> = count.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            // Matches on the key's prefix, so every counter whose key begins with the topic text
            // is dropped, including this topic's.
            if (key.startsWith(topic)) {
                iterator.remove()
            }
        }

        mqttClient?.unsubscribe(topic, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                LogUtils.logd(TAG, "unSubscribe ----------> onSuccess  $topic")
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                LogUtils.logd(TAG, "unSubscribe ----------> onFailure  $topic")

            }
        })

    }

    interface OnSubscribeListener {
        fun onSuccess()
        fun onFailure()
    }

    /**
     * The topic is fixed at construction and decides which messages this listener receives and
     * what is resubscribed after a reconnect.
     */
    abstract class MessageListener(val topic: String) {
        abstract fun onMessageReceived(result: String?)
    }

}
