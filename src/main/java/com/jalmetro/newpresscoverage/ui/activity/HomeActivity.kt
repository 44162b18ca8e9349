/*
 * Hosts the app's main screen: a drawer with a navigation host, a floating boom menu for starting
 * new news filings, theme buttons in the drawer header, and a confirm-exit dialog on the filing
 * screen. onCreate applies the theme from AppController before inflating the layout, then wires
 * the drawer menu, app bar, boom menu and theme buttons in that order. A destination listener
 * hides the boom menu while the filing screen is shown. Boom menu choices build a bundle and
 * navigate to the filing fragment after a delay. Theme buttons store a style id and recreate the
 * activity, so onCreate runs again.
 */
package com.jalmetro.newpresscoverage.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.jalmetro.newpresscoverage.AppController
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.data.local.prefs.SharedPref
import com.jalmetro.newpresscoverage.utils.CustomNavigationUi
import com.jalmetro.newpresscoverage.utils.NewsFilingType
import com.jalmetro.newpresscoverage.utils.NewsType
import com.jalmetro.newpresscoverage.utils.SetNavigationMenuVisibility
import com.jalmetro.newpresscoverage.utils.UserType
import com.jalmetro.newpresscoverage.utils.showToast
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.navigation.NavigationView
import com.nightonke.boommenu.BoomButtons.HamButton
import com.nightonke.boommenu.BoomButtons.OnBMClickListener
import com.nightonke.boommenu.BoomMenuButton
import com.nightonke.boommenu.Util

class HomeActivity : AppCompatActivity() {
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Lazy lookup resolves on first access, which happens in onCreate after setContentView;
     * touching it earlier would find no view.
     */
    private val navView: NavigationView by lazy {
        findViewById<NavigationView>(R.id.nav_view)
    }
    /**
     * Index 0 is the drawer's first header view, which holds the theme buttons.
     */
    internal val navHeaderView: View by lazy {
        navView.getHeaderView(0)
    }

    /**
     * findNavController needs the nav host view to be inflated, so the first access must follow
     * setContentView.
     */
    private val navController by lazy {
        findNavController(R.id.nav_host_fragment)
    }

    /**
     * The theme buttons live in the drawer header, not the activity content, so they are looked up
     * through navHeaderView.
     */
    private val darkBlueThemeBtn: Button by lazy {
        navHeaderView.findViewById<Button>(R.id.dark_blue_theme_btn)
    }
    private val  purpleThemeBtn:Button by lazy {
        navHeaderView.findViewById<Button>(R.id.purple_theme_btn)
    }
    private val greenThemeBtn:Button by lazy {
        navHeaderView.findViewById<Button>(R.id.green_theme_btn)
    }
    private val lightBlueThemeBtn:Button by lazy {
        navHeaderView.findViewById<Button>(R.id.light_blue_theme_btn)
    }
    private val pinkThemeBtn:Button by lazy {
        navHeaderView.findViewById<Button>(R.id.pink_theme_btn)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // setTheme must come before setContentView because theme attributes are resolved when the
        // views are inflated.
        setTheme(AppController.getAppTheme())
        setContentView(R.layout.activity_home)
        // Runs before the menu and boom menu are set up; the boom listener later compares
        // AppController.USER_TYPE against the admin type.
        AppController.setUserIdAndTYpe()
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        val menu = navView.menu
        SetNavigationMenuVisibility(menu)
        setAppBarConfiguration()
        setAddNewsTypeAction()
        // Runs after setAppBarConfiguration, so the app bar is already bound to navController.
        CustomNavigationUi.setUpCustomNavigationController(navView, navController)
        setThemeButtons()
        // Hides the boom menu only on fileNewsFragment, so a new filing can't be started from the
        // filing screen; every other destination shows it again.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            if(destination.id==R.id.fileNewsFragment) {
                findViewById<BoomMenuButton>(R.id.bmb_button).visibility = View.GONE
            }else{
                findViewById<BoomMenuButton>(R.id.bmb_button).visibility = View.VISIBLE
            }
        }
    }

    private fun setThemeButtons(){
        darkBlueThemeBtn.setOnClickListener {
            saveTheme(R.style.AppTheme)
        }
        purpleThemeBtn.setOnClickListener {
            saveTheme(R.style.PurpleAppTheme)
        }
        greenThemeBtn.setOnClickListener {
            saveTheme(R.style.GreenAppTheme)
        }
        lightBlueThemeBtn.setOnClickListener {
            saveTheme(R.style.LightBlueTheme)
        }
        pinkThemeBtn.setOnClickListener {
            saveTheme(R.style.PinkAppTheme)
        }
    }

    /**
     * Stores the chosen style id under "app_them". recreate() destroys and rebuilds the activity,
     * so onCreate runs again and applies the theme.
     */
    private fun saveTheme(themId : Int){
        SharedPref.setValue("app_them",themId)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        recreate()
    }


    //---------------------------------- Appbar menu set up --------------------------------

    override fun onSupportNavigateUp(): Boolean {
        // At a top-level destination this opens the drawer, because the drawer is the openable
        // layout; elsewhere it pops the back stack. If it returns false, the default handling
        // runs.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    //---------------------------------- add news type set up --------------------------------
    private fun setAddNewsTypeAction() {
        val button = findViewById<BoomMenuButton>(R.id.bmb_button)
        // Builders are added per piece; only positions 0 to 2 are configured, so a piece count
        // above 3 reaches the else branch and throws.
        val n = button.piecePlaceEnum.pieceNumber()
        for (i in 0 until n) {
            val builder = HamButton.Builder()
            builder.shadowEffect(true)
            builder.shadowOffsetX(20)
            builder.shadowOffsetY(0)
            builder.shadowRadius(Util.dp2px(20f))
            builder.shadowCornerRadius(Util.dp2px(5f))
            builder.shadowColor(Color.parseColor("#ee000000"))

            when (i) {
                0 -> builder.normalTextRes(R.string.add_simple_news)
                    .subNormalTextRes(R.string.simple_news_msg)
                    .normalImageRes(R.drawable.image_select_layout_news_text)
                    .normalColor(Color.GRAY)
                1 -> builder.normalTextRes(R.string.add_image_news)
                    .subNormalTextRes(R.string.image_news_msg)
                    .normalImageRes(R.drawable.image_select_layout_news_image)
                    .normalColor(Color.RED)
                2 -> builder.normalTextRes(R.string.add_video_news)
                    .subNormalTextRes(R.string.video_news_msg)
                    .normalImageRes(R.drawable.image_select_layout_news_video)
                    .normalColor(resources.getColor(R.color.blue_color))
                else -> throw IllegalArgumentException()
            }.listener(OnBMClickListener { index ->
                var bundle: Bundle? = null
                when (index) {
                    0 -> bundle = bundleOf(
                        Pair("newsType", NewsType.TEXT_NEWS),
                        Pair("filingType", NewsFilingType.FRESH_NEWS_FILING)
                    )
                    1 -> bundle = bundleOf(
                        Pair("newsType", NewsType.IMAGE_NEWS),
                        Pair("filingType", NewsFilingType.FRESH_NEWS_FILING)
                    )
                    2 -> bundle = bundleOf(
                        Pair("newsType", NewsType.VIDEO_NEWS),
                        Pair("filingType", NewsFilingType.FRESH_NEWS_FILING)
                    )
                }
                // bundle stays null only for an index outside 0 to 2, so such clicks do nothing.
                if (bundle != null) {
                    // Users of the admin in-charge type get a toast and never reach the filing
                    // screen.
                    if(AppController.USER_TYPE== UserType.ADMIN_IN_CHARGE.type){
                        showToast(
                            this@HomeActivity,
                            "News filing not supported for admin"
                        )
                    }else {
                        goToFileNewsFragment(bundle)
                    }
                }
            })
            findViewById<BoomMenuButton>(R.id.bmb_button).addBuilder(builder)
        }
    }

    private fun goToFileNewsFragment(bundle: Bundle) {
        // Handler() binds to the calling thread's looper, which is the main thread for this click
        // listener, so navigation runs on the UI thread after 600 ms.
        Handler().postDelayed({
            navController.navigate(R.id.fileNewsFragment,bundle, null, null)
        }, 600)

    }


    //---------------  Forward activity result to child fragment  --------------------------

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the fragment at index 0 of the nav host's child fragments receives the forwarded
        // result.
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.also { navHostFragment ->
            navHostFragment.childFragmentManager.fragments.get(0)?.also { fragment ->
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    //   ---------------  App Bar Configuration   --------------------------

    private fun setAppBarConfiguration(){
        // On these destinations the app bar shows the drawer icon instead of an up arrow.
        val topLevelDestinations = setOf(
            R.id.navigation_dashboard,
            R.id.navigation_breaking_news,
            R.id.navigation_pending_news,
            R.id.navigation_approved_news,
            R.id.navigation_rejected_news,
            R.id.navigation_draft_news,
            R.id.navigation_my_pending_news,
            R.id.navigation_my_approved_news,
            R.id.navigation_my_breaking_news,
            R.id.navigation_my_reject_news,
            R.id.navigation_my_draft_news,
            R.id.navigation_active_reporters,
            R.id.navigation_in_active_reporters,
            R.id.navigation_active_in_charge,
            R.id.navigation_in_active_in_charge,
            R.id.navigation_active_desk_in_charge,
            R.id.navigation_in_active_desk_in_charge
        )
        val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout)
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener { // No fallback up navigation
                false
            }.build()

        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    //---------------  On Back Pressed   --------------------------

    override fun onBackPressed() {
        // A null current destination goes to the default back handling.
        val id = navController.currentDestination?.id
        if(id==R.id.fileNewsFragment){
            showExitDialog()
        }else {
            super.onBackPressed()
        }
    }

    private fun  showExitDialog(){
        val builder = AlertDialog.Builder(this,R.style.MyDialogTheme)
        builder.setTitle(resources.getString(R.string.want_to_exit))
        // super.onBackPressed here calls the parent implementation and bypasses this override, so
        // the dialog isn't shown again. Any exception is ignored.
        builder.setPositiveButton("yes") { dialog, which ->
           try{
            dialog.dismiss()
            super.onBackPressed()
            }catch (e:Exception){}
        }
        // Cancel only dismisses the dialog and leaves the user on the filing screen.
        builder.setNegativeButton("cancel"){ dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }

}
