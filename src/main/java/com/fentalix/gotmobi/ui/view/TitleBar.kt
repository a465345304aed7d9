/*
 * A title bar that inflates a fixed layout into itself, copies its styled attributes into fields,
 * then applies them through the same public setters callers use later. Construction must run as
 * attribute read, inflate, listener wiring, then data apply, because the setters and listeners
 * dereference the child views found during inflation. Clicks on the back arrow, right text and
 * right image all pass through this view's onClick, which forwards them to one stored listener or,
 * without one, finishes the host Activity on back. As an ILoading target it only toggles its own
 * progress bar.
 */
package com.fentalix.gotmobi.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fentalix.gotmobi.R
import maqj.com.lib.network.loading.ILoading

/**
 * @description 标题栏
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, ILoading {


    /**
     * Theme codes read from the styled attributes and passed to setThemeColor; any value other
     * than THEME_COLOR_WHITE gets the gray styling.
     */
    companion object {
        const val THEME_COLOR_GRAY = 1//主题灰色
        const val THEME_COLOR_WHITE = 2//主题白色
    }

    var ivLeft: ImageView? = null
        private set
    private var tvTitle: TextView? = null
    var tvRight: TextView? = null
        private set
    var ivRight: ImageView? = null
        private set
    private var progressBar: ProgressBar? = null
    /**
     * Receives clicks from all three child views and is set through setOnClickListener; when null,
     * onClick falls back to finishing the Activity on back.
     */
    private var l: OnClickListener? = null

    //属性
    private var themeColor = THEME_COLOR_GRAY
    private var title: String? = null
    private var bgDrawable: Drawable? = null
    private var textRight: String? = null
    private var textRightVisibility = false
    private var leftPicDrawable: Drawable? = null
    private var rightPicDrawable: Drawable? = null
    private var titleSize = 0
    private var backVisibility = false
    private var textRightColor: Int? = null

    /**
     * Runs before inflation and only fills fields; the defaults keep the back arrow and right text
     * shown and mark the title size as unset with -1.
     */
    private fun attrConfig(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        val array =
            getContext().obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0)
        themeColor = array.getInt(9, THEME_COLOR_GRAY)
        title = array.getString(7)
        bgDrawable = array.getDrawable(1)
        titleSize = array.getInteger(8, -1)
        textRight = array.getString(4)
        // When unset, it stays null and the right text keeps the theme's text colour, which
        // setThemeColor gives it.
        textRightColor = if (array.hasValue(5)) array.getColor(5, 0) else null
        leftPicDrawable = array.getDrawable(2)
        rightPicDrawable = array.getDrawable(3)
        backVisibility = array.getBoolean(0, true)
        textRightVisibility =
            array.getBoolean(6, true)
        array.recycle()
    }

    /**
     * 初始化界面
     */
    private fun init() {
        // Inflates with this view as parent and attaches the result, so the children below are
        // found inside the bar itself.
        LayoutInflater.from(getContext()).inflate(R.layout.view_title_bar, this as ViewGroup)
        ivLeft = findViewById(R.id.title_bar_back)
        tvTitle = findViewById(R.id.title_bar_title)
        tvRight = findViewById(R.id.title_bar_right_text)
        ivRight = findViewById(R.id.title_bar_right_pic)
        progressBar = findViewById(R.id.progressBar)
    }

    /**
     * 初始化监听器
     */
    private fun initListeners() {
        ivLeft!!.setOnClickListener(this)
        tvRight!!.setOnClickListener(this)
        ivRight!!.setOnClickListener(this)
    }

    /**
     * 初始化数据
     */
    private fun initDatas() {
        //各种内容赋值
        setThemeColor(themeColor)
        setBackground(bgDrawable)
        // Runs after setThemeColor, whose setLeftPic call forces the back arrow visible, so a
        // false backVisibility still hides it here; a left picture applied below makes it visible
        // again.
        setVisibilityForBack(if (backVisibility) VISIBLE else GONE)
        setTitle(title, titleSize)
        // The colour overload is used only when a colour attribute was given, otherwise the theme
        // colour set above stays; the visibility flag on the next line then overrides whatever
        // visibility setRightText chose.
        textRightColor?.let { setRightText(textRight, it) } ?: setRightText(textRight)
        setRightTextVisibility(textRightVisibility)
        if (rightPicDrawable != null) {
            setRightPic(rightPicDrawable)
        }
        if (leftPicDrawable != null) {
            setLeftPic(leftPicDrawable)
        }
    }

    /**
     * 设置主题颜色- 灰色或者白色
     */
    fun setThemeColor(themeColor: Int) {
        // Recolours the arrow, title and right text together, so calling it after setRightText
        // with a colour replaces that colour.
        if (themeColor == THEME_COLOR_WHITE) {
            setLeftPic(resources.getDrawable(R.drawable.ic_left_white_arrow, null))
            tvTitle!!.setTextColor(resources.getColor(android.R.color.white))
            tvRight!!.setTextColor(resources.getColor(android.R.color.white))
        } else {
            setLeftPic(ContextCompat.getDrawable(context, R.drawable.ic_left_gray_arrow))
            tvTitle!!.setTextColor(resources.getColor(R.color.black_333333))
            tvRight!!.setTextColor(resources.getColor(R.color.black_333333))
        }
    }

    /**
     * 设置左边图片（返回箭头）显示与否- visibility
     */
    fun setVisibilityForBack(visibility: Int) {
        ivLeft?.visibility = visibility
    }

    /**
     * 设置标题文本- 默认字体大小
     */
    fun setTitle(title: String?) {
        tvTitle?.text = title ?: ""
    }

    /**
     * 设置标题文本- 可设置字体大小
     */
    fun setTitle(title: String?, titleSizeSp: Int) {
        if (tvTitle != null) {
            tvTitle!!.text = title ?: ""
            // -1 keeps the layout's size; other values are applied in sp, e.g. 18 gives an 18sp
            // title.
            if (titleSizeSp != -1) tvTitle!!.textSize = titleSizeSp.toFloat()
        }
    }

    /**
     * 获取标题文本内容
     */
    fun getTitle(): String {
        return tvTitle!!.text.toString()
    }

    /**
     * 设置右侧文本控件显示与否- visible
     */
    fun setRightTextVisibility(visibility: Boolean) {
        tvRight?.visibility = if (visibility) VISIBLE else GONE
    }

    /**
     * 设置右侧文本内容- 默认文本色，并设置显示
     */
    fun setRightText(text: String?) {
        if (tvRight == null) return
        // Null or empty text hides the view without clearing its old text; non-empty text shows it
        // again.
        if (TextUtils.isEmpty(text)) {
            if (tvRight!!.visibility != GONE) tvRight!!.visibility = GONE
        } else {
            if (tvRight!!.visibility != VISIBLE) tvRight!!.visibility = VISIBLE
            tvRight!!.text = text
        }
    }

    /**
     * 设置右侧文本内容- 设置文本颜色，并设置显示
     */
    fun setRightText(text: String?, color: Int) {
        if (tvRight == null) return
        if (TextUtils.isEmpty(text)) {
            if (tvRight!!.visibility != GONE) tvRight!!.visibility = GONE
        } else {
            if (tvRight!!.visibility != VISIBLE) tvRight!!.visibility = VISIBLE
            tvRight!!.text = text
            tvRight!!.setTextColor(color)
        }
    }

    /**
     * 设置右侧图片，见有无图片
     */
    fun setRightPic(resId: Int) {
        if (ivRight == null) return
        // A resource id of 0 hides the image, so callers pass 0 to remove it.
        if (resId == 0) {
            if (ivRight!!.visibility != GONE) ivRight!!.visibility = GONE
        } else {
            if (ivRight!!.visibility != VISIBLE) ivRight!!.visibility = VISIBLE
            ivRight!!.setImageResource(resId)
        }
    }

    /**
     * 设置右侧图片，见有无图片
     */
    fun setRightPic(drawable: Drawable?) {
        if (ivRight == null) return
        if (drawable == null) {
            if (ivRight!!.visibility != GONE) ivRight!!.visibility = GONE
        } else {
            if (ivRight!!.visibility != VISIBLE) ivRight!!.visibility = VISIBLE
            ivRight!!.setImageDrawable(drawable)
        }
    }

    /**
     * 设置左侧图片，并设置显示
     */
    fun setLeftPic(resId: Int) {
        // Unlike setRightPic, ids of 0 or below are ignored and the arrow is never hidden here;
        // setVisibilityForBack does that.
        if (ivLeft == null || resId <= 0) return
        if (ivLeft!!.visibility != VISIBLE) ivLeft!!.visibility = VISIBLE
        ivLeft!!.setImageResource(resId)
    }

    /**
     * 设置左侧图片，并设置显示
     */
    fun setLeftPic(drawable: Drawable?) {
        if (ivLeft == null || drawable == null) return
        if (ivLeft!!.visibility != VISIBLE) ivLeft!!.visibility = VISIBLE
        ivLeft!!.setImageDrawable(drawable)
    }

    /**
     * With a listener stored, every child click goes to it, so it must check v.id; without one,
     * only a visible back arrow reacts, finishing its Activity unless already finishing.
     */
    override fun onClick(v: View) {
        if (l != null) {
            l!!.onClick(v)
        } else {
            //默认左侧返回键点击事件
            if (v.id == R.id.title_bar_back && ivLeft != null && ivLeft!!.visibility == VISIBLE) {
                val context = context
                if (context is Activity
                    && !context.isFinishing
                ) context.finish()
            }
        }
    }

    /**
     * 设置左侧点击事件
     */
    fun setLeftClickListener(listener: OnClickListener) {
        // Replaces this view as the arrow's listener, so neither the stored listener nor the
        // default finish sees left clicks afterwards.
        ivLeft!!.setOnClickListener(listener)
    }

    /**
     * 设置右侧Iv点击事件
     */
    fun setRightIvClickListener(listener: OnClickListener) {
        ivRight!!.setOnClickListener(listener)
    }

    /**
     * 设置右侧Tv点击事件
     */
    fun setRightTvClickListener(listener: OnClickListener) {
        tvRight!!.setOnClickListener(listener)
    }

    /**
     * 设置点击事件
     */
    override fun setOnClickListener(l: OnClickListener?) {
        // Only stores the listener for child clicks; it is not registered on the bar itself, so
        // taps outside the three children do nothing here.
        this.l = l
    }

    /**
     * The ILoading callbacks only toggle the progress bar; the success and error messages are
     * ignored.
     */
    override fun showLoading() {
        progressBar!!.visibility = VISIBLE
    }

    override fun successWithLoading(successStr: String?) {
        hideProgress()
    }

    override fun errorWithLoading(errorStr: String) {
        hideProgress()
    }

    fun hideProgress() {
        progressBar!!.visibility = GONE
    }

    /**
     * Placed after all property declarations so their initializers run first and do not overwrite
     * the values attrConfig reads.
     */
    init {
        attrConfig(context, attrs, defStyleAttr)
        init()
        initListeners()
        initDatas()
    }
}
