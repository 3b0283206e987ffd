/*
 * Describes an app release through its name, version strings, changelog, update time, several link
 * fields and a nested binary record.
 */
package com.valvolia.base_utils.mvp.back.merchant

data class AppInfo(
    val name: String,
    val version: String,
    var changelog: String?,
    val updated_at: Int,
    val versionShort: String,
    val build: String,
    val installUrl: String,
    val install_url: String,
    val direct_install_url: String,
    val update_url: String,
    val binary: Binary
) {
    /**
     * Carries only the binary's size, as an Int.
     */
    data class Binary(
        val fsize: Int
    )
}
