package com.normevik.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStoreOwner
import com.galnevex.core.viewmodels.PlayerWishListViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves a [PlayerWishListViewModel] for the given activity through Koin.
 */
class PlayerWishListViewModelProvider(
        private val activity: ComponentActivity,
        private val qualifier: Qualifier? = null,
        private val state: (() -> Bundle)? = null,
        private val owner: (() -> ViewModelStoreOwner)? = null,
        private val parameters: (() -> ParametersHolder)? = null) : () -> PlayerWishListViewModel {
    /**
     * Goes through the activity's ViewModelStore, or the owner's when given, so repeat calls
     * return one instance; parameters apply only at creation.
     */
    override fun invoke(): PlayerWishListViewModel {
        return activity.getViewModel(qualifier, { ViewModelOwner.from(owner?.invoke() ?: activity, activity) }, parameters)
    }

}
