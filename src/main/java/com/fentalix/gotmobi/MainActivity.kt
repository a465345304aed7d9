package com.fentalix.gotmobi

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.fentalix.gotmobi.databinding.ActivityMainBinding
import com.fentalix.gotmobi.event.HomeNavIndexEvent
import com.fentalix.gotmobi.ui.home.HomeFragment
import com.fentalix.gotmobi.ui.market.MarketFragment
import com.fentalix.gotmobi.ui.me.MeFragment
import com.fentalix.gotmobi.ui.sell.SellFragment
import com.fentalix.gotmobi.ui.stock.StockFragment
import maqj.com.lib.network.login.LoginNetUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The launcher: five pages under the bottom navigation, in HomeNavIndexEvent's order (1 market …
 * 5 me), opening on home.
 */
class MainActivity : AppCompatActivity() {

    private val navItems = intArrayOf(
        R.id.navigation_market, R.id.navigation_stock, R.id.navigation_home,
        R.id.navigation_sell, R.id.navigation_me
    )

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.navView.setOnItemSelectedListener {
            showPage(it.itemId)
            true
        }
        binding.navView.selectedItemId = R.id.navigation_home
        EventBus.getDefault().register(this)
        openActivityUri(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        openActivityUri(intent)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNavIndex(event: HomeNavIndexEvent) {
        if (event.index in 1..navItems.size) {
            binding.navView.selectedItemId = navItems[event.index - 1]
        }
    }

    private fun newPage(itemId: Int): Fragment? = when (itemId) {
        R.id.navigation_market -> MarketFragment()
        R.id.navigation_stock -> StockFragment()
        R.id.navigation_home -> HomeFragment()
        R.id.navigation_sell -> SellFragment()
        R.id.navigation_me -> MeFragment()
        else -> null
    }

    private fun showPage(itemId: Int) {
        val tag = itemId.toString()
        val transaction = supportFragmentManager.beginTransaction()
        var page = supportFragmentManager.findFragmentByTag(tag)
        if (page == null) {
            page = newPage(itemId) ?: return
            transaction.add(R.id.nav_host_fragment, page, tag)
        }
        supportFragmentManager.fragments.filter { it != page && it.id == R.id.nav_host_fragment }
            .forEach { transaction.hide(it) }
        transaction.show(page).commitNow()
    }

    /**
     * LoginNetUtils sends the main page with the page it should open next (e.g. the login page).
     */
    private fun openActivityUri(intent: Intent) {
        val uri = intent.getStringExtra(LoginNetUtils.EXTRA_ACTIVITY_URI) ?: return
        intent.removeExtra(LoginNetUtils.EXTRA_ACTIVITY_URI)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName))
    }
}
