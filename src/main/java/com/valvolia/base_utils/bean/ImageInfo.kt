package com.valvolia.base_utils.bean

import java.io.Serializable

/**
 * One image of ImagePreActivity: the full picture and its small preview, both as URLs.
 */
data class ImageInfo(
    var bigImageUrl: String,
    var thumbnailUrl: String
) : Serializable
