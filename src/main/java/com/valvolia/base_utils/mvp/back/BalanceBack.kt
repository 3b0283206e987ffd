/*
 * Holds a balance record: Double allAmp and usedAmp, a Float balance, Int roomId and xiaoquId, and
 * every other field typed Any.
 */
package com.valvolia.base_utils.mvp.back

data class BalanceBack(
    val allAmp: Double,
    val balance: Float,
    val id: Any,
    val isSysc: Any,
    val loudong: Any,
    val loudongId: Any,
    val room: Any,
    val roomId: Int,
    val syscTime: Any,
    val usedAmp: Double,
    val xiaoqu: Any,
    val xiaoquId: Int
)
