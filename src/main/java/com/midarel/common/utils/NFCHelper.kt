/*
 * One process-wide instance holds the NfcAdapter, a PendingIntent, a weak reference to the
 * registered activity and its listener. Every method reads that shared state, so onResume, onPause
 * and resolveIntent do nothing until registerNfcTask has run. Foreground dispatch is on only
 * between a resume and a pause while NFC is enabled, and isDispatchEnabled tracks it.
 * resolveIntent accepts only the three NFC discovery actions and reports the text, URI or tag id
 * it finds, or failure, through the listener.
 */
package com.midarel.common.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Build
import android.os.Parcelable
import com.midarel.common.base.BaseApplication
import java.lang.ref.WeakReference
import java.nio.charset.Charset

/**
 * Reads NFC tags for one activity at a time: registerNfcTask ties it to the activity and its
 * listener, onResume/onPause switch the foreground dispatch on and off, and the activity hands
 * each new intent to resolveIntent. A tag's result is the text of its first NDEF text or URI
 * record, or else the tag id in hex.
 */
class NFCHelper private constructor() {

    interface OnNFCListener {
        fun onNFCResultSuccess(result: String?)

        fun onNFCNotSupport()

        /**
         * @param isInit true when reported on registration, false on a resume
         * @param enable whether NFC is switched on in the system settings
         */
        fun onNFCEnable(isInit: Boolean, enable: Boolean)

        fun onNFCResultFailed()
    }

    /**
     * Weak, so the shared instance does not keep a finished activity alive.
     */
    private var mActivity: WeakReference<Activity>? = null
    private var mListener: OnNFCListener? = null
    private var mNfcAdapter: NfcAdapter? = null
    private var mPendingIntent: PendingIntent? = null
    /**
     * Prevents enabling dispatch twice, or disabling it when it was never enabled.
     */
    private var isDispatchEnabled = false

    fun registerNfcTask(activity: Activity, listener: OnNFCListener?) {
        mActivity = WeakReference(activity)
        mListener = listener
        val adapter = NfcAdapter.getDefaultAdapter(activity)
        mNfcAdapter = adapter
        // Without an adapter the device has no NFC; mNfcAdapter stays null, so onResume and
        // onPause return at once.
        if (adapter == null) {
            listener?.onNFCNotSupport()
            return
        }
        // The tag intent comes back to the same, already running activity through onNewIntent.
        val intent = Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // From Android 12 a PendingIntent must state its mutability; it is mutable because the
        // system adds the tag extras to it.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        mPendingIntent = PendingIntent.getActivity(activity, 0, intent, flags)
        listener?.onNFCEnable(true, adapter.isEnabled)
    }

    fun onResume() {
        val adapter = mNfcAdapter ?: return
        val activity = mActivity?.get() ?: return
        // Dispatch starts only while NFC is switched on; if the user turns it on in the settings,
        // the next resume starts it.
        if (adapter.isEnabled && !isDispatchEnabled) {
            try {
                // With no filters and no tech lists, every tag is sent to this activity while it
                // is in front.
                adapter.enableForegroundDispatch(activity, mPendingIntent, null, null)
                isDispatchEnabled = true
            } catch (e: IllegalStateException) {
                // The activity is not in the foreground.
            }
        }
        // Reports the current NFC state on every resume, even when dispatch was not started.
        mListener?.onNFCEnable(false, adapter.isEnabled)
    }

    fun onPause() {
        val adapter = mNfcAdapter ?: return
        val activity = mActivity?.get() ?: return
        if (isDispatchEnabled) {
            try {
                adapter.disableForegroundDispatch(activity)
            } catch (e: IllegalStateException) {
                // Already stopped with the activity.
            }
            // Cleared even if disabling threw, so the next resume can enable it again.
            isDispatchEnabled = false
        }
    }

    /**
     * Stops reading and forgets the activity and listener until the next registerNfcTask.
     */
    fun onDestroy() {
        // onPause runs first, while the activity reference is still there to disable dispatch for.
        onPause()
        mActivity = null
        mListener = null
        mNfcAdapter = null
        mPendingIntent = null
    }

    fun resolveIntent(intent: Intent?) {
        // Intents are ignored while no listener is registered, such as after onDestroy.
        val listener = mListener ?: return
        val action = intent?.action
        if (intent == null || action != NfcAdapter.ACTION_NDEF_DISCOVERED && action != NfcAdapter.ACTION_TECH_DISCOVERED
            && action != NfcAdapter.ACTION_TAG_DISCOVERED) {
            return
        }
        // Text or URI records come first; only a tag with neither is reported by its id.
        val result = readNdefText(intent) ?: readTagId(intent)
        // Failure covers a tag that gave neither text nor id, or an empty text record.
        if (result.isNullOrEmpty()) {
            listener.onNFCResultFailed()
        } else {
            listener.onNFCResultSuccess(result)
        }
    }

    private fun readNdefText(intent: Intent): String? {
        @Suppress("DEPRECATION")
        val messages: Array<Parcelable>? = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)
        // The first usable record across all messages wins; the others are not read.
        messages?.forEach { parcelable ->
            val message = parcelable as? NdefMessage ?: return@forEach
            for (record in message.records) {
                parseRecord(record)?.let { return it }
            }
        }
        return null
    }

    private fun parseRecord(record: NdefRecord): String? {
        // Only records of the well-known type can be text or URI.
        if (record.tnf != NdefRecord.TNF_WELL_KNOWN) {
            return null
        }
        if (record.type.contentEquals(NdefRecord.RTD_TEXT)) {
            val payload = record.payload
            if (payload.isEmpty()) return null
            // Status byte: bit 7 the encoding (1 = UTF-16), bits 0-5 the length of the language code.
            val status = payload[0].toInt()
            val charset = if (status and 0x80 == 0) Charsets.UTF_8 else Charset.forName("UTF-16")
            val languageLength = status and 0x3f
            // A language length longer than the payload yields no text rather than a read past its
            // end.
            if (1 + languageLength > payload.size) return null
            return String(payload, 1 + languageLength, payload.size - 1 - languageLength, charset)
        }
        if (record.type.contentEquals(NdefRecord.RTD_URI)) {
            // toUri expands the record's prefix code into the full URI.
            return record.toUri()?.toString()
        }
        return null
    }

    private fun readTagId(intent: Intent): String? {
        @Suppress("DEPRECATION")
        val tag: Tag? = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG)
        val id = tag?.id ?: intent.getByteArrayExtra(NfcAdapter.EXTRA_ID) ?: return null
        // Two upper-case hex digits per byte, unsigned; for example, bytes 0x04 and 0xA1 give
        // "04A1".
        return id.joinToString("") { String.format("%02X", it) }
    }

    companion object {
        /**
         * Created on the first getInstance call and shared by every caller afterwards.
         */
        private val sInstance by lazy { NFCHelper() }

        @JvmStatic
        fun getInstance(): NFCHelper = sInstance

        /**
         * True when the device has an NFC reader (switched on or not).
         */
        @JvmStatic
        fun isNfcSupport(): Boolean = NfcAdapter.getDefaultAdapter(BaseApplication.getInstance()) != null
    }
}
