/*
 * Top-level helpers for Gson type capture, Glide placeholders, keyword highlighting, error toasts,
 * AutoDispose subscriptions, DCIM paths, speed text, immersive dialogs and image watermarks. The
 * helpers stand alone except for a few links: highlightSearchKeyword escapes its input through
 * escapeSpecialWord, getPath creates its folder through checkDirectory, showInLandscapeImmersive
 * asks isLandscape, and getWaterMarkerBitmap runs joinWaterImage on an io thread and returns the
 * result on the main thread.
 */
package com.midarel.common.utils

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Environment
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.reflect.TypeToken
import com.midarel.common.R
import com.midarel.common.base.BaseApplication
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.glide.GlideRequest
import com.midarel.common.widgets.WaterMarkerUtil
import com.uber.autodispose.ObservableSubscribeProxy
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.net.UnknownHostException
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * The anonymous TypeToken subclass keeps the full generic type, so genericType<List<String>>()
 * yields List<String> for Gson rather than the erased List.
 */
internal inline fun <reified T> genericType() = object : TypeToken<T>() {}.type

/**
 * Does nothing with the code and message; it is the default onError for subscribeBy.
 */
internal val onErrorStub = { errorCode: Int?, errorMessage: String? -> }

/**
 * Loads the placeholder resource with center-crop and then rounded corners as a thumbnail request,
 * so the rounded placeholder shows until the main image arrives.
 */
fun GlideRequest<Drawable>.roundPlaceHolder(context: Context, placeHolder: Int, roundingRadius: Int) =
    this.thumbnail(Glide.with(context).load(placeHolder).transform(MultiTransformation(CenterCrop(), RoundedCorners(roundingRadius))))

fun String.highlightSearchKeyword(color: Int, keyword: String): SpannableString {
    //关键字高亮显示
    val spannableString = SpannableString(this)
    // Both the keyword and the receiver are escaped, so the containment check compares them as
    // literal text. For example, "a.b" becomes a\.b and the pattern matches only a literal dot.
    var tempKeyword = keyword.escapeSpecialWord()
    val temp = this.escapeSpecialWord()
    if (temp.contains(tempKeyword) && !TextUtils.isEmpty(tempKeyword)) {
        try {
            val pattern = Pattern.compile(tempKeyword)
            val matcher = pattern.matcher(spannableString)
            while (matcher.find()) {
                // Each match gets its own span instance, so every occurrence is coloured. The
                // indices come from matching against the unescaped text, which is the text that
                // holds the spans.
                spannableString.setSpan(ForegroundColorSpan(color), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
        }
    }
    return spannableString
}

fun String.escapeSpecialWord(): String {
    //转义正则特殊字符
    var tempKeyword = this
    if (!TextUtils.isEmpty(this)) {
        // The backslash comes first, so the backslashes added for later characters are not doubled
        // again. The contains test checks the unescaped receiver.
        val fbsArr = arrayOf("\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|")
        for (key in fbsArr) {
            if (this.contains(key)) {
                tempKeyword = tempKeyword.replace(key, "\\$key")
            }
        }
    }
    return tempKeyword
}

@Throws(IOException::class)
fun Throwable.showErrorMsg() {
    when (this) {
        is retrofit2.HttpException -> {
            // A 401 response produces no toast. For other codes, the "message" field of the JSON
            // error body is shown, and a body that is not JSON is ignored.
            this.response()?.takeIf {
                it.code() != 401
            }?.errorBody()?.apply {
                // string() consumes the error body and may throw IOException, which is declared on
                // the function.
                this.string()?.let {
                    try {
                        val string = JSONObject(it).optString("message")
                        ToastHelper.shortMsg(string)
                    } catch (e: JSONException) {

                    }
                }
            }
        }
        else -> {}
    }
}

/**
 * Only UnknownHostException produces a toast. Because msg is unwrapped with !!, a caller that
 * passes null explicitly must not do so for that error.
 */
fun Throwable.showNoNetMsg(msg: String? = R.string.operation_fail_no_net.toStringValue()) {
    when (this) {
        is UnknownHostException -> ToastHelper.shortMsg(msg!!)
    }
}

fun <T> ObservableSubscribeProxy<T>.subscribeBy(onNext: (T) -> Unit, onError: (Int?, String?) -> Unit = { errorCode: Int?, errorMessage: String? ->
    onErrorStub(errorCode, errorMessage)
}): Disposable {
    // Only HttpException errors reach onError, with the status code and reason message. Any other
    // error is consumed without a callback.
    return this.subscribe(onNext, { error ->
        when (error) {
            is HttpException -> {
                onError(error.response()?.code(), error.response()?.message())
            }
        }
    })
}

fun getPath(fileDir: String): String {
    val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
    // For fileDir "Foo", this gives the DCIM path followed by "/Foo/", with a trailing slash so
    // callers can append a file name.
    val path = dcim.absolutePath + "/" + fileDir + "/"
    checkDirectory(path)
    return path
}

fun checkDirectory(path: String) {
    val file = File(path)
    // mkdirs also creates missing parents, and its result is not checked.
    if (!file.exists()) {
        file.mkdirs()
    }
}

fun isLandscape(): Boolean {
    val resources = BaseApplication.getInstance().resources
    return resources.configuration.orientation == ORIENTATION_LANDSCAPE
}

/**
 * Tcp速度格式化为文本
 */
fun Long.toTcpSpeed(): String {
    // Decimal units are used: 1500000 gives "1.50 MB/s", 2500 gives "2.5 KB/s" and 999 gives "999
    // B/s". The decimal separator follows the default locale.
    return if (this >= 1000 * 1000) {
        String.format("%.2f MB/s", this / 1000f / 1000f)
    } else if (this >= 1000) {
        String.format("%.1f KB/s", this / 1000f)
    } else {
        String.format("%1d B/s", this)
    }
}

//显示Dialog,横屏时同步沉浸式全屏状态
fun Dialog?.showInLandscapeImmersive() {
    // A null dialog does nothing.
    this?.apply {
        //设置window为不获取焦点
        window?.setFlags(FLAG_NOT_FOCUSABLE, FLAG_NOT_FOCUSABLE)
        show()
        // The window is not focusable while shown, so the immersive flags are copied onto the
        // dialog's decor view before it takes focus. Clearing the flag afterwards lets the dialog
        // receive input.
        if (isLandscape()) {
            window?.decorView?.also { decorView ->
                //在dialog显示时同步Activity当前全面屏的状态
                decorView.systemUiVisibility = (SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or SYSTEM_UI_FLAG_FULLSCREEN
                    or SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            }
        }
        window?.clearFlags(FLAG_NOT_FOCUSABLE)
    }

}

/**
 * block runs only for a non-null receiver that is not a blank String, and its result is discarded.
 * The receiver is returned either way, so "  ".notNull { … } skips block and returns "  ".
 */
fun <T : Any?, R : Any> T.notNull(block: (T) -> R): T = if (this == null || (this is String && this.isBlank())) this else { block(this); this }
/**
 * 为图片添加水印
 */
fun Bitmap.getWaterMarkerBitmap(
    context: Context,
    waterMarkerString: String,
    listener: ((bitmap : Bitmap)->Unit)? = null,
    textSizeSp : Float = 17f,
    textSpacingDp : Float = 30f,
    lineSpacingDp : Float = 32f,
) {

    val rawBitmap = this
    val rawWidth = rawBitmap.width
    val rawHeight = rawBitmap.height
    // The composite is built on an io thread and delivered to listener on the main thread. If
    // joinWaterImage throws, onError only disposes, and listener is never called.
    Observable.create(ObservableOnSubscribe<Bitmap> { emitter ->
        val joinWaterImage = joinWaterImage(context, rawWidth, rawHeight, waterMarkerString , rawBitmap,textSizeSp, textSpacingDp, lineSpacingDp)
        emitter.onNext(joinWaterImage)
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : DisposableObserver<Bitmap>() {
            override fun onNext(t: Bitmap) {
                listener?.invoke(t)
            }

            override fun onError(e: Throwable) {
                if (!isDisposed) {
                    dispose()
                }
            }

            override fun onComplete() {
                if (!isDisposed) {
                    dispose()
                }
            }
        })
}

fun joinWaterImage(
    context: Context,
    width: Int,
    height: Int,
    waterMarkerString: String,
    bitmap: Bitmap,
    textSizeSp: Float = 17f,
    textSpacingDp: Float = 30f,
    lineSpacingDp: Float = 32f,
): Bitmap {
    val waterMarkerUtil = WaterMarkerUtil(context)
    waterMarkerUtil.waterMarkerText = waterMarkerString
    waterMarkerUtil.textColor = R.color.white30.toColorInt()
    // The sizes arrive in sp and dp and are converted to pixels before being passed to
    // WaterMarkerUtil.
    waterMarkerUtil.textSize = DensityUtil.sp2px(textSizeSp)
    waterMarkerUtil.textSpacing = DensityUtil.dp2px(textSpacingDp).toFloat()
    waterMarkerUtil.lineSpacing = DensityUtil.dp2px(lineSpacingDp).toFloat()
    waterMarkerUtil.isBold = true
    val waterBitmap = waterMarkerUtil.getBitmap(width, height)
    // RGB_565 has no alpha channel, so the result is always opaque. Its density matches the
    // display so it scales like other resources.
    val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
    resultBitmap.density = context.resources.displayMetrics.densityDpi
    if (null != waterBitmap) {
        val canvas: Canvas = Canvas(resultBitmap)
        // The source is drawn first and the watermark over it, both 1:1 across the full width ×
        // height. The watermark bitmap is then recycled because only the composite is returned.
        canvas.drawBitmap(bitmap, Rect(0, 0, width, height), Rect(0, 0, width, height), null)
        canvas.drawBitmap(waterBitmap, Rect(0, 0, width, height), Rect(0, 0, width, height), null)
        canvas.save()
        canvas.restore()
        waterBitmap.recycle()
    }
    return resultBitmap
}

fun delFileFromServer(urlList: List<String>){
    // Fire and forget: the user already removed the files, so a failed delete is only logged.
    RetrofitServiceHelper.getInstance().delFileFromServer(urlList).subscribe(
        { LogUtils.logd("delFileFromServer", "deleted $urlList") },
        { LogUtils.loge("delFileFromServer", "delete failed $urlList: ${it.message}") })
}
