/*
 * Models a three-level area tree, with an id and a name at each level.
 */
package com.valvolia.base_utils.mvp.back.posDevice

class AreaInfoBack(
    val areaId: String,
    val areaName: String,
    val cities: List<City>
) {
    /**
     * Second level of the tree; each city nests its own list of counties.
     */
    data class City(
        val areaId: String,
        val areaName: String,
        val counties: List<County>
    ) {
        data class County(
            val areaId: String,
            val areaName: String
        )
    }
}
