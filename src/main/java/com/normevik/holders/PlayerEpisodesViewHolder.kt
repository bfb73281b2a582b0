/*
 * Binds one episode card: thumbnail, a formatted "episode number and title" label, and an accent
 * title colour when the asset is flagged as selected. A tap reports the episode id first and the
 * asset second.
 */
package com.normevik.holders

import androidx.core.content.ContextCompat
import com.normevik.R
import com.normevik.databinding.HolderPlayerEpisodeBinding
import com.normevik.platform.BaseViewHolder
import com.normevik.utils.bindImageFromUrl
import com.galnevex.common.domain.channel.IAsset

class PlayerEpisodesViewHolder(
		private val onItemClick: (item: IAsset) -> Unit,
        private val onEpisodeSelect: (episodeId: String) -> Unit,
		val binding: HolderPlayerEpisodeBinding
) : BaseViewHolder<IAsset>(binding.root) {

	override fun bind(item: IAsset) {
		binding.let { b ->
			b.root.setOnClickListener {
				// The id callback runs before onItemClick, so any selection change it makes
				// happens before the item handler sees the asset.
				onEpisodeSelect.invoke(item.idAsset)
				onItemClick.invoke(item)
			}

            // This is a colour resource id; it is resolved against the item's context just below.
            val color = if (item.isEpisodeSelected)
                R.color.colorAccent
            else
			    R.color.white
                b.title.setTextColor(ContextCompat.getColor(b.root.context, color))

			// The number is passed as a string, so episode 3 titled "Pilot" fills the format with
			// "3" and "Pilot".
			b.title.text = b.root.context.getString(R.string.episode_info_format, item.episodeNumber.toString(), item.titleAsset)
			bindImageFromUrl(b.image, item.images.episodeThumbnail)
		}
	}
}
