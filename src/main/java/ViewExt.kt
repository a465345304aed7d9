/*
 * Converts a dp value to whole pixels by screen density, rounding to nearest.
 */
import android.content.Context

fun <T : Number> T.dp2px(ctx: Context) = (ctx.resources.displayMetrics.density * this.toDouble() + 0.5f).toInt()
