/*
 * Manages teammates on an account: listing, inviting, updating and removing collaborators, plus
 * reading approval rules. The write calls have Unit as their success side, so they report only
 * success or an ErrorResponse.
 */
package com.evrofen.android.client

import com.evrofen.android.client.request.InviteTeammatesRequest
import com.evrofen.android.client.request.ManageTeammatesRequest
import com.evrofen.android.client.response.ApprovalRulesResponse
import com.evrofen.android.client.response.Collaborator
import com.evrofen.android.networking.retrofit.ErrorResponse

import kotlin.Unit

import retrofit2.http.Body
import io.reactivex.Single
import unnamed.Either
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.PATCH

interface CollaboratorsClient {
    @GET("/v1/collaborators")
    fun collaborators(): Single<Either<ErrorResponse, List<Collaborator>>>

    @POST("/v1/collaborators")
    fun inviteCollaborator(@Body request: InviteTeammatesRequest): Single<Either<ErrorResponse, Unit>>

    /**
     * userID fills the {id} path segment, and Retrofit URL-encodes it.
     */
    @PATCH("/v1/collaborators/{id}")
    fun updateCollaborator(@Path("id") userID: String, @Body request: ManageTeammatesRequest): Single<Either<ErrorResponse, Unit>>

    @HTTP(method = "DELETE", path = "/v1/collaborators/{id}", hasBody = true)
    fun deleteCollaborator(@Path("id") userID: String, @Body request: ManageTeammatesRequest): Single<Either<ErrorResponse, Unit>>

    @GET("/v1/approval-rules")
    fun approvalRules(): Single<Either<ErrorResponse, ApprovalRulesResponse>>
}
