/*
 * Shows a screen where the user picks one of the products passed in the intent. Picking a row
 * saves that product's identifiers and calls postDevicesBran. The devices state then leads to the
 * main screen, to playback of an asset passed with the intent, or to device removal. Going back
 * clears the token and returns to login.
 */
package com.normevik.activities

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.normevik.R
import com.normevik.adapters.ProductAdapter
import com.normevik.databinding.ActivityChooseProductBinding
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.login.Product
import com.galnevex.core.viewmodels.ChooseProductActivityViewModel
import com.galnevex.core.viewmodels.ViewState

import org.koin.androidx.viewmodel.ext.android.viewModel

open class ChooseProductActivity : ActivityBase<ActivityChooseProductBinding>() {
    companion object {

        /**
         * Returns an intent to open the product selection screen
         */
        fun getIntent(context: Context): Intent {

            return Intent(context, ChooseProductActivity::class.java)
        }
    }

    /**
     * Optional asset from the intent; if it has a non-empty uri, a "0" devices state plays it
     * instead of opening the main screen.
     */
    private var asset: IAsset? = null
    private lateinit var viewAdapter: ProductAdapter
    private lateinit var viewManager: RecyclerView.LayoutManager

    private val viewModel: ChooseProductActivityViewModel by viewModel()

    private fun removeToken() {
        preferenceService.removeTokenData()
    }

    private fun configureRecycler() {

        viewManager = LinearLayoutManager(this)
        // Each pick overwrites the same three preference keys, so only the last product picked
        // stays saved.
        viewAdapter = ProductAdapter { product ->
            preferenceService.savePreference("idProduct", product.idProduct)
            preferenceService.savePreference("id_account", product.idAccount)
            preferenceService.savePreference("identifier", product.identifier)
            viewModel.postDevicesBran()
        }
        binding.productsContainer.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
            adapter = viewAdapter
        }
    }

    override fun initializeView() {
        configureRecycler()
        binding.toolbarBackButton.backButtonToolbar.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                removeToken()
                navigator.goToLogin(null)
            }
        }
        // The intent must carry a "products" list; "asset" is read only when present.
        val list = intent.extras?.get("products") as List<Product>
        if (intent.extras?.get("asset") != null) {
            asset = intent.extras?.get("asset") as IAsset
        }
        viewAdapter.setItems(list.toMutableList())

    }

    override fun subscribe() {
        // The first when shows the spinner on LOADING; the second hides it for every other state,
        // so ERROR and all other values end with it hidden.
        viewModel.state.observe(this) { state ->
            when (state) {
                ViewState.LOADING -> showLoading()
                ViewState.ERROR -> hideLoading()
                else -> Unit
            }

            when (state) {
                is ViewState.LOADING -> Unit
                else -> hideLoading()
            }
        }
        this.viewModel.stateDevices.observe(this) {
            when (it) {
                "0" -> {
                    // With no asset or an empty uri the user goes to the main screen; otherwise
                    // only VOD and LIVE start playback, and other types do nothing.
                    if (asset?.uri.isNullOrEmpty()) {
                        navigator.goToMain()
                    } else {
                        if (asset?.type == "VOD")
                            navigator.goToVideo(asset!!, isLive = false)
                        else if (asset?.type == "LIVE")
                            navigator.goToVideo(asset!!, isLive = true)
                    }
                }
                "authentication_1141" -> navigator.goToRemoveDevices(it!!)
            }
        }
    }

    override fun onResume() {
        // Resetting to IDLE before super.onResume means observers see IDLE on return, which hides
        // the spinner.
        this.viewModel.refreshState(ViewState.IDLE)
        super.onResume()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Matches the toolbar back button, and super is not called.
        removeToken()
        navigator.goToLogin(null)
    }

    override fun getResourceLayout(): Int {
        return R.layout.activity_choose_product
    }
    override fun loadTexts() {
    }
    override fun bindViewModel() {
    }
}
