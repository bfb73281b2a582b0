/*
 * Navigation actions that leave the rails screen. Each private data class turns its fields into
 * the Bundle the destination reads, under fixed keys. Callers get instances only through the
 * companion factories, typed as NavDirections. Being data classes, two actions with equal
 * arguments compare equal.
 */
package com.normevik.ui.rails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.normevik.R
import com.galnevex.common.domain.home.categories.Category
import com.galnevex.common.domain.home.menu.MenuSectionTypes
import com.galnevex.common.domain.media.SubscriptionType
import java.io.Serializable

class RailsFragmentDirections private constructor() {
  /**
   * Carries a category to the catalog. The category and the parent id may be null.
   */
  private data class ActionRailsToCatalog(
    val externalId: String,
    val categoryTitle: String,
    val assetType: String,
    val subscriptionType: SubscriptionType,
    val category: Category?,
    val parentId: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_rails_to_catalog

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("external_id", this.externalId)
      result.putString("category_title", this.categoryTitle)
      result.putString("asset_type", this.assetType)
      // SubscriptionType is stored as a Parcelable if it is one, otherwise as a Serializable. If
      // it is neither, the "subscription_type" key is left out of the bundle.
      if (Parcelable::class.java.isAssignableFrom(SubscriptionType::class.java)) {
        result.putParcelable("subscription_type", this.subscriptionType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SubscriptionType::class.java)) {
        result.putSerializable("subscription_type", this.subscriptionType as Serializable)
      }
      // A null category is stored as a null value under "category".
      result.putSerializable("category", this.category)
      result.putString("parent_id", this.parentId)
      return result
    }
  }

  /**
   * With no arguments, this action opens the home section with an empty hub id and the toolbar
   * shown.
   */
  private data class ActionHomeToHome(
    val hubId: String = "",
    val menuSectionType: MenuSectionTypes = MenuSectionTypes.HOME,
    val toolbarVisible: Boolean = true
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_home_to_home

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("hub_id", this.hubId)
      // These two keys are upper case, unlike the others. The destination must read them exactly
      // as written.
      result.putSerializable("MENU_SECTION_TYPE", this.menuSectionType)
      result.putBoolean("TOOLBAR_VISIBLE", this.toolbarVisible)
      return result
    }
  }

  public companion object {
    public fun actionRailsToCatalog(
      externalId: String,
      categoryTitle: String,
      assetType: String,
      subscriptionType: SubscriptionType,
      category: Category?,
      parentId: String?
    ): NavDirections = ActionRailsToCatalog(externalId, categoryTitle, assetType, subscriptionType,
        category, parentId)

    public fun actionHomeToHome(
      hubId: String = "",
      menuSectionType: MenuSectionTypes = MenuSectionTypes.HOME,
      toolbarVisible: Boolean = true
    ): NavDirections = ActionHomeToHome(hubId, menuSectionType, toolbarVisible)
  }
}
