/*
 * Carries an individual's identity with its status and open requirements. Only identity is
 * required; status defaults to APPROVED and requirements to empty.
 */
package com.evrofen.android.client.response

import com.evrofen.android.client.model.IdentityStatus

data class IndividualIdentityResponse(val status: IdentityStatus = IdentityStatus.APPROVED,
                                      val requirements: List<IdentityRequirement> = emptyList(),
                                      val identity: PublicIndividualIdentity)
