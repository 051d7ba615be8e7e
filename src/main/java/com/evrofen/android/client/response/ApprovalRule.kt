/*
 * Holds one approval rule read from JSON through Jackson: its id, status, rule type, date added as
 * a Joda DateTime, approver counts and threshold, all required since none has a default.
 */
package com.evrofen.android.client.response

import com.fasterxml.jackson.annotation.JsonProperty

import org.joda.time.DateTime

data class ApprovalRule(
    @JsonProperty("id") val id: Int,
    @JsonProperty("status") val status: String,
    @JsonProperty("rule_type") val ruleType: String,
    @JsonProperty("date_added") val dateAdded: DateTime,
    @JsonProperty("available_approver_count") val availableApproverCount: Int,
    @JsonProperty("required_approvals") val requiredApprovals: Int,
    @JsonProperty("threshold") val threshold: Int)
