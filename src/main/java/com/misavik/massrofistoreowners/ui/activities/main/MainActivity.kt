/*
 * Hosts the main screen: a drawer layout holding a toolbar, a navigation view and a navigation
 * host fragment. onCreate sets up the config, update checker, bindings, drawer toggle and view
 * model in that order. Only when the launching intent carries has-token does it load the profile,
 * install the menu graph and wire the drawer and toolbar to the NavController. Choosing a
 * supported drawer item navigates and then locks the drawer through onResult(true), while
 * onResult(false) reloads the profile and unlocks it. onStart starts a remote config fetch, and
 * the store-status switch reports through onCheckedChanged.
 */
package com.misavik.massrofistoreowners.ui.activities.main

import com.misavik.massrofistoreowners.R

import config.AppConfig

import databinding.HeaderBinding
import app.layout.binding.SwitchableRootBinding

import util.AppConfigFactory

import app.update.MultiplexedCallback
import app.update.UpdateManager

import app.ui.observers.UiUpdateObserver

import storeowner.main.BooleanCallback
import storeowner.main.NavDrawerToggle
import storeowner.main.StoreStatusObserver
import storeowner.main.StoreViewModel

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.widget.CompoundButton
import android.widget.Toast

import storeowner.main.HiltBaseActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import com.google.android.material.navigation.NavigationView

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : HiltBaseActivity(), BooleanCallback,
    NavigationView.OnNavigationItemSelectedListener, CompoundButton.OnCheckedChangeListener{

    lateinit var appConfig: AppConfig
    lateinit var versionChecker: UpdateManager
    lateinit var viewModel: StoreViewModel
    lateinit var navController: NavController
    lateinit var binding: SwitchableRootBinding
    lateinit var appBarConfiguration: AppBarConfiguration
    lateinit var drawerToggle: NavDrawerToggle
    lateinit var headerBinding: HeaderBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appConfig = AppConfigFactory.from(this)

        // versionCode is read from this app's installed package. If the lookup fails, -1 goes to
        // UpdateManager instead.
        val appVersionCode: Int = try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace();
            -1
        }
        versionChecker = UpdateManager(this,appVersionCode)

        binding = SwitchableRootBinding.inflate(layoutInflater)

        // Binds the navigation view's first header view, at index 0, so headerBinding can reach
        // its widgets.
        headerBinding = HeaderBinding.bind(binding.navView.getHeaderView(0))
        setContentView(binding.root)
        val toolbar: Toolbar? = binding.toolbar
        setSupportActionBar(toolbar)

        // setSupportActionBar leaves no action bar when given a null toolbar, and in that case
        // this call throws.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        drawerToggle = NavDrawerToggle(this,this,binding.root,binding.toolbar)
        // Set the ActionBarDrawerToggle as the DrawerListener
        drawerToggle.setDrawerIndicatorEnabled(true)
        binding.root.addDrawerListener(drawerToggle)
        // trigger the icon to match the drawer's current state
        drawerToggle.syncState();
        binding.navView.setItemIconTintList(null)
        viewModel = ViewModelProvider(this)[StoreViewModel::class.java]

        // The cast throws if the fragment in nav_dashboard_container is not a NavHostFragment.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_dashboard_container) as NavHostFragment).navController

        // Without the has-token extra, the menu graph and toolbar wiring are skipped and
        // appBarConfiguration is left unset.
        if (intent.getBooleanExtra("has-token",false)){
            // Profile results go to a UiUpdateObserver only while this activity's lifecycle is
            // active.
            viewModel.fetchProfile().observe(this, UiUpdateObserver(this, 7))

            // Load the menu graph
            val menuGraph = navController.navInflater.inflate(R.navigation.menu_graph)
            // Set the starting destination for the menu
            menuGraph.setStartDestination(R.id.dashboard)

            // setGraph opens the dashboard start destination right away, and null means no start
            // arguments.
            navController.setGraph(menuGraph,null)

            // The graph's start destination is the only top-level destination
            val topLevelDestinations = setOf(menuGraph.findStartDestination().id)
            // Passing the drawer layout makes the toolbar show the drawer icon on the dashboard
            // and an up arrow on every other destination.
            appBarConfiguration = AppBarConfiguration(topLevelDestinations,
                binding.root
            )

            // This installs NavigationUI's own item listener on the navigation view and replaces
            // any listener set on it earlier.
            NavigationUI.setupWithNavController(binding.navView,navController)

            NavigationUI.setupWithNavController(
                binding.toolbar, navController, appBarConfiguration)
            // Posting delays the post-login tasks until the main thread has finished the rest of
            // onCreate.
            binding.toolbar.post {
                appConfig.performPostLoginTasks()
            }
        }

    }

    /**
     * Each supported menu item id is also its destination id, so it is passed straight to
     * navigate. Unknown ids return false and leave the drawer as it was.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        val navController2 = Navigation.findNavController(this, R.id.nav_dashboard_container)

        when (id) {
            R.id.export_act -> {
                navController2.navigate(R.id.export_act,null,null)
            }
            R.id.exporter_act -> {
                navController2.navigate(R.id.exporter_act,null,null)
            }
           R.id.payment_act -> {
                navController2.navigate(R.id.payment_act,null,null)
            }
            R.id.meals_act -> {
                navController2.navigate(R.id.meals_act,null,null)
            }
            R.id.camera_act -> {
                navController2.navigate(R.id.camera_act, null, null)
            }
            R.id.data_entry_act -> {
                navController2.navigate(R.id.data_entry_act,null,null)
            }
            else -> return false
        }
        // Every successful navigation from the drawer locks it closed and hides its indicator.
        onResult(true)

        return true
    }

    /**
     * Locking hides the drawer indicator and keeps the drawer closed against swipes. Unlocking
     * also starts a new profile fetch, observed the same way as in onCreate.
     */
    override fun onResult( lockDrawer: Boolean) {
        if (lockDrawer) {
            //it will Lock drawer
            drawerToggle.setDrawerIndicatorEnabled(false)
            binding.root.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }else{
            viewModel.fetchProfile().observe(this, UiUpdateObserver(this, 7))
            //it will unlock the drawer
            drawerToggle.setDrawerIndicatorEnabled(true)
            binding.root.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, and MultiplexedCallback receives the completion result.
        versionChecker.remoteConfig.fetchAndActivate().addOnCompleteListener(MultiplexedCallback(versionChecker, 0))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Validate the request code for the activity you started for result
        if (requestCode == 100) {
            // Any result other than RESULT_OK for request 100, cancellation included, shows a
            // short toast.
            if (resultCode != RESULT_OK){
                Toast.makeText(
                    this,
                    "\u0641\u0634\u0644 \u0641\u064a \u062a\u062d\u062f\u064a\u062b \u0627\u0644\u062a\u0637\u0628\u064a\u0642 . \u064a\u0631\u062c\u0649 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u0640\u0640\u0627",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        // Each switch change starts a new status update, and its result goes to a
        // StoreStatusObserver that is given the requested isChecked value.
        viewModel.updateStoreStatus(isChecked).observe(
            this,
            StoreStatusObserver(this, isChecked)
        )
    }

    companion object{
        @JvmField
        val STABLE = 0
    }
}
