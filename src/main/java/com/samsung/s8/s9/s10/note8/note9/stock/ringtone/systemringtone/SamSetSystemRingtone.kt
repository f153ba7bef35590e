/*
 * Lists three system sounds (ringtone, alarm, notification), each row showing the title of the
 * current default, and lets the user replace that default through the system ringtone picker. A
 * tap goes to onItemClick, which opens the picker under request code 1024, 1026 or 1028 when the
 * app may write system settings. Without that access it records the tapped row in ringtoneKind and
 * asks for access under code 1023. onActivityResult handles both: after 1023 it reopens the picker
 * for the recorded kind, and after a picker code it saves the picked URI as the default and
 * rebuilds the list so the row titles refresh. recyclerView and adapter are lateinit, assigned in
 * onCreate and replaced after each change.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.systemringtone

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdView
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.R

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.rating.RateUsHelper
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.utils.SettingItem
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.adapter.OnSettingClickListener
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.adapter.SettingAdapter

class SamSetSystemRingtone :AppCompatActivity(), OnSettingClickListener {
    /**
     * Built when the activity object is constructed, before onCreate runs; it is used only from
     * the rate_us menu item.
     */
    val rater = RateUsHelper(this)
    lateinit var recyclerView:RecyclerView
    lateinit var adapter:SettingAdapter
    /**
     * Holds the last tapped row as "ringtone", "alarm" or "notification"; onActivityResult reads
     * it after request 1023 to choose which picker to reopen.
     */
    var ringtoneKind = "ringtone"


    /**
     * Uses the current default for ringtoneType as both the existing and the default URI, so the
     * picker opens on the sound already set. If no default exists (null URI), it shows a toast and
     * opens no picker. The silent option is hidden. The choice comes back to onActivityResult
     * under requestCode.
     */
    @SuppressLint("InlinedApi")
    fun startRingtonePicker(ringtoneType:Int, title:String, requestCode:Int){
        val uri = RingtoneManager.getActualDefaultRingtoneUri(this, ringtoneType)
        if (uri != null) {
            val ringtonePickerIntent = Intent().apply {
                action = RingtoneManager.ACTION_RINGTONE_PICKER
                putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, title)
                putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, uri) // Current selection
                putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, uri)
                putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false) // You can allow silent
                putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
                putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, ringtoneType)
            }
            startActivityForResult(ringtonePickerIntent, requestCode)
        }else{
            Toast.makeText(this,"Not Found System Ringtone",Toast.LENGTH_SHORT).show()
        }
    }

    override fun onItemClick(settingModel: SettingItem, position: Int) {
        // Without write access to system settings, the tap stores its row and asks for access;
        // the reopen after request 1023 opens that row's picker.
        if (canWriteSettings()){
            // The starting values are the ringtone case, so position 0 only sets ringtoneKind,
            // while positions 1 and 2 override all three. For example, position 2 gives
            // TYPE_NOTIFICATION, code 1028 and the notification title.
            var type = RingtoneManager.TYPE_RINGTONE
            var requestCode = 1024
            var title = "Select Default Ringtone Tone"
            when (position){
                0 -> {
                    // ringtone
                    ringtoneKind = "ringtone"
                }
                1 -> {
                    // alarm
                    ringtoneKind = "alarm"
                    type = RingtoneManager.TYPE_ALARM
                    requestCode = 1026
                    title = "Select Default Alarm Tone"
                }
                2 -> {
                    //notification
                    ringtoneKind = "notification"
                    type = RingtoneManager.TYPE_NOTIFICATION
                    requestCode = 1028
                    title = "Select Default Notification Tone"
                }
                else -> {
                    // buildSettingItems produces three rows, so this branch catches any position
                    // outside 0..2 and returns before a picker opens.
                    Toast.makeText(this,"Not Found Error",Toast.LENGTH_LONG).show()
                    return
                }
            }
            startRingtonePicker(ringtoneType = type,requestCode = requestCode,title = title)
        }else{
            // Maps the position to the same kind names the when block uses, so position 1 stores
            // "alarm". An out-of-range position keeps the previous value.
            ringtoneKind = arrayOf("ringtone", "alarm", "notification").getOrElse(position) { ringtoneKind }
            requestWriteSettings()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the code used in requestWriteSettings. Access is checked again because the user
        // can return from the settings screen without granting it.
        val requestService = 1023
        if (requestCode == requestService){
            if (canWriteSettings()){
                // The strings and codes here must match those in onItemClick, because this branch
                // repeats the picker launch the tap could not make.
                when (ringtoneKind){
                    "ringtone" -> startRingtonePicker(ringtoneType = RingtoneManager.TYPE_RINGTONE, requestCode = 1024, title = "Select Default Ringtone Tone")
                    "alarm" -> startRingtonePicker(ringtoneType = RingtoneManager.TYPE_ALARM, requestCode = 1026, title = "Select Default Alarm Tone")
                    "notification" -> startRingtonePicker(ringtoneType = RingtoneManager.TYPE_NOTIFICATION, requestCode = 1028, title = "Select Default Notification Tone")
                    else -> {}
                }
            }else{
                AlertDialog.Builder(this)
                    .setTitle("Permission")
                    .setMessage("to Set as Ringtone please again and allow permission. if you checked Do NOT Show Again, go to Setting/Apps/" +  getString(R.string.app_name)  +  " to allow permission")
                    .setPositiveButton("OK") { _, _ -> }
                    .setNegativeButton("CANCEL") { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }
       // A cancelled picker (result not OK) or a null picked URI leaves the default unchanged and
       // shows no toast.
       if (requestCode == 1024){
           if (RESULT_OK == resultCode) {
               val uri: Uri? = data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
               if (uri != null) {
                   val ringtone: Ringtone = RingtoneManager.getRingtone(this, uri)
                   val title = ringtone.getTitle(this)
                   // The default is written before the items are rebuilt, so getRingtoneTitle
                   // reads the new sound for the row subtitle.
                   RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, uri)
                   // A new adapter with freshly built items replaces the old one; the list items
                   // are not updated in place.
                   recyclerView.removeAllViews()
                   adapter = SettingAdapter(this,buildSettingItems(),this)
                   recyclerView.adapter = adapter
                   adapter.notifyDataSetChanged()
                   Toast.makeText(this,"$title Default Ringtone Set Success",Toast.LENGTH_LONG).show()
               }
           }
       }
        // Same flow as request 1024, but it writes the alarm default.
        if (requestCode == 1026){
            if (RESULT_OK == resultCode) {
                val uri: Uri? = data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                if (uri != null) {
                    val ringtone: Ringtone = RingtoneManager.getRingtone(this, uri)
                    val title = ringtone.getTitle(this)
                    RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, uri)
                    recyclerView.removeAllViews()
                    adapter = SettingAdapter(this,buildSettingItems(),this)
                    recyclerView.adapter = adapter
                    adapter.notifyDataSetChanged()
                    Toast.makeText(this,"$title Default Alarm Set Success",Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Same flow again, for the notification default.
        val notificationCode = 1028
        if (requestCode == notificationCode){
            if (RESULT_OK == resultCode) {
                val uri: Uri? = data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                if (uri != null) {
                    val ringtone: Ringtone = RingtoneManager.getRingtone(this, uri)
                    val title = ringtone.getTitle(this)
                    RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, uri)
                    recyclerView.removeAllViews()
                    adapter = SettingAdapter(this,buildSettingItems(),this)
                    recyclerView.adapter = adapter
                    adapter.notifyDataSetChanged()
                    Toast.makeText(this,"$title Default Notification Set Success",Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Sets up the layout, the ads and the list. The adapter receives this activity as its click
     * listener, which is how taps reach onItemClick.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.set_system_ringtone_sam)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle("System Ringtone")

        //ad
        val adView = findViewById<AdView>(R.id.adView)
        // The ad request is made only from AdLoader's callback, after MobileAds initialization has
        // completed.
        MobileAds.initialize(this, AdLoader(adView))

        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, LinearLayoutManager.VERTICAL))
        adapter = SettingAdapter(this, buildSettingItems(),this)
        recyclerView.adapter = adapter
    }

    /**
     * Nested class with no reference to the activity; it holds only the AdView it loads into.
     */
    class AdLoader(private val view:AdView) : OnInitializationCompleteListener{
        override fun onInitializationComplete(status: InitializationStatus) {
            val e = AdRequest.Builder().build()
            view.loadAd(e)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.select_menu,menu)
        return true
    }

    /**
     * rate_us shows the rating dialog only when an active network reports itself connected;
     * otherwise it shows the network_error string. The up arrow (home) finishes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId
        //noinspection SimplifiableIfStatement
        return when (id) {
            R.id.rate_us -> {
                //check internet Connection
                val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                if (networkInfo != null && networkInfo.isConnected){
                    rater.showRateDialog()
                }else{
                    val networkError = getString(R.string.network_error)
                    Toast.makeText(this,networkError,Toast.LENGTH_LONG).show()
                }
                true
            }
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * On API 23 and up, write access is a special grant that Settings.System.canWrite reports.
     * Below that, it is checked as an ordinary WRITE_SETTINGS permission.
     */
    fun canWriteSettings() :Boolean{
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.System.canWrite(this)
        } else {
            PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_SETTINGS)
        }
    }

    /**
     * Returns a single space when no default URI is set, so the row subtitle shows blank instead
     * of failing.
     */
    fun getRingtoneTitle(ringtoneType: Int):String{
        val uri = RingtoneManager.getActualDefaultRingtoneUri(applicationContext, ringtoneType)
        return if (uri != null) {
            val defaultRingtone: Ringtone = RingtoneManager.getRingtone(this, uri)
            defaultRingtone.getTitle(this)
        } else
            " "
    }

    /**
     * The order here fixes the row positions that onItemClick relies on: 0 ringtone, 1 alarm, 2
     * notification. It is called in onCreate and again after every successful change.
     */
    fun buildSettingItems(): ArrayList<SettingItem> {
        val item2 = SettingItem(R.drawable.ringtone,"Set System Ringtone",getRingtoneTitle(RingtoneManager.TYPE_RINGTONE))
        val item3 = SettingItem(R.drawable.alarm,"Set System Alarm Ringtone",getRingtoneTitle(RingtoneManager.TYPE_ALARM))
        val item4 = SettingItem(R.drawable.notifications,"Set System Notification Ringtone",getRingtoneTitle(RingtoneManager.TYPE_NOTIFICATION))
        val settingList = ArrayList<SettingItem>()
        settingList.add(item2)
        settingList.add(item3)
        settingList.add(item4)
        return settingList
    }

    /**
     * On API 23 and up, it opens the system screen for this package's write access, and returning
     * from that screen reaches onActivityResult with 1023. Below that, it requests WRITE_SETTINGS
     * under the same code.
     */
    fun requestWriteSettings(){
        val requestService = 1023
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            intent.data = Uri.parse("package:$packageName")
            startActivityForResult(intent, requestService)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_SETTINGS), requestService)
        }
    }


    companion object{
        const val DEFAULT_TYPE = 0
    }
}
