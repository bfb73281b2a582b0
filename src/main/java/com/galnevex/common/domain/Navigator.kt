/*
 * Declares navigation operations, one per destination, each taking the assets, categories,
 * products or URLs that destination needs. Every operation returns Unit, and only
 * getInternalDeeplinkInfo reports a result, through a callback.
 */
package com.galnevex.common.domain

import androidx.fragment.app.FragmentActivity
import com.galnevex.common.domain.channel.IAsset
import com.galnevex.common.domain.channel.RecordingType
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.login.Product
import com.galnevex.common.domain.navigation.DeepLinkInfo

interface Navigator {
    /**
     * With defaults fromDvr false and shouldShowWishlist true, passing only an asset is a valid
     * call.
     */
    fun goToInfoPage(asset: IAsset, fromDvr: Boolean = false, shouldShowWishlist: Boolean = true)

    /**
     * The asset is nullable and every other parameter has a default, so goToLogin(null) compiles.
     */
    fun goToLogin(asset: IAsset?, cleanStack: Boolean = false, errorMessage: String? = null, successMessage: String? = null)

    fun goToSignUp()

    fun goToWebView(url: String?)

    /**
     * The result arrives through onRequestInfo, not as a return value, and may be null.
     */
    fun getInternalDeeplinkInfo(url: String, title: String, onRequestInfo: (DeepLinkInfo?) -> Unit)

    fun goToDeepLink(url: String)

    fun goToLoginProvider(url: String?)

    fun goToMosaicView(category: Category, section: MenuSectionTypes)

    /**
     * This overload takes raw title, id and originType instead of a Category.
     */
    fun goToMosaicView(title: String, id: String, originType: String, section: MenuSectionTypes)

    fun goToRecordings(recordingType: RecordingType, category: Category)

    fun goToSearchAll()

    fun goToMain()

    fun goToProfileSelector(extraId: String, flag: Boolean, cleanStack: Boolean)

    fun goToRemoveDevices(code: String = "")

    fun goToMyTv()

    fun goToRememberPassword()

    fun goToRecordingSerie(recordingType: RecordingType, title: String?, uri: String?, seriesRef: String?)

    /**
     * Both the list and its elements are nullable.
     */
    fun goToProducts(products: List<Product?>?, asset: IAsset?)

    fun goToGeneralRecordings()

    fun goToTvGuide()

    fun resetApp(activity: FragmentActivity?)

    /**
     * Only isLive defaults to true, so goToVideo(asset) asks for live playback with every other
     * flag false.
     */
    fun goToVideo(
        asset: IAsset,
        isLive: Boolean = true,
        shouldWatch: Boolean = false,
        parentalPinChecked: Boolean = false,
        shouldUseData: Boolean = false,
        isDuplexLevel1Alert: Boolean = false
    )
}
