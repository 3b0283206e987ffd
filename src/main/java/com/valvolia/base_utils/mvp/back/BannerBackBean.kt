/*
 * Read-only record for one banner entry: String name, place, times, status, picture and link, with
 * both timestamps typed Any.
 */
package com.valvolia.base_utils.mvp.back

data class BannerBackBean(
    val id: Int,
    val advertisingName: String,
    val advertisingPlace: String,
    val startTime: String,
    val startTimeStamp: Any,
    val endTime: String,
    val endTimeStamp: Any,
    val status: String,
    val picture: String,
    val link: String,
    val remrks: String
)
