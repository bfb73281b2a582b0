/*
 * Navigation directions from one catalog screen to another: the companion factory builds an action
 * whose bundle carries the external id, category title, asset type, subscription type, category
 * and parent id under fixed keys.
 */
package com.normevik.ui.catalog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.normevik.R
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.media.SubscriptionType
import java.io.Serializable

class CatalogFragmentDirections private constructor() {
  private data class ActionCatalogToCatalog(
    val externalId: String,
    val categoryTitle: String,
    val assetType: String,
    val subscriptionType: SubscriptionType,
    val category: Category?,
    val parentId: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_catalog_to_catalog

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("external_id", this.externalId)
      result.putString("category_title", this.categoryTitle)
      result.putString("asset_type", this.assetType)
      // The subscription type is stored as Parcelable when its class implements Parcelable, and
      // otherwise as Serializable; if it is neither, the key is left out.
      if (Parcelable::class.java.isAssignableFrom(SubscriptionType::class.java)) {
        result.putParcelable("subscription_type", this.subscriptionType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SubscriptionType::class.java)) {
        result.putSerializable("subscription_type", this.subscriptionType as Serializable)
      }
      // category and parent_id may be null, and are then stored as null under their keys.
      result.putSerializable("category", this.category)
      result.putString("parent_id", this.parentId)
      return result
    }
  }

  public companion object {
    public fun actionCatalogToCatalog(
      externalId: String,
      categoryTitle: String,
      assetType: String,
      subscriptionType: SubscriptionType,
      category: Category?,
      parentId: String?
    ): NavDirections = ActionCatalogToCatalog(externalId, categoryTitle, assetType, subscriptionType,
        category, parentId)
  }
}
