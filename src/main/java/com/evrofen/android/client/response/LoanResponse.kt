/*
 * Wraps a JSON body whose data field is a list of Loan records.
 */
package com.evrofen.android.client.response

data class LoanResponse(val data: List<Loan>)
