package com.midarel.common;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every view binding in the build inflates its layout and finds each view it binds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.midarel.lins_deploy.LinsDeployApp.class)
public class BindingInflateTest {
  @Test
  public void everyBindingInflates() throws Exception {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
    activity.setTheme(R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(activity);
    File classes = new File(R.class.getResource("R.class").toURI()).getParentFile().getParentFile().getParentFile().getParentFile();
    List<String> failures = new ArrayList<>();
    int count = 0;
    for (String pkg : new String[] {"common", "lingsi", "lins_deploy"}) {
      File[] files = new File(classes, "com/midarel/" + pkg + "/databinding").listFiles();
      if (files == null) continue;
      for (File file : files) {
        String name = file.getName();
        if (!name.endsWith("Binding.class")) continue;
        Class<?> type = Class.forName("com.midarel." + pkg + ".databinding." + name.replace(".class", ""));
        if (!ViewBinding.class.isAssignableFrom(type)) continue;
        count++;
        try {
          try {
            type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
          } catch (NoSuchMethodException e) {
            // A <merge> layout's binding inflates into a parent it requires.
            type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                .invoke(null, inflater, new FrameLayout(activity));
          }
        } catch (InvocationTargetException e) {
          Throwable root = e.getCause();
          while (root.getCause() != null) root = root.getCause();
          failures.add(type.getSimpleName() + ": " + e.getCause() + " <- " + root);
        }
      }
    }
    assertTrue("no bindings found", count > 0);
    assertTrue(String.join("\n", failures), failures.isEmpty());
  }
}
