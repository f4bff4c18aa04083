/*
 * Binds the fragment_media_banner layout, whose root is itself a RecyclerView, so bind makes no
 * child lookups. It casts the root and exposes the same object through both getRoot and imageRv.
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

public final class FragmentMediaBannerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView imageRv;

  private FragmentMediaBannerBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView imageRv) {
    this.rootView = rootView;
    this.imageRv = imageRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_media_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaBannerBinding bind(@NonNull View rootView) {
    // Explicit check, because no findViewById call comes first that would fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException; imageRv and rootView are the same
    // object.
    RecyclerView imageRv = (RecyclerView) rootView;

    return new FragmentMediaBannerBinding((RecyclerView) rootView, imageRv);
  }
}
