package com.galnevex.network.mediakind.domain.model

import com.google.gson.annotations.SerializedName
import com.galnevex.common.domain.AbstractItem
import com.galnevex.common.domain.ClientConfigurationProvider
import com.galnevex.common.domain.ImageResolutionConstants
import com.galnevex.common.domain.blocks.BlockElement
import com.galnevex.common.domain.cms.DevicesTypes
import com.galnevex.common.domain.home.menu.BlockElementTypes
import com.galnevex.common.domain.home.menu.ExtraFieldTypes
import com.galnevex.common.domain.section.LanguageVariant
import com.galnevex.common.domain.subscription.Attachment
import com.galnevex.common.domain.subscription.Extrafield
import java.util.Locale

/**
 * Gson fills these fields: id may also arrive as "pageId" and uri as "anchorLink". The nullable
 * fields are defaulted to "" only where a conversion below does so.
 */
data class Page(
	@SerializedName(value = "template") var template: String? = "",
	@SerializedName(value = "isSecured") var isSecured: Boolean?,
	@SerializedName(value = "attachments") var attachments: List<Attachment>?,
	@SerializedName(value = "description") var description: String?,
	@SerializedName(value = "externalId") var externalId: String?,
	@SerializedName(value = "isBlockedBrowsing") var isBlockedBrowsing: Boolean?,
	@SerializedName(value = "parentId") var parentId: String?,
	@SerializedName(value = "responseElementType") var responseElementType: String?,
	@SerializedName(value = "name") var name: String?,
	@SerializedName(value = "status") var status: Int?,
	@SerializedName(value = "assetExternalId") var assetExternalId: String? = null,
	@SerializedName(value = "extrafields") var extrafields: List<Extrafield>?,
	@SerializedName(value = "id", alternate = ["pageId"]) override var id: String?,
	@SerializedName("layout") val layout: String? = null,
	@SerializedName("filterId") val filterId: String? = null,
	@SerializedName("railId") val railId: String? = null,
	@SerializedName(value = "uri", alternate = ["anchorLink"]) var uri: String? = null,
	@SerializedName(value = "type") var type: String?
) : AbstractItem() {
	/**
	 * Maps the raw type string to the enum by its value, so a null or unmatched type gives LIST,
	 * the same result as an explicit list value.
	 */
	fun getBlockElementType(): BlockElementTypes {
		return when (type) {
			BlockElementTypes.CAROUSEL.value -> {
				BlockElementTypes.CAROUSEL
			}

			BlockElementTypes.BANNER.value -> {
				BlockElementTypes.BANNER
			}

			BlockElementTypes.TAG.value -> {
				BlockElementTypes.TAG
			}

			BlockElementTypes.APPS_AND_GAMES.value -> {
				BlockElementTypes.APPS_AND_GAMES
			}

			BlockElementTypes.LIST.value -> {
				BlockElementTypes.LIST
			}

			else -> {
				BlockElementTypes.LIST
			}
		}
	}

	/**
	 * The block type comes from the page's own type field. responseElementType is forced to the
	 * carousel value when the name equals "carousel" ignoring case, for example "Carousel";
	 * otherwise the raw field is kept.
	 */
	fun toDomain(clientConfigurationProvider: ClientConfigurationProvider): BlockElement =
		BlockElement(
			type = getBlockElementType(),
			id = id ?: "",
			responseElementType = if (name?.lowercase(Locale.ROOT) == "carousel")
				BlockElementTypes.CAROUSEL.value
			else
				responseElementType,
			name = name ?: "",
			languageVariant = LanguageVariant(
				name ?: "",
				name ?: "",
				name ?: "",
				name ?: "",
				name ?: "",
				name ?: "",
				name ?: ""
			),
			deepLinkUrl = getExtraFieldType(
				extrafields, template
			).let { it ->
				if (it == ExtraFieldTypes.CAROUSEL.value)
					// Uses the first extrafield whose trimmed name matches "deep_Link" ignoring
					// case. If there is none, or its value is null, a link is built from the
					// internal link and assetExternalId. If that is also missing, deepLinkUrl is
					// null. Types other than carousel use uri.
					extrafields?.firstOrNull {
						return@firstOrNull it.name?.trim()
							?.equals("deep_Link", ignoreCase = true) == true
					}?.value
						?: assetExternalId?.let { assetId -> "${clientConfigurationProvider.getInternalLink()}?section=app.info&type=Movie&externalId=$assetId" }
				else uri
			},
			imageUrl =
			getExtraFieldType(
				extrafields, template
			).let {
				// For a carousel, mobile devices take banner_vertical at 720x1280. Other devices
				// take the first long_banner or banner_horizontal at 1280x506. A banner takes
				// long_banner at 1280x654. Any other type gives "", but a missing attachment gives
				// null.
				if (it == ExtraFieldTypes.CAROUSEL.value) {
					if (clientConfigurationProvider.deviceType == DevicesTypes.DEVICE_MOBILE)
						attachments?.firstOrNull { attachment -> attachment.id?.trim() == "banner_vertical" }?.value?.let { attachment ->
							return@let ImageResolutionConstants.getImageUrl(
								attachment,
								720,
								1280
							)
						}
					else
						attachments?.firstOrNull { attachment -> attachment.id?.trim() == "long_banner" || attachment.id?.trim() == "banner_horizontal" }?.value?.let { attachment ->
							return@let ImageResolutionConstants.getImageUrl(
								attachment,
								1280,
								506
							)
						}
				} else if (it == ExtraFieldTypes.BANNER.value) {
					attachments?.firstOrNull { attachment -> attachment.id?.trim() == "long_banner" }?.value?.let { attachment ->
						return@let ImageResolutionConstants.getImageUrl(
							attachment,
							1280,
							654
						)
					}
				} else ""
			},
			extraFieldType = getExtraFieldType(extrafields, template).let {
				// The carousel type is labelled "promo"; every other derived type passes through
				// unchanged.
				if (it == ExtraFieldTypes.CAROUSEL.value)
					"promo"
				else it
			},
			menuTemplate = template ?: "",
			externalId = externalId ?: "",
			filterId = filterId ?: "",
			descriptionVariant = description,
			layout = layout,
			uri = uri
		)

	/**
	 * The caller's block type is used, and it also feeds the three-argument getExtraFieldType for
	 * the response type, image and label. The deep link still uses the two-argument version. So,
	 * for example, template "TV_Shows_Series" with BANNER takes its image from long_banner, while
	 * its deep link follows the extrafields path. uri is not passed to BlockElement here.
	 */
	fun toDomain(
		clientConfigurationProvider: ClientConfigurationProvider,
		blockElementType: BlockElementTypes
	): BlockElement =
		BlockElement(
			type = blockElementType,
			id = id ?: "",
			responseElementType = getExtraFieldType(
				extrafields, template, blockElementType
			).let {
				// The response type becomes the carousel or banner value when derived so;
				// otherwise the raw field is kept.
				if (it == ExtraFieldTypes.CAROUSEL.value)
					ExtraFieldTypes.CAROUSEL.value
				else if (it == ExtraFieldTypes.BANNER.value)
					ExtraFieldTypes.BANNER.value
				else responseElementType
			},
			name = name ?: "",
			languageVariant = LanguageVariant(
				name ?: "",
				name ?: "",
				name ?: "",
				name ?: "",
				name ?: "",
				name ?: "",
				name ?: "",
			),
			deepLinkUrl = getExtraFieldType(
				extrafields, template
			).let {
				// Carousel and banner both use the deep_Link extrafield, then the assetExternalId
				// link; other types use uri.
				if ((it == ExtraFieldTypes.CAROUSEL.value) || (it == ExtraFieldTypes.BANNER.value))
					extrafields?.firstOrNull {
						return@firstOrNull it.name?.trim()
							?.equals("deep_Link", ignoreCase = true) == true
					}?.value
						?: assetExternalId?.let { assetId -> "${clientConfigurationProvider.getInternalLink()}?section=app.info&type=Movie&externalId=$assetId" }
				else uri
			},
			imageUrl =
			getExtraFieldType(
				extrafields, template, blockElementType
			).let {
				if (it == ExtraFieldTypes.CAROUSEL.value) {
					if (clientConfigurationProvider.deviceType == DevicesTypes.DEVICE_MOBILE)
						attachments?.firstOrNull { attachment -> attachment.id?.trim() == "banner_vertical" }?.value?.let { attachment ->
							return@let ImageResolutionConstants.getImageUrl(
								attachment,
								720,
								1280
							)
						}
					else
						attachments?.firstOrNull { attachment -> attachment.id?.trim() == "long_banner" || attachment.id?.trim() == "banner_horizontal" }?.value?.let { attachment ->
							return@let ImageResolutionConstants.getImageUrl(
								attachment,
								1280,
								506
							)
						}
				} else if (it == ExtraFieldTypes.BANNER.value) {
					// The banner image here is requested with 0 for width and height, unlike the
					// 1280x654 used by the other overload.
					attachments?.firstOrNull { attachment -> attachment.id?.trim() == "long_banner" }?.value?.let { attachment ->
						return@let ImageResolutionConstants.getImageUrl(attachment, 0, 0)
					}
				} else ""
			},
			extraFieldType = getExtraFieldType(
				extrafields, template, blockElementType
			).let {
				// Carousel and banner are both labelled "promo"; other types pass through.
				if (it == ExtraFieldTypes.CAROUSEL.value || it == ExtraFieldTypes.BANNER.value)
					"promo"
				else it
			},
			menuTemplate = template ?: "",
			externalId = externalId ?: "",
			filterId = filterId ?: "",
			descriptionVariant = description,
			layout = layout
		)

	/**
	 * Builds a block with no deep link and empty package lists. The image is the first attachment
	 * regardless of its id, at 1920x1080, or "" when there are no attachments.
	 */
	fun toProfileBackgroundImage(): BlockElement =
		BlockElement(
			type = getBlockElementType(),
			id = id ?: "",
			responseElementType = responseElementType,
			name = name ?: "",
			languageVariant = LanguageVariant(
				name ?: "",
				name ?: "",
				name ?: "",
				name ?: "",
				name ?: "",
				name ?: "",
				name ?: "",
			),
			deepLinkUrl = "",
			imageUrl =
			attachments?.firstOrNull()?.value?.let { attachment ->
				return@let ImageResolutionConstants.getImageUrl(
					attachment,
					1920,
					1080
				)
			} ?: "",
			packageIdentifierString = emptyList(),
			packageProductIdentifiers = emptyList(),
			extraFieldType = getExtraFieldType(extrafields, template),
			menuTemplate = template ?: ""
		)

	// Service and information templates are always shown as a carousel; otherwise the last "type" extrafield decides.
	private fun getExtraFieldType(extrafields: List<Extrafield>?, template: String?): String {
		// The template is trimmed before matching, and a null template falls to the extrafields
		// path.
		when (template?.trim()) {
			"svod_service", "vod_service", "information" -> return ExtraFieldTypes.CAROUSEL.value
			else -> {
				var type = ExtraFieldTypes.VOD_VERTICAL.value
				// Every "type" extrafield overwrites the previous one, so the last one wins. For
				// example, type=a followed by type=b yields b. A null value yields "", and no such
				// extrafield leaves VOD_VERTICAL.
				extrafields?.forEach { extrafield ->
					if (extrafield.name?.trim() == "type") type = extrafield.value ?: ""
				}
				return type
			}
		}
	}

	// For service-like templates the block type picks carousel or banner, falling back to vertical VOD.
	private fun getExtraFieldType(
		extrafields: List<Extrafield>?,
		template: String?,
		blockElementType: BlockElementTypes
	): String {
		when (template?.trim()) {
			"svod_service", "vod_service", "information", "TV_Shows_Series" -> {
				// For these templates only CAROUSEL and BANNER return directly. Any other block
				// type drops through to the VOD_VERTICAL return at the end and ignores the
				// extrafields.
				when (blockElementType) {
					BlockElementTypes.CAROUSEL -> return ExtraFieldTypes.CAROUSEL.value
					BlockElementTypes.BANNER -> return ExtraFieldTypes.BANNER.value
					else -> {}
				}
			}

			else -> {
				// Same rule as the two-argument version: the last "type" extrafield wins, null
				// becomes "", and none leaves VOD_VERTICAL.
				var type = ExtraFieldTypes.VOD_VERTICAL.value
				extrafields?.forEach { extrafield ->
					if (extrafield.name?.trim() == "type") type = extrafield.value ?: ""
				}
				return type
			}
		}

		// Reached only for a service-like template whose block type is neither carousel nor
		// banner.
		return ExtraFieldTypes.VOD_VERTICAL.value
	}

}
