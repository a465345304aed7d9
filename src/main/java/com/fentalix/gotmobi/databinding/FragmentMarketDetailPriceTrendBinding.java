/*
 * Binds the fragment_market_detail_price_trend layout's LineChart, RadioGroup and two RadioButtons
 * to typed fields. inflate creates the layout and hands its root to bind, which looks up the four
 * views by ID in order and throws a NullPointerException naming the first one not found. The root
 * is cast to ConstraintLayout, so a root of another type fails with ClassCastException.
 */
package com.fentalix.gotmobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.fentalix.gotmobi.R;

public final class FragmentMarketDetailPriceTrendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RadioButton rbnMouth;

  @NonNull
  public final RadioButton rbnWeek;

  @NonNull
  public final RadioGroup rgTimeType;

  /**
   * Private; instances come only from bind, after every view has passed its null check.
   */
  private FragmentMarketDetailPriceTrendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart lineChart, @NonNull RadioButton rbnMouth, @NonNull RadioButton rbnWeek,
      @NonNull RadioGroup rgTimeType) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.rbnMouth = rbnMouth;
    this.rbnWeek = rbnWeek;
    this.rgTimeType = rgTimeType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketDetailPriceTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketDetailPriceTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachment, and addView below attaches when asked, so
    // bind receives the layout root. A null parent with attachToParent set fails at addView.
    View root = inflater.inflate(R.layout.fragment_market_detail_price_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketDetailPriceTrendBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id set to the missing view's ID and breaks out to the throw.
    missingId: {
      id = R.id.lineChart;
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      // The resource IDs here use underscores while the fields do not, so renaming an ID in the
      // layout means updating this R.id reference and not the field.
      id = R.id.rbn_mouth;
      RadioButton rbnMouth = rootView.findViewById(id);
      if (rbnMouth == null) {
        break missingId;
      }

      id = R.id.rbn_week;
      RadioButton rbnWeek = rootView.findViewById(id);
      if (rbnWeek == null) {
        break missingId;
      }

      id = R.id.rg_time_type;
      RadioGroup rgTimeType = rootView.findViewById(id);
      if (rgTimeType == null) {
        break missingId;
      }

      return new FragmentMarketDetailPriceTrendBinding((ConstraintLayout) rootView, lineChart,
          rbnMouth, rbnWeek, rgTimeType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing ID, in the order lineChart,
    // rbn_mouth, rbn_week, rg_time_type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
