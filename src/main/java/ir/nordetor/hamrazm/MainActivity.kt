package ir.nordetor.hamrazm

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.canhub.cropper.CropImageContract
import com.google.android.gms.maps.model.LatLng
import ir.nordetor.hamrazm.base.Events
import ir.nordetor.hamrazm.data.ReportStorage
import ir.nordetor.hamrazm.data.model.AppSetting
import ir.nordetor.hamrazm.data.model.Entering
import ir.nordetor.hamrazm.data.model.KarnamehItem
import ir.nordetor.hamrazm.data.model.UserInfo
import ir.nordetor.hamrazm.data.remote.ApiListener
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.databinding.ActivityMainBinding
import ir.nordetor.hamrazm.ui.dashboard.DashboardService
import ir.nordetor.hamrazm.ui.dashboard.adapter.KarnamehAdapter
import ir.nordetor.hamrazm.ui.drawer.DrawerHolder
import ir.nordetor.hamrazm.ui.drawer.DrawerMenu
import ir.nordetor.hamrazm.ui.drawer.DrawerService
import ir.nordetor.hamrazm.ui.drawer.UserInfoHandler
import ir.nordetor.hamrazm.ui.updateChanges.UpdateChangesLoader
import ir.nordetor.hamrazm.util.CheckLoginTokenPref
import ir.nordetor.hamrazm.util.failRequestDialog
import ir.nordetor.hamrazm.util.toJoinedString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat

class MainActivity : AppCompatActivity() {
    var binding: ActivityMainBinding? = null
    var navController: NavController? = null
    /** True while the user is in: the swipe's next move clocks out. */
    var currentSwipeableStatus = false
    private val dashboard = DashboardService()
    /** The allowed place chosen instead of the device location for the pending entering, if any. */
    private var rawLocation: Events.OnSendRawLocation? = null
    var drawerHolder: DrawerHolder? = null
    /** Whether the image being picked and cropped is the avatar (else an attachment). */
    var chooseImageIsAvatar = false
    /** The drawer's user info, once it has come. */
    private var userInfo: UserInfo? = null
    val cropImage = registerForActivityResult(CropImageContract(), CropResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            // The action and hint buttons belong to the screen that posted them.
            binding.imgAction.visibility = View.GONE
            binding.imgHint.visibility = View.GONE
            // However the dashboard is reached, the header is its own again: today's date, shown, the inbox icon.
            if (destination.id == R.id.dashboardFragment) {
                setMainDate()
                binding.header.visibility = View.VISIBLE
                binding.notifItems.setImageResource(R.drawable.inbox)
            }
        }
        navController?.addOnDestinationChangedListener(DashboardDestinationListener(this))
        binding.notifItems.setOnClickListener(NotifItemsClickListener(this))
        binding.tvNavRequests.setOnClickListener { navigate(R.string.nav_requests, R.id.action_global_requestFragment) }
        binding.tvNavKarnameh.setOnClickListener { navigate(R.string.nav_karnameh, R.id.action_global_karnamehFragment) }
        binding.tvNavKarkard.setOnClickListener { navigate(R.string.nav_karkard, R.id.action_global_karkardFragment) }
        binding.tvNavCartable.setOnClickListener { navigate(R.string.nav_cartable, R.id.action_global_newKarpoosheFragment) }
        binding.tvNavVitrin.setOnClickListener { navigate(R.string.nav_vitrin, R.id.action_global_vitrinFragment) }
        binding.mapContainer.btnNewRequest.setOnClickListener(NewRequestClickListener(this))
        setMainDate()
        binding.mapContainer.swipeable.onCheckedChange = { submitEntering(null) }
        val karnameh = binding.mapContainer.rvKarnameh.layoutManager as LinearLayoutManager
        binding.mapContainer.imgKarnamehNext.setOnClickListener(KarnamehNextOrExitTimeClickListener(this, karnameh, 0))
        binding.mapContainer.imgKarnamehPrev.setOnClickListener(KarnamehPrevClickListener(this, karnameh))
        binding.root.post(IntentNavigationRunnable(this))
        drawerHolder = DrawerHolder(this, binding.drawer, binding.layoutDrawer).also { DrawerMenu(it) }
        binding.imgHamburger.setOnClickListener(HamburgerOrDateFieldClickListener(this, 0))
        // The drawer's user info, for the user the login left (the avatar's placeholder needs their sex).
        if (HamrazmApp.user != null) {
            val drawerService = DrawerService()
            drawerService.enqueue(drawerService.getService().getUserInfo(), object : ApiListener<GenericResponse<UserInfo>> {
                override fun onResponse(response: GenericResponse<UserInfo>) {
                    userInfo = response.data
                    userInfo?.let(UserInfoHandler(binding.layoutDrawer))
                }
                override fun onFailure(t: Throwable) = failRequestDialog(t, this@MainActivity)
            })
        }
        UpdateChangesLoader(this)
    }

    /** The settings first (the swipe and the report depend on them), then today's enterings; the month's summary alongside. */
    override fun onResume() {
        super.onResume()
        dashboard.enqueue(dashboard.service.getSetting(), object : ApiListener<GenericResponse<AppSetting>> {
            override fun onResponse(response: GenericResponse<AppSetting>) {
                HamrazmApp.appSetting = response.data
                // The vehicle item reads the settings: the user info applies again once they are in.
                userInfo?.let(UserInfoHandler(binding!!.layoutDrawer))
            }

            override fun onFailure(t: Throwable) {}

            override fun onComplete() = ReloadEnteringRunnable(this@MainActivity).run()
        })
        dashboard.enqueue(dashboard.service.getKarnameh(), object : ApiListener<GenericResponse<List<KarnamehItem>>> {
            override fun onResponse(response: GenericResponse<List<KarnamehItem>>) {
                binding?.mapContainer?.rvKarnameh?.adapter = KarnamehAdapter(response.data.orEmpty())
            }

            override fun onFailure(t: Throwable) {}
        })
    }

    /** Fetches today's enterings and shows them; updateSwipe also sets the swipe to the user's state. */
    fun getEntering(updateSwipe: Boolean) {
        val callback = EnteringUpdateCallback(this, updateSwipe)
        dashboard.enqueue(dashboard.service.getTodayEntering(), object : ApiListener<GenericResponse<Entering>> {
            override fun onResponse(response: GenericResponse<Entering>) = callback(response.data)

            override fun onFailure(t: Throwable) = callback(null)
        })
    }

    fun makeAppInvisible() {
        moveTaskToBack(true)
    }

    /** The swipe's listener: clocking out asks for the daily report first when the settings enable it. */
    private fun submitEntering(raw: Events.OnSendRawLocation?) {
        rawLocation = raw
        val setting = HamrazmApp.appSetting
        if (currentSwipeableStatus && setting?.dailyReportEnabledStatus == "Y")
            ReportDialogFragment().show(supportFragmentManager, "report")
        else
            sendEntering(null)
    }

    /** Without the location permission the swipe asks for it and goes on with no location; the next swipe uses it. */
    @SuppressLint("MissingPermission")
    private fun sendEntering(report: String?) {
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val permitted = permissions.any { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
        if (rawLocation == null && !permitted) ActivityCompat.requestPermissions(this, permissions, 0)
        val location = rawLocation?.location ?: (getSystemService(LOCATION_SERVICE) as LocationManager).takeIf { permitted }?.run {
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                .firstNotNullOfOrNull { runCatching { getLastKnownLocation(it) }.getOrNull() }
        }?.let { toJoinedString(LatLng(it.latitude, it.longitude)) }
        EventBus.getDefault().post(Events.ToggleProgressBar(true))
        dashboard.enqueue(dashboard.service.sendEntering(location, rawLocation?.radius, report), SendLocationListener(this))
    }

    /** From the daily report: sent goes on with the report's text, else the swipe goes back. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReport(event: Events.Report) {
        if (event.isSent == true)
            sendEntering(ReportStorage(this).reportText)
        else
            binding?.mapContainer?.swipeable?.setCheckedAnimated(currentSwipeableStatus, true, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendRawLocation(event: Events.OnSendRawLocation) = submitEntering(event)

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** The header shows today's date while the main screen is up. */
    fun setMainDate() {
        binding?.tvTitle?.text = PersianDateFormat.format(PersianDate(), "j F Y")
    }

    /** Shows the icons of the screens the dashboard opens, fading in. */
    fun visibleIconsAnimationically() {
        binding?.actionBar?.apply {
            alpha = 0f
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(300).start()
        }
    }

    /** Opens a screen through action, with title in the header instead of the date. */
    fun navigate(@StringRes title: Int, @IdRes action: Int) {
        binding?.tvTitle?.setText(title)
        binding?.actionBar?.visibility = View.GONE
        navController?.navigate(action)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowActionBar(event: Events.ShowActionBarEvent) {
        binding?.actionBar?.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideActionBar(event: Events.HideActionBarEvent) {
        binding?.actionBar?.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowImageActionBar(event: Events.ShowImageActionBarEvent) {
        binding?.imgAction?.apply {
            event.image?.let { setImageResource(it) }
            visibility = View.VISIBLE
            setOnClickListener(ImageActionBarClickListener(event))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowHintActionBar(event: Events.ShowHintActionBarEvent) {
        binding?.imgHint?.apply {
            visibility = View.VISIBLE
            setOnClickListener(ShowHintActionBarClickListener(event))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToggleProgressBar(event: Events.ToggleProgressBar) {
        if (event.show) {
            binding?.cpr?.visibility = View.VISIBLE
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            HideProgressRunnable(0, this).run()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnterFullScreen(event: Events.EnterFullScreen) {
        binding?.header?.visibility = View.GONE
        binding?.actionBar?.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExitFullScreen(event: Events.ExitFullScreen) {
        binding?.header?.visibility = View.VISIBLE
    }

    /** Posted on a 401 and by the drawer's log out: forget the token and go back to login. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: Events.Logout) {
        CheckLoginTokenPref(this).checkLoginToken = null
        LogoutRunnable(0, this).run()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallBackButton(event: Events.CallBackButton) {
        navController?.popBackStack()
    }
}
