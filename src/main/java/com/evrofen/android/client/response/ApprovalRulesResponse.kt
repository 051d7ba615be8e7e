/*
 * Wraps the list of approval rules read from a JSON "data" key.
 */
package com.evrofen.android.client.response

data class ApprovalRulesResponse(
    val data: List<ApprovalRule>)
