package ir.nordetor.hamrazm

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.canhub.cropper.CropImageContract
import ir.nordetor.hamrazm.base.Events
import ir.nordetor.hamrazm.data.model.UserInfo
import ir.nordetor.hamrazm.data.remote.ApiListener
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.databinding.ActivityMainBinding
import ir.nordetor.hamrazm.ui.drawer.DrawerHolder
import ir.nordetor.hamrazm.ui.drawer.DrawerMenu
import ir.nordetor.hamrazm.ui.drawer.DrawerService
import ir.nordetor.hamrazm.ui.drawer.UserInfoHandler
import ir.nordetor.hamrazm.ui.updateChanges.UpdateChangesLoader
import ir.nordetor.hamrazm.util.failRequestDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat

class MainActivity : AppCompatActivity() {
    var binding: ActivityMainBinding? = null
    var navController: NavController? = null
    var drawerHolder: DrawerHolder? = null
    /** Whether the image being picked and cropped is the avatar (else an attachment). */
    var chooseImageIsAvatar = false
    val cropImage = registerForActivityResult(CropImageContract(), MainActivityExternalSyntheticLambda2(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        navController?.addOnDestinationChangedListener { _, _, _ ->
            // The action and hint buttons belong to the screen that posted them.
            binding.imgAction.visibility = View.GONE
            binding.imgHint.visibility = View.GONE
        }
        navController?.addOnDestinationChangedListener(MainActivityExternalSyntheticLambda14(this))
        binding.notifItems.setOnClickListener(MainActivityExternalSyntheticLambda5(this))
        binding.tvNavRequests.setOnClickListener { navigate(R.string.nav_requests, R.id.action_global_requestFragment) }
        binding.tvNavKarnameh.setOnClickListener { navigate(R.string.nav_karnameh, R.id.action_global_karnamehFragment) }
        binding.tvNavKarkard.setOnClickListener { navigate(R.string.nav_karkard, R.id.action_global_karkardFragment) }
        binding.tvNavCartable.setOnClickListener { navigate(R.string.nav_cartable, R.id.action_global_newKarpoosheFragment) }
        binding.tvNavVitrin.setOnClickListener { navigate(R.string.nav_vitrin, R.id.action_global_vitrinFragment) }
        setMainDate()
        binding.root.post(IntentNavigationRunnable(this))
        drawerHolder = DrawerHolder(this, binding.drawer, binding.layoutDrawer).also { DrawerMenu(it) }
        binding.imgHamburger.setOnClickListener { if (navController?.currentDestination?.id == R.id.dashboardFragment) binding.drawer.openDrawer(GravityCompat.END) }
        // The drawer's user info, for the user the login left (the avatar's placeholder needs their sex).
        if (HamrazmApp.user != null) {
            val drawerService = DrawerService()
            drawerService.enqueue(drawerService.getService().getUserInfo(), object : ApiListener<GenericResponse<UserInfo>> {
                override fun onResponse(response: GenericResponse<UserInfo>) { response.data?.let(UserInfoHandler(binding.layoutDrawer)) }
                override fun onFailure(t: Throwable) = failRequestDialog(t, this@MainActivity)
            })
        }
        UpdateChangesLoader(this)
    }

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
            setOnClickListener(MainActivityExternalSyntheticLambda6(event))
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
            MainActivityExternalSyntheticLambda1(0, this).run()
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallBackButton(event: Events.CallBackButton) {
        navController?.popBackStack()
    }
}
