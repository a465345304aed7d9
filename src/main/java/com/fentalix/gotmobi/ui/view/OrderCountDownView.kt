/*
 * Counts down the time left on an order and shows it as HH:mm:ss. setTime parses the order's
 * creation time and adds the allowed span. It then starts a CountDownTimer that updates the text
 * every second and hides the view when it finishes. A lifecycle observer cancels the timer on
 * ON_DESTROY and sets hasFinished, after which setTime does nothing.
 */
package com.fentalix.gotmobi.ui.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.fentalix.gotmobi.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class OrderCountDownView : RelativeLayout {

    private var countDownTimer: CountDownTimer? = null
    private lateinit var tv: TextView
    /**
     * Once this is true, setTime returns at once, so a destroyed screen cannot restart the timer.
     */
    private var hasFinished = false

    constructor(context: Context): super(context) {
        initView(context)
    }
    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet) {
        initView(context)
    }
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int): super(context, attributeSet, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_order_countdown, null)
        tv = view.findViewById(R.id.countdownTv)
        addView(view)
    }

    /**
     * Formatting in UTC makes a span of milliseconds read as hours, minutes and seconds without
     * any local offset.
     */
    private val countdownSdf = SimpleDateFormat("HH:mm:ss", Locale.CHINA).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private var endAction: (() -> Unit)? = null

    /**
     * time must match yyyy-MM-dd HH:mm:ss. limitTime is added to millisecond values, so it is in
     * milliseconds. The method returns this so calls can be chained.
     */
    fun setTime(time: String?, limitTime: Int, lifecycle: Lifecycle): OrderCountDownView {
        if (hasFinished) return this
        if (time.isNullOrEmpty()) {
            visibility = GONE
            return this
        }
        // A time in another format makes parse throw ParseException rather than return null.
        val createTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time)
        if (createTime == null) {
            visibility = GONE
            return this
        }
        // Example: an order created 10 minutes ago with limitTime 900000 gives 900000 - 600000 =
        // 300000 ms, which first shows as roughly 00:05:00.
        val countDown = createTime.time - System.currentTimeMillis() + limitTime
        if (countDown < 0) {
            visibility = GONE
            return this
        } else {
            visibility = VISIBLE
        }
        // Any earlier timer is cancelled, so repeated calls leave only one timer running.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(countDown, 1000) {
            override fun onTick(time: Long) {
                try {
                    // The remaining span is formatted as a UTC time of day; HH:mm:ss shows only a time
                    // of day, so spans of 24 hours or more wrap.
                    tv.text = countdownSdf.format(Date(time))
                    tv.visibility = VISIBLE
                } catch (e: Exception) {
                }
            }

            override fun onFinish() {
                this@OrderCountDownView.visibility = GONE
                endAction?.invoke()
            }
        }
        // The observer is registered before start, so ON_DESTROY can cancel this timer.
        lifecycle.addObserver(lifecycleObserver)
        countDownTimer?.start()
        return this
    }

    private fun endAction(endAction: () -> Unit): OrderCountDownView {
        this.endAction = endAction
        return this
    }

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            try {
                countDownTimer?.cancel()
            } catch (e: Exception) {
            }
            hasFinished = true
        }
    }

}
