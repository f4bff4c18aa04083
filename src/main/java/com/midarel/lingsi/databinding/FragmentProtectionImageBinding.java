/*
 * Wraps a layout whose root is itself the only bound view, a RecyclerView, so bind does no child
 * lookups. Both inflate overloads inflate fragment_protection_image and hand the root to bind.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

import java.util.Objects;

public final class FragmentProtectionImageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView imageRv;

  private FragmentProtectionImageBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView imageRv) {
    this.rootView = rootView;
    this.imageRv = imageRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProtectionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProtectionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_protection_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProtectionImageBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before any cast.
    Objects.requireNonNull(rootView, "rootView");

    // imageRv is the root itself, so it and getRoot return the same object; a root that is not a
    // RecyclerView throws ClassCastException here.
    RecyclerView imageRv = (RecyclerView) rootView;

    return new FragmentProtectionImageBinding((RecyclerView) rootView, imageRv);
  }
}
