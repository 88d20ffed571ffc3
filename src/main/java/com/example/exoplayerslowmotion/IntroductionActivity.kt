/*
 * Sets up the introduction screen, then loads remote configuration by one of two paths, depending
 * on whether the active network has a cellular, Wi-Fi or Ethernet transport. First, onCreate may
 * clear the shared Dialogs.enabled flag for matching devices, forces an English locale, inflates
 * the layout by hand into a binding and attaches an IntroPagerAdapter to the pager. When online,
 * it creates the shared ProgressDialogFragment instance and chains a Firebase Remote Config fetch
 * and activation, whose completion goes to ConfigFetchListener. When offline, it parses the
 * bundled remote_config XML into a map and stores that map in the default configs cache instead.
 * The companion helpers share state only through ProgressDialogFragment.instance.
 */
package com.example.exoplayerslowmotion

import android.Manifest
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager

import lambdas.ConfigFetchOrDroppedEvents
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.slomo.lapse.R

import lambdas.ActivateContinuation
import lambdas.NullResultContinuation

import app.ui.BaseActivity
import app.ui.ConfigFetchListener
import app.ui.Dialogs
import app.ui.IntroPagerAdapter
import app.ui.ProgressDialogFragment

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.remoteConfig

import databinding.ActivityIntroductionBinding


import com.google.firebase.concurrent.DirectExecutor

import java.io.IOException
import java.util.HashMap
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class IntroductionActivity : BaseActivity(), LifecycleObserver {

    /**
     * Each entry is matched against Build.MODEL after trimming and ignoring case, but only on the
     * API levels and brands checked in onCreate; a match clears Dialogs.enabled.
     */
    val phoneModels = arrayOf(
        "A7", "A3s", "CPH1856", "A5", "realme C1", "A7", "realme 2", "CPH1903", "vivo 1811",
        "vivo 1724", "Y71", "vivo 1716", "vivo 1817", "vivo 1718", "vivo 1807"
    )

    var binding: ActivityIntroductionBinding? = null
    val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    /**
     * Assigned from Firebase.remoteConfig in onCreate after FirebaseApp is initialized; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var remoteConfig: FirebaseRemoteConfig

    lateinit var pagerAdapter: IntroPagerAdapter
    val PREFS_NAME = "MyPrefs"
    /**
     * Read with a default of true, so a device where the key was never written reports a first
     * open; nothing in this class writes it.
     */
    val KEY_FIRST_OPEN = "firstOpen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before Firebase.remoteConfig is read below; the !! throws NullPointerException
        // if initialization returns null.
        FirebaseApp.initializeApp(this)!!
        val isFirstOpen = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(
                KEY_FIRST_OPEN, true
            )
        Log.i("isFirstOpen ==", isFirstOpen.toString())

        // These are exact matches, not a range: API 26, 27 and 30 pass, while a device on API 29
        // or 31 skips the model check entirely.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
            Log.e("os_match", "true")
            // Brand is compared ignoring case, so an upper-case Build.BRAND still matches either
            // of the two strings.
            if (Build.BRAND.equals("vivo", ignoreCase = true) || Build.BRAND.equals("oppo", ignoreCase = true)) {
                Log.e("brand_match", "true")
                // The loop does not stop at the first match; any match sets the flag to false, and
                // nothing here sets it back to true.
                phoneModels.forEach { model ->
                    if (model.trim().equals(Build.MODEL.toString().trim(), ignoreCase = true)) {
                        Dialogs.enabled = false
                    }
                }
            }
        }

        // change language
        val locale = Locale("en")
        // The default locale and the resource configuration are both switched before inflation, so
        // the layout below is built with English resources.
        Locale.setDefault(locale)

        val resources: Resources = resources
        val configuration: Configuration = resources.getConfiguration()
        configuration.setLocale(locale)

        resources.updateConfiguration(configuration, resources.getDisplayMetrics())

        val view = layoutInflater.inflate(R.layout.activity_introduction, null, false)
        // The cast throws ClassCastException if the found view is not a ViewPager; a missing view
        // gives null, which leads to the explicit NullPointerException below naming the resource.
        val pager = ViewBindings.findChildViewById(view, R.id.viewPager) as ViewPager?
        if (pager == null) {
            val message = "Missing required view with ID: " + view.resources.getResourceName(R.id.viewPager)
            throw NullPointerException(message)
        }
        // Assumes the layout's root element is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val root = view as ConstraintLayout
        binding = ActivityIntroductionBinding(26, root, pager)
        setContentView(binding!!.root)


        pagerAdapter = IntroPagerAdapter(supportFragmentManager, lifecycle)
        (binding!!.viewPager as ViewPager).adapter = pagerAdapter


        remoteConfig = Firebase.remoteConfig

        // any cellular, Wi-Fi or Ethernet transport counts as connected
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, activeNetwork is null and getNetworkCapabilities returns null,
        // which lands in the final false branch.
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Only transports are checked, not whether the network reaches the internet, so a Wi-Fi
        // link without internet access still takes the fetch path; a network with only another
        // transport, such as Bluetooth, yields false.
        val isNetworkConnected = if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                true
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                true
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                true
            } else {
                false
            }
        } else {
            false
        }

        // Runs continuations on whichever thread completed the previous task, with no thread
        // switch.
        val executor = DirectExecutor.INSTANCE
        if (isNetworkConnected) {
            // Ensures the shared ProgressDialogFragment instance exists before the asynchronous
            // fetch begins.
            showProgressBar(this)
            Log.e(
                "Camera2Video",
                "internet available so fetch remote config"
            )
            val fetchHandler = remoteConfig.fetchHandler
            val metadata = fetchHandler.frcMetadata
            // Uses the interval stored in the handler's metadata, or the library default when none
            // has been stored.
            val minimumFetchInterval =
                metadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS)
            val headers = HashMap(fetchHandler.customHttpHeaders)
            // The header goes into a copy, so fetchHandler.customHttpHeaders itself is not modified.
            headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
            // The order matters: the cached fetched configs load first, then
            // ConfigFetchOrDroppedEvents runs on the handler's executor with the interval and
            // headers, and activation runs on remoteConfig's executor. onSuccessTask skips the
            // later steps when an earlier one fails, so ConfigFetchListener sees that failure. The
            // listener is scoped to this activity and is removed when the activity stops.
            fetchHandler.fetchedConfigsCache.get()
                .continueWithTask(fetchHandler.executor, ConfigFetchOrDroppedEvents(fetchHandler, minimumFetchInterval, headers))
                .onSuccessTask(executor, NullResultContinuation(6))
                .onSuccessTask(remoteConfig.executor, ActivateContinuation(remoteConfig))
                .addOnCompleteListener(this, ConfigFetchListener(this))
        } else {
            Log.e(
                "Camera2Video",
                "internet not available so fetch remote config from locale"
            )
            // read the key/value entries of the bundled defaults XML
            val context = remoteConfig.context
            val defaults = HashMap<String, String>()
            try {
                val xmlResources = context.resources
                if (xmlResources == null) {
                    Log.e(
                        "FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML."
                    )
                } else {
                    val xml: XmlPullParser = xmlResources.getXml(R.xml.remote_config)
                    // Each entry is assembled across several events. For an entry with key a and
                    // value 1: the key start tag sets tag, its text sets key to a, its end tag
                    // clears tag, the value tag sets value to 1 the same way, and the end of entry
                    // stores a to 1 and resets both.
                    var eventType = xml.eventType
                    var tag: String? = null
                    var key: String? = null
                    var value: String? = null
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            // Remembers the latest start tag; text is read only while a tag is
                            // open, because every end tag clears it.
                            tag = xml.name
                        } else if (eventType == XmlPullParser.END_TAG) {
                            if (xml.name == "entry") {
                                // An entry missing its key or value is logged and dropped; a
                                // repeated key overwrites the earlier value in the map.
                                if (key != null && value != null) {
                                    defaults[key] = value
                                } else {
                                    Log.w(
                                        "FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag."
                                    )
                                }
                                // Cleared so that a key or value cannot carry over into the next
                                // entry.
                                key = null
                                value = null
                            }
                            tag = null
                        } else if (eventType == XmlPullParser.TEXT && tag != null) {
                            when (tag) {
                                "key" -> key = xml.text
                                "value" -> value = xml.text
                                else -> Log.w(
                                    "FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML."
                                )
                            }
                        }
                        eventType = xml.next()
                    }
                }
            } catch (e: XmlPullParserException) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            } catch (e: IOException) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            }

            // Wraps the map in a ConfigContainer stamped with DEFAULTS_FETCH_TIME, with an empty
            // array, an empty object and a zero value; a JSONException yields null, and then
            // nothing is stored.
            val defaultsContainer = try {
                val fetchTime = ConfigContainer.DEFAULTS_FETCH_TIME
                JSONObject()
                ConfigContainer(JSONObject(defaults as Map<*, *>), fetchTime, JSONArray(), JSONObject(), 0L)
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                Tasks.forResult(null)
                null
            }
            if (defaultsContainer != null) {
                // put returns a Task that is not awaited here; its continuation runs on the direct
                // executor when the write finishes.
                remoteConfig.defaultConfigsCache.put(defaultsContainer).onSuccessTask(executor, NullResultContinuation(5))
            }
            Log.e(
                "sm_forceClosePage",
                remoteConfig.getString("sm_forceClosePage")
            )
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        /**
         * Creates the shared ProgressDialogFragment instance when none exists and otherwise reuses
         * the existing one.
         */
        @JvmStatic
        fun showProgressBar(activity: IntroductionActivity) {
            val progress: Int? = 0
            progress!!.toInt()
            if (ProgressDialogFragment.instance == null) {
                ProgressDialogFragment.instance = ProgressDialogFragment()
            }
            val progressDialog = ProgressDialogFragment.instance
        }

        /**
         * Makes sure the shared progress instance exists, then hides it if it is on screen. Called
         * by ConfigFetchListener when the remote config fetch has completed.
         */
        @JvmStatic
        fun ensureSingleton(activity: IntroductionActivity) {
            // Because the instance is also created here, the !! below finds a value even when
            // showProgressBar never ran.
            if (ProgressDialogFragment.instance == null) {
                ProgressDialogFragment.instance = ProgressDialogFragment()
            }
            val progressDialog = ProgressDialogFragment.instance!!
            // Dismisses only when the fragment is attached; dismissAllowingStateLoss also avoids
            // an IllegalStateException after the activity's state has been saved.
            if (progressDialog.isAdded) {
                progressDialog.dismissAllowingStateLoss()
            }
        }
    }
}
