package com.evrofen.android.client

import unnamed.Body
import unnamed.Completable
import unnamed.Header
import unnamed.Headers
import unnamed.MethodDescription
import unnamed.RequestBody
import unnamed.Url

interface AwsClient {
    /**
     * Sends the body to a URL the caller supplies; the fixed header asks for a public-read ACL.
     */
    @Headers("x-amz-acl: public-read")
    @MethodDescription
    fun upload(
        @Header("Content-Type") contentType: String,
        @Url url: String,
        @Body body: RequestBody
    ): Completable
}
