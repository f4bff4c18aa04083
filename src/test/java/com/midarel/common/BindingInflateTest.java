/*
 * Inflates the app's layouts under Robolectric to catch mismatches between layouts, bindings and
 * the code that uses them. The first test finds every generated ViewBinding class by walking the
 * compiled-class folder next to R. It calls each class's static inflate through reflection and
 * gathers every failure before asserting, so one run reports all broken bindings. The second test
 * inflates chosen layouts and checks that listed ids exist and carry a background or image, that
 * two view pagers sit in a ConstraintLayout, and that the event-detail stubs name a layout. It
 * also checks that no layout leaves a plain View at wrap_content height. Both tests set AppTheme
 * before taking the inflater.
 */
package com.midarel.common;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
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
    // The activity is only built, not created; setTheme comes before LayoutInflater.from so theme
    // attributes used by the layouts resolve against AppTheme.
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
    activity.setTheme(R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(activity);
    // The resource is the file com/midarel/lingsi/R.class, so four getParentFile calls climb
    // lingsi, midarel and com to reach the root of the compiled classes; new File(URI) accepts
    // only a file URI, so R must be loaded from a folder.
    File classes = new File(R.class.getResource("R.class").toURI()).getParentFile().getParentFile().getParentFile().getParentFile();
    List<String> failures = new ArrayList<>();
    // Counts only real ViewBinding classes, so the final check fails when the walk found nothing,
    // such as when the class root came out wrong.
    int count = 0;
    for (String pkg : new String[] {"common", "lingsi", "lins_deploy"}) {
      // Each package keeps its generated bindings in its own databinding subfolder; listFiles
      // gives null when that folder is absent, and the package is skipped.
      File[] files = new File(classes, "com/midarel/" + pkg + "/databinding").listFiles();
      if (files == null) continue;
      for (File file : files) {
        String name = file.getName();
        // Only names ending in Binding.class go on; the ViewBinding check below then drops any
        // other class whose name happens to end that way.
        if (!name.endsWith("Binding.class")) continue;
        Class<?> type = Class.forName("com.midarel." + pkg + ".databinding." + name.replace(".class", ""));
        if (!ViewBinding.class.isAssignableFrom(type)) continue;
        count++;
        try {
          try {
            // invoke gets null as the target because inflate is static; any exception thrown
            // during inflation arrives wrapped in InvocationTargetException.
            type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
          } catch (NoSuchMethodException e) {
            // A <merge> layout's binding inflates into a parent it requires.
            type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                .invoke(null, inflater, new FrameLayout(activity));
          }
        } catch (InvocationTargetException e) {
          // The cause chain is followed to its end so each failure line shows both the direct
          // error and the deepest cause beneath it.
          Throwable root = e.getCause();
          while (root.getCause() != null) root = root.getCause();
          failures.add(type.getSimpleName() + ": " + e.getCause() + " <- " + root);
        }
      }
    }
    // Failures are joined one per line into the message, so every broken binding is listed at once
    // rather than only the first.
    assertTrue("no bindings found", count > 0);
    assertTrue(String.join("\n", failures), failures.isEmpty());
  }

  /**
   * What the code does to a layout's views beyond binding them finds what it needs: the views it
   * tints through background/drawable.mutate() carry a drawable, the pagers it gives a ratio sit in
   * a ConstraintLayout, the stubs it inflates name a layout, and the ids it looks up are there.
   */
  @Test
  public void viewsTheCodeTintsOrLooksUpAreThere() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
    activity.setTheme(R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(activity);
    // Each row is a layout id followed by view ids inside it; the table a row sits in decides
    // which extra check those views get.
    int[][] backgrounds = {
      {R.layout.fragment_alarm_detail_person_control, R.id.view_tag1, R.id.view_tag2},
      {R.layout.viewstub_alarm_detail_event_detail_person_control, R.id.view_tag1, R.id.view_tag2},
      {R.layout.pop_camera_live_control, R.id.lightIv, R.id.alarmIv},
      {R.layout.pop_camera_alarm_deal, R.id.iv_valid_alarm, R.id.iv_invalid_alarm},
      {R.layout.item_nearly_device_list, R.id.flag_tv},
      {R.layout.pop_smart_lock_operation, R.id.flag_tv},
      {R.layout.item_adapter_weather_home_alarm_list, R.id.iv_alarm_logo},
      {R.layout.activity_deploy_success, R.id.tv_device_status, R.id.tv_device_signal},
      {R.layout.item_adapter_alarm_device_list, R.id.tv_status},
      {R.layout.item_adapter_device_detail_sub_device_list, R.id.tv_status},
      {R.layout.item_adapter_home_data_statistics, R.id.view_tag},
    };
    // Every id listed here is cast to ImageView below, so a row naming any other view type throws
    // ClassCastException instead of adding a failure.
    int[][] images = {
      {R.layout.activity_access_control_record_main, R.id.iv_device, R.id.iv_open_type, R.id.iv_time},
      {R.layout.alarm_detail_chart_water_selected_list_item, R.id.iv_dot},
    };
    // Rows here are checked only for the views being present.
    int[][] present = {
      {R.layout.item_weather_test, R.id.tv_carouse_text},
      {R.layout.visitor_pass_qrcode_activity, R.id.shadowLayout, R.id.iv_qrcode, R.id.tv_merchant, R.id.tv_expire_time},
      {R.layout.city_device_header_stack_item_layout, R.id.net_layout, R.id.event_layout, R.id.device_total_tv, R.id.lose_num_tv},
      {R.layout.page_alarm_detail_photo_layout, R.id.starIv, R.id.downloadIv},
      {R.layout.page_alarm_detail_live_multi_layout, R.id.orientation_iv, R.id.speaker_iv},
      {R.layout.item_adapter_date_peroid_list, R.id.ll_item},
      {R.layout.dialog_play_speed_layout, R.id.s0_25Rb, R.id.s0_5Rb, R.id.s1Rb, R.id.s2Rb, R.id.s4Rb},
    };
    List<String> failures = new ArrayList<>();
    // The table is recognised by identity (==), so a row moved to another array silently gets that
    // array's check.
    for (int[][] table : new int[][][] {backgrounds, images, present}) {
      for (int[] row : table) {
        // Passing a parent with attachToRoot false gives the root FrameLayout layout params
        // without attaching it.
        View root = inflater.inflate(row[0], new FrameLayout(activity), false);
        for (int i = 1; i < row.length; i++) {
          View view = root.findViewById(row[i]);
          // Names read as layout/id, e.g. pop_camera_live_control/lightIv, built from the resource
          // entry names.
          String name = activity.getResources().getResourceEntryName(row[0]) + "/" + activity.getResources().getResourceEntryName(row[i]);
          if (view == null) failures.add(name + " missing");
          else if (table == backgrounds && view.getBackground() == null) failures.add(name + " has no background");
          else if (table == images && ((ImageView) view).getDrawable() == null) failures.add(name + " has no image");
        }
      }
    }
    // The pass screen saves its card (shadowLayout) as a picture: the card holds the code and texts.
    View pass = inflater.inflate(R.layout.visitor_pass_qrcode_activity, new FrameLayout(activity), false);
    // The search runs inside shadowLayout rather than the whole root, so it proves the code image
    // lies within the card that gets saved.
    if (((ViewGroup) pass.findViewById(R.id.shadowLayout)).findViewById(R.id.iv_qrcode) == null) {
      failures.add("visitor_pass_qrcode_activity/shadowLayout does not hold the code");
    }
    // Both layouts are expected to hold a viewPager; its layout params' class shows what kind of
    // parent it was inflated into.
    for (int layout : new int[] {R.layout.activity_hidden_danger_detail, R.layout.include_relation_alarm_detail_event_detail}) {
      View root = inflater.inflate(layout, new FrameLayout(activity), false);
      if (!(root.findViewById(R.id.viewPager).getLayoutParams() instanceof ConstraintLayout.LayoutParams)) {
        failures.add(activity.getResources().getResourceEntryName(layout) + "/viewPager is not in a ConstraintLayout");
      }
      // Only the event-detail layout holds the six stubs, so the stub check runs just for it.
      if (layout == R.layout.include_relation_alarm_detail_event_detail) {
        for (int stub : new int[] {R.id.viewstub_face_capture, R.id.viewstub_multi_video, R.id.viewstub_person_control,
            R.id.viewstub_person_departure, R.id.viewstub_sensor, R.id.viewstub_simple_record}) {
          // getLayoutResource is 0 when a stub has no layout attribute, and such a stub has
          // nothing to inflate when the code inflates it.
          if (((ViewStub) root.findViewById(stub)).getLayoutResource() == 0) {
            failures.add(activity.getResources().getResourceEntryName(stub) + " names no layout");
          }
        }
      }
    }
    // A plain View measures wrap_content as all the room there is (a 1dp line in the toolbar took
    // the whole screen), so no layout leaves one at wrap_content height.
    for (java.lang.reflect.Field field : R.layout.class.getFields()) {
      // Each layout in R.layout gets a fresh FrameLayout and is attached to it, so merge layouts
      // inflate too and every child gets FrameLayout params.
      FrameLayout parent = new FrameLayout(activity);
      try {
        inflater.inflate(field.getInt(null), parent, true);
      } catch (Exception e) {
        // A layout that throws here is skipped, so this check covers only layouts that inflate on
        // their own.
        continue;
      }
      // Breadth-first walk: the list grows while it is read, so children added in one turn are
      // visited in later turns of the same loop.
      List<View> views = new ArrayList<>();
      views.add(parent);
      for (int i = 0; i < views.size(); i++) {
        View view = views.get(i);
        // The exact-class test matches plain View only, not subclasses; the parent FrameLayout has
        // no layout params, but it never passes the first test, so its params are never read.
        if (view.getClass() == View.class && view.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
          failures.add(field.getName() + ": a plain View at wrap_content height");
        }
        if (view instanceof ViewGroup) {
          for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) views.add(((ViewGroup) view).getChildAt(c));
        }
      }
    }
    // Collects failures from all three checks into one message.
    assertTrue(String.join("\n", failures), failures.isEmpty());
  }
}
