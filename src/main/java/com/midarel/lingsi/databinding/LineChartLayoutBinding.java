/*
 * Binds the line chart layout. Its ConstraintLayout root holds a LineChartView, an inner
 * ConstraintLayout, four LinearLayout rows, six TextViews and four included sub-layouts. bind
 * looks up each id under the root in a fixed order and wraps each included view in its own
 * AlarmDetailChartWaterSelectedListItemBinding. It builds the binding only when every lookup has
 * succeeded. inflate is the usual entry point and always ends in bind, while bind on its own can
 * wrap a view tree that was inflated elsewhere.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;
import com.midarel.lingsi.widget.LineChartView;

public final class LineChartLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChartView chartView;

  @NonNull
  public final ConstraintLayout clChart;

  /**
   * Four fields share this binding type, and each wraps a different included view found by its own
   * id, so they must not be swapped when the layout changes.
   */
  @NonNull
  public final AlarmDetailChartWaterSelectedListItemBinding includeFirstLineSelect;

  @NonNull
  public final AlarmDetailChartWaterSelectedListItemBinding includeFirstLineTotal;

  @NonNull
  public final AlarmDetailChartWaterSelectedListItemBinding includeSecondLineSelect;

  @NonNull
  public final AlarmDetailChartWaterSelectedListItemBinding includeSecondLineTotal;

  @NonNull
  public final LinearLayout llTopSelect;

  @NonNull
  public final LinearLayout llTopSelectSingleLine;

  @NonNull
  public final LinearLayout llTopTotal;

  @NonNull
  public final LinearLayout llTopTotalSingleLine;

  /**
   * rlContent is not looked up by id. bind sets it to the root view itself, so this field and
   * getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvTopSelectSingleLineCount;

  @NonNull
  public final TextView tvTopSelectSingleLineName;

  @NonNull
  public final TextView tvTopSelectSingleLineTitle;

  @NonNull
  public final TextView tvTopTotalSingleLineCount;

  @NonNull
  public final TextView tvTopTotalSingleLineTitle;

  private LineChartLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChartView chartView, @NonNull ConstraintLayout clChart,
      @NonNull AlarmDetailChartWaterSelectedListItemBinding includeFirstLineSelect,
      @NonNull AlarmDetailChartWaterSelectedListItemBinding includeFirstLineTotal,
      @NonNull AlarmDetailChartWaterSelectedListItemBinding includeSecondLineSelect,
      @NonNull AlarmDetailChartWaterSelectedListItemBinding includeSecondLineTotal,
      @NonNull LinearLayout llTopSelect, @NonNull LinearLayout llTopSelectSingleLine,
      @NonNull LinearLayout llTopTotal, @NonNull LinearLayout llTopTotalSingleLine,
      @NonNull ConstraintLayout rlContent, @NonNull TextView tvSelectTitle,
      @NonNull TextView tvTopSelectSingleLineCount, @NonNull TextView tvTopSelectSingleLineName,
      @NonNull TextView tvTopSelectSingleLineTitle, @NonNull TextView tvTopTotalSingleLineCount,
      @NonNull TextView tvTopTotalSingleLineTitle) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.clChart = clChart;
    this.includeFirstLineSelect = includeFirstLineSelect;
    this.includeFirstLineTotal = includeFirstLineTotal;
    this.includeSecondLineSelect = includeSecondLineSelect;
    this.includeSecondLineTotal = includeSecondLineTotal;
    this.llTopSelect = llTopSelect;
    this.llTopSelectSingleLine = llTopSelectSingleLine;
    this.llTopTotal = llTopTotal;
    this.llTopTotalSingleLine = llTopTotalSingleLine;
    this.rlContent = rlContent;
    this.tvSelectTitle = tvSelectTitle;
    this.tvTopSelectSingleLineCount = tvTopSelectSingleLineCount;
    this.tvTopSelectSingleLineName = tvTopSelectSingleLineName;
    this.tvTopSelectSingleLineTitle = tvTopSelectSingleLineTitle;
    this.tvTopTotalSingleLineCount = tvTopTotalSingleLineCount;
    this.tvTopTotalSingleLineTitle = tvTopTotalSingleLineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because attachToRoot is false. Attaching
    // happens through addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.line_chart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineChartLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw below, with id still holding the lookup that
    // failed. For example, if ll_top_total is the first absent view, chartView, cl_chart, the four
    // includes and the first two rows have all been found. id holds R.id.ll_top_total, and the
    // message names it. The views after it are never looked up.
    missingId: {
      id = R.id.chartView;
      LineChartView chartView = rootView.findViewById(id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.cl_chart;
      ConstraintLayout clChart = rootView.findViewById(id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.include_first_line_select;
      // An included layout is fetched as a plain View and is null-checked before it is handed to
      // the nested bind. A missing include is therefore reported through the same missing-id path
      // as any other view.
      View includeFirstLineSelect = rootView.findViewById(id);
      if (includeFirstLineSelect == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind leaves this method directly, not through the
      // missing-id report below.
      AlarmDetailChartWaterSelectedListItemBinding binding_includeFirstLineSelect = AlarmDetailChartWaterSelectedListItemBinding.bind(includeFirstLineSelect);

      id = R.id.include_first_line_total;
      View includeFirstLineTotal = rootView.findViewById(id);
      if (includeFirstLineTotal == null) {
        break missingId;
      }
      AlarmDetailChartWaterSelectedListItemBinding binding_includeFirstLineTotal = AlarmDetailChartWaterSelectedListItemBinding.bind(includeFirstLineTotal);

      id = R.id.include_second_line_select;
      View includeSecondLineSelect = rootView.findViewById(id);
      if (includeSecondLineSelect == null) {
        break missingId;
      }
      AlarmDetailChartWaterSelectedListItemBinding binding_includeSecondLineSelect = AlarmDetailChartWaterSelectedListItemBinding.bind(includeSecondLineSelect);

      id = R.id.include_second_line_total;
      View includeSecondLineTotal = rootView.findViewById(id);
      if (includeSecondLineTotal == null) {
        break missingId;
      }
      AlarmDetailChartWaterSelectedListItemBinding binding_includeSecondLineTotal = AlarmDetailChartWaterSelectedListItemBinding.bind(includeSecondLineTotal);

      id = R.id.ll_top_select;
      LinearLayout llTopSelect = rootView.findViewById(id);
      if (llTopSelect == null) {
        break missingId;
      }

      id = R.id.ll_top_select_single_line;
      LinearLayout llTopSelectSingleLine = rootView.findViewById(id);
      if (llTopSelectSingleLine == null) {
        break missingId;
      }

      id = R.id.ll_top_total;
      LinearLayout llTopTotal = rootView.findViewById(id);
      if (llTopTotal == null) {
        break missingId;
      }

      id = R.id.ll_top_total_single_line;
      LinearLayout llTopTotalSingleLine = rootView.findViewById(id);
      if (llTopTotalSingleLine == null) {
        break missingId;
      }

      // This cast runs partway through the sequence. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining six text views are looked up.
      ConstraintLayout rlContent = (ConstraintLayout) rootView;

      id = R.id.tv_select_title;
      TextView tvSelectTitle = rootView.findViewById(id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_select_single_line_count;
      TextView tvTopSelectSingleLineCount = rootView.findViewById(id);
      if (tvTopSelectSingleLineCount == null) {
        break missingId;
      }

      id = R.id.tv_top_select_single_line_name;
      TextView tvTopSelectSingleLineName = rootView.findViewById(id);
      if (tvTopSelectSingleLineName == null) {
        break missingId;
      }

      id = R.id.tv_top_select_single_line_title;
      TextView tvTopSelectSingleLineTitle = rootView.findViewById(id);
      if (tvTopSelectSingleLineTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_total_single_line_count;
      TextView tvTopTotalSingleLineCount = rootView.findViewById(id);
      if (tvTopTotalSingleLineCount == null) {
        break missingId;
      }

      id = R.id.tv_top_total_single_line_title;
      TextView tvTopTotalSingleLineTitle = rootView.findViewById(id);
      if (tvTopTotalSingleLineTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded. The root is passed twice, once as
      // rootView and once as rlContent.
      return new LineChartLayoutBinding((ConstraintLayout) rootView, chartView, clChart,
          binding_includeFirstLineSelect, binding_includeFirstLineTotal,
          binding_includeSecondLineSelect, binding_includeSecondLineTotal, llTopSelect,
          llTopSelectSingleLine, llTopTotal, llTopTotalSingleLine, rlContent, tvSelectTitle,
          tvTopSelectSingleLineCount, tvTopSelectSingleLineName, tvTopSelectSingleLineTitle,
          tvTopTotalSingleLineCount, tvTopTotalSingleLineTitle);
    }
    // id is left at the failed lookup, so the resource name in the message is always the first id
    // in bind's order that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
