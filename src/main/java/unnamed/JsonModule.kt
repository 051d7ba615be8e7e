/*
 * The provider method has no scope, so Dagger calls it for each injection and each user gets a new
 * mapper with the same setup. An unknown JSON field is skipped instead of failing the read.
 */
package unnamed

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.datatype.joda.JodaModule
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import dagger.Module
import dagger.Provides

/**
 * The one Jackson mapper of the app: Kotlin classes with their default values, Joda dates, and
 * fields the models don't declare passed over.
 */
@Module
object JsonModule {

    @Provides
    fun provideObjectMapper(): ObjectMapper = jacksonObjectMapper()
        .registerModule(JodaModule())
        .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
}
