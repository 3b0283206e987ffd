/*
 * Nests RoomBean, Unit and Room, with each level repeating dormNo and dormId.
 */
package com.valvolia.base_utils.mvp.back

data class RoomBean(
    val dormNo: String,
    val dormId: String,
    val units: List<Unit>
) {
    /**
     * Within RoomBean, the name Unit means this class, not kotlin.Unit.
     */
    data class Unit(
        val dormNo: String,
        val dormId: String,
        val rooms: List<Room>
    ) {
        data class Room(
            val dormNo: String,
            val dormId: String
        )
    }
}
