package com.normevik.adapters

import android.content.Context
import android.widget.ArrayAdapter
import com.normevik.R

/**
 * The season list of a series' info page, one title per row.
 */
class CustomDropdownAdapter(
    context: Context,
    seasons: List<String>
) : ArrayAdapter<String>(context, R.layout.item_season_dropdown, R.id.season_title, seasons)
