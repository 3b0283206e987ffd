/*
 * Holds one app update record: version code and name, download link, change log, force flag,
 * upgrade type and a need-update flag.
 */
package com.valvolia.base_utils.mvp.back.merchant

data class UpdateBack(
    val id: Int,
    val appType: Int,
    val appVersionCode: Int,
    val appVersionName: String,
    val upgradeUrl: String,
    var changeLog: String,
    val isForce: Int,
    val createTime: Any,
    val updateTime: Any,
    val creator: Any,
    val updater: Any,
    val updKey: Any,
    val isNeedUpdate: Boolean,
    val upgradeType: Int
)
