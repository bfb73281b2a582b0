/*
 * Base holder whose subclasses bind one item of type Type; each holder gets the client
 * configuration provider from Koin lazily, on first access.
 */
package com.normevik.platform

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galnevex.common.domain.ClientConfigurationProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseViewHolder<Type>(
        open val containerView: View
) : RecyclerView.ViewHolder(containerView), KoinComponent {

    val clientConfigurationProvider: ClientConfigurationProvider by inject()

    abstract fun bind(item: Type)
}
