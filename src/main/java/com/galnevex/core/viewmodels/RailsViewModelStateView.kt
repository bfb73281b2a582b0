package com.galnevex.core.viewmodels

import com.galnevex.common.domain.home.menu.MenuSectionTypes

/** The My TV rails show their own empty and error views, so the screen state stays as it is. */
internal fun RailsViewModel.isMyTvStateView(): Boolean = menuSectionTypes == MenuSectionTypes.MYTV
