package com.midarel.common.manger

/**
 * Handed along with an arrived MQTT message, so the receiver can report how its answer to that
 * message was published.
 */
interface MqttActionListenerForPublic {
    /**
     * topic is the one the answer was published to.
     */
    fun onSuccess(topic: String?)

    /**
     * errorInfo carries the client's reason code and may be null.
     */
    fun onFailure(topic: String?, errorInfo: ErrorInfo?)
}
