/*
 * Checks MainActivity at start-up under Robolectric. It opens on Home, and both a tap in the
 * bottom navigation and a HomeNavIndexEvent posted on the default EventBus switch the page shown.
 * The second test checks that an intent carrying LoginNetUtils.EXTRA_ACTIVITY_URI makes it start
 * the Activity that URI resolves to. Each test launches its own activity, and page checks look at
 * the one visible fragment.
 */
package com.fentalix.gotmobi

import android.content.Intent
import androidx.fragment.app.Fragment
import com.fentalix.gotmobi.event.HomeNavIndexEvent
import com.fentalix.gotmobi.ui.home.HomeFragment
import com.fentalix.gotmobi.ui.login.LoginActivity
import maqj.com.lib.network.login.LoginNetUtils
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MainActivityTest {

    private fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the test if the package declares no launcher Activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun shown(activity: MainActivity): Fragment =
        activity.supportFragmentManager.fragments.single { it.isVisible }

    /** S1: opens on Home; a tap and a posted HomeNavIndexEvent switch the page. */
    @Test
    fun s1_startsOnHomeAndSwitchesPages() {
        val activity = launch()
        // Lets pending fragment transactions commit before the first page is checked.
        TestSupport.idle()
        val nav = activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view)
        assertEquals(R.id.navigation_home, nav.selectedItemId)
        assertTrue(shown(activity) is HomeFragment)

        nav.findViewById<android.view.View>(R.id.navigation_market).performClick()
        TestSupport.idle()
        assertEquals(R.id.navigation_market, nav.selectedItemId)
        // These page classes are compared by simple name rather than by type.
        assertEquals("MarketFragment", shown(activity).javaClass.simpleName)

        // Delivered to the activity's subscriber; the following idle lets the page switch run.
        EventBus.getDefault().post(HomeNavIndexEvent(HomeNavIndexEvent.PAGE_SELL))
        TestSupport.idle()
        assertEquals(R.id.navigation_sell, nav.selectedItemId)
        assertEquals("SellFragment", shown(activity).javaClass.simpleName)
    }

    /** S1: the EXTRA_ACTIVITY_URI that LoginNetUtils hands the main page opens its target. */
    @Test
    fun s1_opensTheActivityUriItIsHanded() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, MainActivity::class.java)
            .putExtra(LoginNetUtils.EXTRA_ACTIVITY_URI, "gotmobi://${app.packageName}/gologin")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Takes the intent MainActivity started during setup; it is resolved through the package
        // manager, so the gotmobi URI's intent filter decides the target.
        val started = shadowOf(activity).nextStartedActivity
        val resolved = app.packageManager.resolveActivity(started, 0)!!
        assertEquals(LoginActivity::class.java.name, resolved.activityInfo.name)
    }
}
