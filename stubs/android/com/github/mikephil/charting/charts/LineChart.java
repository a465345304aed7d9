// Stand-in for MPAndroidChart's LineChart: a view that draws the lines of its LineData scaled into
// its bounds (fill, values, circles, grid, axis labels, legend and touch gestures are left out), or its no-data text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    /**
     * Never drawn here, while the library draws the text of an enabled description on the chart.
     */
    private Description description = new Description();
    /**
     * Empty here, while the library's default is "No chart data available."
     */
    private String noDataText = "";
    private boolean drawBorders;
    private int borderColor = Color.BLACK;
    private float borderWidth = 1f;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private boolean drawGridBackground;
    /**
     * Starts at 0 and is stored unclamped here, while the library starts at 0.9 and clamps it to
     * between 0 and 0.999.
     */
    private float dragDecelerationFrictionCoef;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    /** Draws the chart at once: there is no animation. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (data == null || data.getEntryCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            // Gray here, while the library paints its no-data text yellow-orange.
            paint.setColor(Color.GRAY);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, (left + right) / 2, (top + bottom) / 2, paint);
            return;
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderWidth);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
            }
        }
        for (LineDataSet set : data.getDataSets()) {
            if (set.getEntries().isEmpty()) {
                continue;
            }
            YAxis axis = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
            float yMin = axis.getAxisMinimum();
            float yMax = axis.getAxisMaximum();
            // With no limit set, the range is this set's own lowest to highest y. The library
            // instead spans every data set on that axis and adds 10% of space above and below.
            if (Float.isNaN(yMin) || Float.isNaN(yMax)) {
                float dataMin = Float.MAX_VALUE;
                float dataMax = -Float.MAX_VALUE;
                for (Entry e : set.getEntries()) {
                    dataMin = Math.min(dataMin, e.getY());
                    dataMax = Math.max(dataMax, e.getY());
                }
                if (Float.isNaN(yMin)) yMin = dataMin;
                if (Float.isNaN(yMax)) yMax = dataMax;
            }
            Path path = new Path();
            float prevX = 0;
            float prevY = 0;
            for (int i = 0; i < set.getEntries().size(); i++) {
                Entry e = set.getEntries().get(i);
                float px = xMax > xMin ? left + (e.getX() - xMin) / (xMax - xMin) * (right - left) : (left + right) / 2;
                float py = yMax > yMin ? bottom - (e.getY() - yMin) / (yMax - yMin) * (bottom - top) : (top + bottom) / 2;
                if (i == 0) {
                    path.moveTo(px, py);
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float midX = (prevX + px) / 2;
                    path.cubicTo(midX, prevY, midX, py, px, py);
                } else {
                    path.lineTo(px, py);
                }
                prevX = px;
                prevY = py;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(path, paint);
        }
    }
}
