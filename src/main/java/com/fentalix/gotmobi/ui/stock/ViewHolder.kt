/*
 * Binds one inventory item to a RecyclerView row, filling whichever of two layouts the holder was
 * built with: the full ItemMySellBinding row or the compact ItemMySell3Binding row. bind() checks
 * the binding's runtime type and copies price, image, exterior grade, shelf status, lock countdown
 * and the doppler label into the row. The full row also shows the float value, the quality tag and
 * the sticker strip. Recycled rows keep their earlier state, so each branch sets most visibilities
 * both ways, and both branches share setDoppler for the CSGO-only label.
 */
package com.fentalix.gotmobi.ui.stock

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.databinding.ItemMySell3Binding
import com.fentalix.gotmobi.databinding.ItemMySellBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.InventoryItemResp
import com.fentalix.gotmobi.uitls.DegreeUtils
import com.fentalix.gotmobi.uitls.DopplerUtils

import maqj.com.lib.download.utils.TimeFormatUtil

/**
 * Holds the binding as the base ViewBinding type so one adapter can create rows from either
 * layout; bind() decides what to fill from its concrete type.
 */
class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Must be called on every rebind. Views are reused, so a field that is not written again here
     * still shows the previous item's value.
     */
    fun bind(item: InventoryItemResp) {
        // A binding of any other type matches no branch and leaves the row untouched.
        when (binding) {
            is ItemMySellBinding -> {
                binding.titleTv.text = item.market_name
                binding.moneyTv.text = item.price
                Glide.with(binding.iv.context)
                    .load(Net.URL_IMAGE + item.icon_url)
                    .into(binding.iv)
                // The selection mark appears only when the item is checked, tradable, and not in
                // shelf states 1, 2, 4 or 5. For example, isCheck with tradable 1 and putShelf 3
                // shows it, but putShelf 4 hides it.
                if (item.isCheck && item.tradable == 1 && item.putShelf != 1 && item.putShelf != 2 && item.putShelf != 4 && item.putShelf != 5) {
                    binding.cbIv.visibility = View.VISIBLE
                } else {
                    binding.cbIv.visibility = View.GONE
                }

                // If several tags have category "Exterior", the last one wins. With no such tag,
                // tag stays "" and degreeTv is not written here.
                var tag = ""
                item.tags?.forEach {
                    if (it.category == "Exterior") {
                        binding.degreeTv.text = it.localized_tag_name
                        tag = "" + it.localized_tag_name
                    }
                }
                // The exterior name is passed through DegreeUtils.degree together with the view,
                // after the loop has settled on the final tag.
                DegreeUtils.degree(tag, binding.degreeTv)
                // When authInfo is null, the float text and the degree bar keep whatever the
                // recycled row last held.
                item.authInfo?.let {
                    binding.degreeAmountTv.text = "磨损：${it.floatvalue}"
                    binding.degreeView.setDegree(it.floatvalue.toFloat())
                }
                // State 1 and state 2 show a shelf badge and hide the lock time. Any other value,
                // including 4 and 5, falls to the else branch.
                when (item.putShelf) {
                    1 -> {
                        binding.tvPutShelf.text = "中介"
                        binding.tvPutShelf.visibility = View.VISIBLE
                        binding.statusTv.text = "中介上架"
                        binding.lockTimeTv.visibility = View.GONE
                    }
                    2 -> {
                        binding.statusTv.text = "自售上架"
                        binding.tvPutShelf.visibility = View.VISIBLE
                        if (TextUtils.equals(item.orderType, "sale")) {
                            binding.tvPutShelf.text = "售"
                        } else {
                            binding.tvPutShelf.text = "供应"
                        }
                        binding.lockTimeTv.visibility = View.GONE
                    }
                    else -> {
                        binding.statusTv.text = ""
                        binding.ivPutShelf.visibility = View.GONE
                        binding.tvPutShelf.visibility = View.GONE
                        if (item.tradable != 1) {
                            binding.lockTimeTv.visibility = View.VISIBLE
                            // A missing unlockTime counts as 0, so the difference is negative. For
                            // example, unlockTime 1,000 ms after now gives 1000 to millisToTime.
                            val unlockTime = item.unlockTime ?: 0L
                            val time = unlockTime - System.currentTimeMillis()
                            binding.lockTimeTv.text = TimeFormatUtil.millisToTime(time)
                        } else {
                            binding.lockTimeTv.visibility = View.GONE
                        }
                    }
                }
                setDoppler(item, binding.dopplerTv)
                // As with the exterior tag, the last "Quality" tag decides both the label and its
                // color. A null tag name or color becomes an empty string.
                var quality = ""
                var qualityColor = ""
                item.tags?.let {
                    it.forEach {
                        if (TextUtils.equals("Quality", it.category)) {
                            quality = it.localized_tag_name ?: ""
                            qualityColor = it.color ?: ""
                        }
                    }
                }
                if (!TextUtils.isEmpty(quality)) {
                    binding.qualityTv.visibility = View.VISIBLE
                    binding.qualityTv.text = quality
                    if (!TextUtils.isEmpty(qualityColor)) {
                        try {
                            // Colors may arrive with or without the leading "#". "4B69FF" becomes
                            // "#4B69FF" before parsing, and a value already starting with "#" is
                            // used unchanged.
                            val c = if (qualityColor.startsWith("#")) {
                                qualityColor
                            } else {
                                "#$qualityColor"
                            }
                            val color = Color.parseColor(c)
                            binding.qualityTv.setTextColor(color)
                        } catch (e: Exception) {
                            // unparsable color: keep the default text color
                        }

                    }
                } else {
                    binding.qualityTv.visibility = View.GONE
                }

                // The strip is hidden only for a non-null, empty sticker list. A null authInfo or
                // null list leaves it visible but empty after the views are cleared.
                val isLikeColor = item.authInfo?.stickers?.isEmpty() == true
                if (isLikeColor) {
                    binding.stickersLinear.visibility = View.GONE
                } else {
                    binding.stickersLinear.visibility = View.VISIBLE
                    // Old sticker views from a recycled row are removed first, otherwise stickers
                    // would pile up across rebinds.
                    binding.stickersLinear.removeAllViews()
                    item.authInfo?.stickers?.forEach {
                        val view =
                            LayoutInflater.from(binding.stickersLinear.context).inflate(R.layout.item_sticker2, null)
                        val imageView = view.findViewById<ImageView>(R.id.iv)
                        Glide.with(binding.stickersLinear.context)
                            .load("https://www.csgola.com/Public/img/csgo_stickers/" + it.material + ".png").into(imageView)
                        binding.stickersLinear.addView(view)
                    }
                }
            }
            is ItemMySell3Binding -> {
                binding.tvPrice.text = "￥${item.price}"
                // Same selection rule as the full row.
                if (item.isCheck && item.tradable == 1 && item.putShelf != 1 && item.putShelf != 2 && item.putShelf != 4 && item.putShelf != 5) {
                    binding.cbIv.visibility = View.VISIBLE
                } else {
                    binding.cbIv.visibility = View.GONE
                }
                var tag = ""
                item.tags?.forEach {
                    if (it.category == "Exterior") {
                        binding.degreeTv.text = it.localized_tag_name
                        tag = "" + it.localized_tag_name
                    }
                }
                // The compact row uses the two-word variant of the degree formatter.
                DegreeUtils.degreeTwoWords(tag, binding.degreeTv)
                when (item.putShelf) {
                    1 -> {
                        binding.tvPutShelf.text = "中介"
                        binding.tvPutShelf.visibility = View.VISIBLE
                        binding.tvUnLockTime.visibility = View.GONE
                    }
                    2 -> {
                        binding.tvPutShelf.visibility = View.VISIBLE
                        binding.tvUnLockTime.visibility = View.GONE
                        if (TextUtils.equals(item.orderType, "sale")) {
                            binding.tvPutShelf.text = "售"
                        } else {
                            binding.tvPutShelf.text = "供应"
                        }
                    }
                    else -> {
                        // The unlock countdown mirrors the full row, but this layout has no status
                        // text to clear.
                        if (item.tradable != 1) {
                            binding.tvUnLockTime.visibility = View.VISIBLE
                            val unlockTime = item.unlockTime ?: 0L
                            val time = unlockTime - System.currentTimeMillis()
                            binding.tvUnLockTime.text = TimeFormatUtil.millisToTime(time)
                        } else {
                            binding.tvUnLockTime.visibility = View.GONE
                        }
                        binding.ivPutShelf.visibility = View.GONE
                        binding.tvPutShelf.visibility = View.GONE
                    }
                }
                Glide.with(binding.iv.context)
                    .load(Net.URL_IMAGE + item.icon_url)
                    .into(binding.iv)
                setDoppler(item, binding.dopplerTv)
            }
        }

    }

    /**
     * Chooses the doppler label for CSGO items only; every other appid hides it. The paint-index
     * lookup takes priority over the market-name lookup.
     */
    private fun setDoppler(
        item: InventoryItemResp,
        dopplerTv: TextView,
    ) {
        if (item.appid == GameEnum.CSGO.appId) {
            val bean =
                DopplerUtils.parseWithItemName(item.authInfo?.paintindex, item.authInfo?.item_name)
            val title = DopplerUtils.parseWithMarketName(item.authInfo?.paintseed, item.market_name)
            // When the paint-index lookup yields a name, its own color is applied too. This relies
            // on bean.color being parsable whenever a name is present.
            if (bean.name != null) {
                dopplerTv.visibility = View.VISIBLE
                dopplerTv.text = bean.name
                dopplerTv.setTextColor(Color.parseColor(bean.color))
            } else if (title != null) {
                dopplerTv.visibility = View.VISIBLE
                dopplerTv.text = title
            } else {
                dopplerTv.visibility = View.GONE
            }
        } else {
            dopplerTv.visibility = View.GONE
        }
    }
}
