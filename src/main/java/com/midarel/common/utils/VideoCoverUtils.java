/*
 * Builds 16:9 cover bitmaps for videos and loads video thumbnails off the main thread, with both
 * paths sharing one static cache of weak references keyed by video URL. getCoverBitmap scales a
 * bitmap narrower than 16:9 to a height derived from the screen width, widens it through
 * BitmapUtil and caches the result. loadVideoThumbnail reads a frame with MediaMetadataRetriever
 * on an IO thread and hands it to a listener on the main thread. onDestroy recycles every cached
 * bitmap and empties the cache, which affects every instance.
 */
package com.midarel.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import com.midarel.common.imagepicker.util.BitmapUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class VideoCoverUtils {

    /**
     * Weak references let the garbage collector reclaim bitmaps, so every lookup must check get()
     * for null before using an entry.
     */
    private static final Map<String, WeakReference<Bitmap>> bitmapMap = new HashMap<>();
    private int screenWidth;

    public VideoCoverUtils(Context context) {
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    /**
     * Returns a cached cover if its reference is still live. Otherwise only bitmaps narrower than
     * 16:9 are resized: with screenWidth 1080 the target height is 607.5, so a 400x400 bitmap is
     * scaled by about 1.52 and then expanded to 1080 wide. Wider bitmaps, null input and any
     * exception return the input unchanged.
     */
    public Bitmap getCoverBitmap(String videoUrl, Bitmap bitmap, boolean saveReference) {
        try {
            if (bitmapMap.containsKey(videoUrl) && bitmapMap.get(videoUrl).get() != null) {
                return bitmapMap.get(videoUrl).get();
            } else {
                // The positive width and height checks guard the aspect-ratio division against
                // zero.
                if (bitmap != null && bitmap.getHeight() > 0 && bitmap.getWidth() > 0 &&
                        1.0f * bitmap.getWidth() / bitmap.getHeight() < 16.0f / 9) {
                    float screenHeight = (float) screenWidth / 16 * 9;
                    float factor = screenHeight / bitmap.getHeight();
                    Bitmap after = BitmapUtil.scaleBitmap(bitmap, factor, saveReference);
                    after = BitmapUtil.expandBitmapFull(after, screenWidth);
                    bitmapMap.put(videoUrl, new WeakReference<>(after));
                    return after;
                } else {
                    return bitmap;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void onDestroy() {
        for (String key : bitmapMap.keySet()) {
            Bitmap ref = bitmapMap.get(key).get();
            if (ref != null) {
                // Recycling frees pixel memory at once, so any caller still holding a returned
                // bitmap must not draw it after this.
                ref.recycle();
            }
            bitmapMap.get(key).clear();
        }
        bitmapMap.clear();
    }

    public static void loadVideoThumbnail(final String url, int width, int height, final OnThumbnailLoadListener onThumbnailLoadListener) {
        WeakReference<Bitmap> ref = bitmapMap.get(url);
        // A live cached thumbnail is delivered immediately, but extraction still runs below, so
        // the listener can be called twice.
        if (ref != null && ref.get() != null) {
            if (onThumbnailLoadListener != null) {
                onThumbnailLoadListener.onThumbnailLoad(ref.get());
            }
        }
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            Bitmap bitmap = null;
            try {

                if (Build.VERSION.SDK_INT >= 14) {
                    retriever.setDataSource(url, new HashMap());
                } else {
                    retriever.setDataSource(url);
                }
                bitmap = retriever.getFrameAtTime();

            } catch (RuntimeException e) {
                // RxJava 2 rejects a null onNext value and turns it into an error, so a failed
                // read reaches onError and the listener gets null.
                bitmap = null;
            } finally {
                try {
                    retriever.release();
                } catch (RuntimeException ex) {
                    // Ignore failures while cleaning up.
                }
            }
            // No onComplete is emitted, which is why onNext disposes the observer itself.
            emitter.onNext(bitmap);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        // Keys are shared with getCoverBitmap, so a later cover request for this
                        // URL returns this raw frame unscaled.
                        bitmapMap.put(url, new WeakReference<>(bitmap));
                        if (onThumbnailLoadListener != null) {
                            onThumbnailLoadListener.onThumbnailLoad(bitmap);
                        }
                        if (!isDisposed()) {
                            dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (onThumbnailLoadListener != null) {
                            onThumbnailLoadListener.onThumbnailLoad(null);
                        }
                        if (!isDisposed()) {
                            dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!isDisposed()) {
                            dispose();
                        }
                    }
                });
    }

    /**
     * Called on the main thread with the frame, or with null when extraction fails.
     */
    public interface OnThumbnailLoadListener {
        void onThumbnailLoad(Bitmap bitmap);
    }
}
