/*
 * Carries a file's name, object type, verification document type and optional owner as a JSON
 * request body, each under its annotated snake_case key.
 */
package com.evrofen.android.client.request

import com.fasterxml.jackson.annotation.JsonProperty
import com.evrofen.android.client.model.VerificationDocType

/**
 * Callers may leave out ownerId; it then stays null.
 */
data class UploadSignedUrlRequest(@JsonProperty("filename") val fileName: String,
                             @JsonProperty("s3_object_type") val s3ObjectType: String,
                             @JsonProperty("type") val type: VerificationDocType,
                             @JsonProperty("owner_id") val ownerId: String? = null)
