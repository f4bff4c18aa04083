/*
 * Stand-in for RxImagePicker (com.qingmei2.rximagepicker, served only from JitPack). openGallery
 * and openCamera start the system's picker or camera from a headless fragment of the calling
 * FragmentActivity and emit the image's Uri as a Result when it returns RESULT_OK; a cancelled
 * pick completes without an item. The camera writes into a new MediaStore image entry.
 */
package com.qingmei2.rximagepicker.core;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qingmei2.rximagepicker.entity.Result;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxImagePicker {

    private static final String FRAGMENT_TAG = "rx_image_picker";

    public static RxImagePicker create() {
        return new RxImagePicker();
    }

    public Observable<Result> openGallery(Context context) {
        return open(context, false);
    }

    public Observable<Result> openCamera(Context context) {
        return open(context, true);
    }

    private Observable<Result> open(final Context context, final boolean camera) {
        return Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(ObservableEmitter<Result> emitter) {
                if (!(context instanceof FragmentActivity)) {
                    emitter.onError(new IllegalArgumentException("RxImagePicker needs a FragmentActivity, got " + context));
                    return;
                }
                PickerFragment fragment = new PickerFragment();
                fragment.camera = camera;
                fragment.emitter = emitter;
                ((FragmentActivity) context).getSupportFragmentManager()
                        .beginTransaction()
                        .add(fragment, FRAGMENT_TAG)
                        .commitNow();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Starts the picker when created and hands its answer to the emitter, then removes itself.
     */
    public static class PickerFragment extends Fragment {

        private static final int REQUEST_CODE = 0x1f2e;

        boolean camera;
        ObservableEmitter<Result> emitter;
        private Uri cameraOutput;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (emitter == null) {
                // Recreated by the system without a subscriber to answer: nothing to do.
                removeSelf();
                return;
            }
            Intent intent;
            if (camera) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                cameraOutput = requireContext().getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutput);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
            }
            try {
                startActivityForResult(intent, REQUEST_CODE);
            } catch (RuntimeException e) {
                emitter.onError(e);
                removeSelf();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE || emitter == null) {
                return;
            }
            Uri uri = null;
            if (resultCode == Activity.RESULT_OK) {
                uri = camera ? cameraOutput : (data == null ? null : data.getData());
            } else if (cameraOutput != null) {
                requireContext().getContentResolver().delete(cameraOutput, null, null);
            }
            if (uri != null && !emitter.isDisposed()) {
                emitter.onNext(new Result(uri));
            }
            emitter.onComplete();
            removeSelf();
        }

        private void removeSelf() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
