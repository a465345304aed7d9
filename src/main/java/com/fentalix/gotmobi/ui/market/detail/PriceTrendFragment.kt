/*
 * Draws a price line chart for the market detail screen from the sell data held in the activity's
 * MarketDetailViewModel. When a load finishes without error, the observer stores the price rows
 * and rebuilds the chart. Toggling the time-type radio group rebuilds it again from the same
 * stored rows. setType both configures the chart and replaces its data set, so it needs binding to
 * be inflated first. Each row is read as a date string at index 0 and a numeric price at index 1.
 */
package com.fentalix.gotmobi.ui.market.detail

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.FragmentMarketDetailPriceTrendBinding
import com.fentalix.gotmobi.uitls.DpUtils
import java.text.DecimalFormat
import kotlin.math.max
import kotlin.math.min

class PriceTrendFragment : Fragment() {
    private var type: String? = null

    /**
     * Shared by setType and the x-axis formatter, which looks up an entry by its x index to find
     * its date label. Clearing and refilling it on each rebuild keeps the labels in step with the
     * plotted points.
     */
    val yVals1 = ArrayList<Entry>()
    /**
     * Stays empty until the first successful load, so a radio toggle before then builds an empty
     * data set.
     */
    private var yesdayFinalPrice = listOf<List<String>>()
    private lateinit var detailViewModel: MarketDetailViewModel
    private lateinit var binding: FragmentMarketDetailPriceTrendBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString("TYPE_PARAM")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMarketDetailPriceTrendBinding.inflate(layoutInflater)
        // Scoping to the activity makes this fragment use the view model instance held by its host
        // activity.
        detailViewModel = ViewModelProvider(requireActivity()).get(MarketDetailViewModel::class.java)

        detailViewModel.sellData.observe(viewLifecycleOwner) {
            // Only a finished, error-free result updates the chart; loading or error states leave
            // the last drawn chart in place.
            if (!it.showLoading && TextUtils.isEmpty(it.showError)) {
                it.dataList?.let { sellModel ->
                    yesdayFinalPrice = sellModel.yesdayFinalPrice
                    setType()
                    binding.lineChart.invalidate()
                }
            }
        }
        initView()
        return binding.root
    }

    private fun initView() {
        binding.rgTimeType.setOnCheckedChangeListener { group, checkedId ->
            setType()
            binding.lineChart.invalidate()
        }
    }

    private fun setType() {
        binding.lineChart.run {
            setDrawBorders(false)
            setBorderColor(Color.RED)
            setBorderWidth(1f)

            setTouchEnabled(false)

            dragDecelerationFrictionCoef = 0.9f
            axisRight.isEnabled = false
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            axisLeft.setDrawGridLines(true)
            axisLeft.enableGridDashedLine(5f, 10f, 20f)
            isDragEnabled = false
            setScaleEnabled(false)
            isDoubleTapToZoomEnabled = false
            setDrawGridBackground(false)
            isHighlightPerDragEnabled = false

            // if disabled, scaling can be done on x- and y-axis separately
            setPinchZoom(true)
            setBackgroundColor(Color.WHITE)
            animateX(0)
            val description = Description()
            description.text = ""
            setDescription(description)
            setNoDataText("没有数据撒...")
        }

        // The week view shows at most the first 7 points
        val size = if (binding.rgTimeType.checkedRadioButtonId == R.id.rbn_week) {
            // For example, 30 rows give 7 points, while 4 rows give 4.
            min(7, yesdayFinalPrice.size)
        } else {
            yesdayFinalPrice.size
        }
        var temp = 0f
        yVals1.clear()
        if (size > 0) {
            for (i in 0 until size) {
                var itemData = yesdayFinalPrice[i]
                // temp tracks the highest price plotted. A row with fewer than two items, or a
                // price that is not numeric, throws here.
                temp = max(temp, itemData[1].toFloat())
                // The x value is the row index, and the row's date string is attached as entry
                // data for the axis labels.
                var entry = Entry(i.toFloat(), itemData[1].toFloat(), itemData[0])
                yVals1.add(entry)
            }
        }

        binding.lineChart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // For example, 12.5 is shown as "￥12.50".
                return "￥" + DecimalFormat("0.00").format(value)
            }
        }
        binding.lineChart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                var data = yVals1.getOrNull(value.toInt())?.data?.toString() ?: return ""
                // Keeps characters 5 through 9 of the date string, which is the month-day part of
                // a year-first date with a four-digit year. A string shorter than 10 characters
                // throws.
                return data.substring(5, 10)
            }
        }

        binding.lineChart.axisLeft.axisMinimum = 0F
        // The axis runs from 0 to the highest price plus 10. For example, a top price of 85.3
        // gives 95.3, and no data gives a range of 0 to 10.
        binding.lineChart.axisLeft.axisMaximum = temp + 10
        binding.lineChart.legend.form = Legend.LegendForm.EMPTY
        val set1: LineDataSet = LineDataSet(yVals1, "")
        set1.cubicIntensity = 1f
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.setColor(Color.parseColor("#FF7E00"))
        set1.lineWidth = DpUtils.dp2px(resources, 1f).toFloat()
        set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        set1.setDrawValues(false)
        set1.setDrawCircles(false)
        set1.setDrawFilled(false)
        set1.fillAlpha = 255
        set1.setDrawCircleHole(false)
        val data = LineData(set1)
        // This replaces any earlier data set. Each caller then calls invalidate so the chart
        // redraws.
        binding.lineChart.setData(data)

    }

    companion object {

        @JvmStatic
        fun newInstance(type: String) =
            PriceTrendFragment().apply {
                // Stores the value under the same key that onCreate reads back into type.
                arguments = Bundle().apply {
                    putString("TYPE_PARAM", type)
                }
            }
    }
}
