/*
 * Lists the user's favourites for one game at a time. The shared game field starts at CSGO and
 * decides two things: which favourites reqFavorites requests, and which per-game item a tapped row
 * opens in MarketDetailActivity. Choosing a game in gameSelView updates the filter label and
 * fetches the list again, and so does a FavoriteChangeEvent. EventBus registration happens in
 * onCreate and unregistration in onDestroy, so events arrive only while the activity exists.
 */
package com.fentalix.gotmobi.ui.me.collect

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.databinding.ActivityCollectListBinding
import com.fentalix.gotmobi.event.FavoriteChangeEvent
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.BaseListResp
import com.fentalix.gotmobi.network.bean.FavoritesBean
import com.fentalix.gotmobi.network.bean.MarketListFilter
import com.fentalix.gotmobi.ui.filter.MarketFilterActivity
import com.fentalix.gotmobi.ui.market.detail.MarketDetailActivity
import com.fentalix.gotmobi.ui.view.GameChangeAction
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CollectListActivity : AppCompatActivity() {
    private var game = GameEnum.CSGO
    lateinit var mBinding: ActivityCollectListBinding
    /**
     * Holds the last filter returned by MarketFilterActivity, which is only passed back to that
     * screen the next time it is opened.
     */
    private var filter: MarketListFilter? = null
    private lateinit var adapter: CollectAdapter
    /**
     * Main-looper handler that onEvent uses to run the refetch on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityCollectListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        EventBus.getDefault().register(this)
        initView()
        reqFavorites()
    }

    private fun initView() {
        adapter = CollectAdapter(this)
        mBinding.titleTv.setOnClickListener { finish() }
        mBinding.gameFilterTv.setOnClickListener {
            mBinding.gameSelView.show(game)
            mBinding.gameSelView.setCallBack(object : GameChangeAction {
                override fun call(gam: GameEnum) {
                    game = gam
                    setTvStartIcon(
                        ContextCompat.getDrawable(baseContext, game.iconMin),
                        mBinding.gameFilterTv
                    )
                    mBinding.gameFilterTv.text = game.name
                    reqFavorites()
                }
            })
        }

        mBinding.otherFilterTv.setOnClickListener {
            val i = Intent(baseContext, MarketFilterActivity::class.java)
            // The filter screen receives the current game's index and, when one exists, the
            // previous filter. Request code 0 is the value onActivityResult checks for.
            i.putExtra(GameEnum::class.java.simpleName, game.index)
            filter?.let {
                i.putExtra(MarketListFilter::class.java.simpleName, filter)
            }
            startActivityForResult(i, 0)
        }

        mBinding.rv.adapter = adapter
        // The detail item is chosen by the screen's current game, so tapping a row that lacks that
        // game's item does nothing.
        adapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data.get(position) as FavoritesBean
            val marketItemHashBean =
                if (game == GameEnum.CSGO) bean.csgo_item else bean.dota2_item
            marketItemHashBean?.let {
                MarketDetailActivity.start(this, it, game)
            }
        }
    }

    fun setTvStartIcon(drw: Drawable?, tv: TextView) {
        drw ?: return
        // setCompoundDrawables draws only within a drawable's bounds, so the drawable is first
        // sized to its minimum width and height. A null drawable returns early and leaves the old
        // icon in place.
        drw.setBounds(0, 0, drw.minimumWidth, drw.minimumHeight)
        tv.setCompoundDrawables(drw, null, null, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // A non-OK result or missing data keeps the previous filter.
                data ?: return
                filter =
                    data.getSerializableExtra(MarketListFilter::class.java.simpleName) as MarketListFilter
            }
        }
    }

    fun reqFavorites() {
        Net.userApi
            .favorites(1, game.appId)
            .compose(RespHelper.handleStatus())
            .subscribe(object : AbstractNextSubscribe<BaseListResp<FavoritesBean>>() {
                override fun onNext(resp: BaseListResp<FavoritesBean>) {
                    // Hands page 1 of the chosen game's favourites, requested by game.appId, to
                    // the adapter through setNewData.
                    adapter.setNewData(resp.items)
                }
            }.snakbarView(mBinding.timeFilterTv))
    }

    @Subscribe
    fun onEvent(event: FavoriteChangeEvent) {
        // Posting through the main-looper handler runs the refetch on the main thread, whatever
        // thread EventBus delivers the event on.
        handler.post {
            reqFavorites()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
