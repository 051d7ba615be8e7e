package unnamed

import com.evrofen.android.client.AccountClient
import com.evrofen.android.client.AssetClient
import com.evrofen.android.client.AwsClient
import com.evrofen.android.client.BankClient
import com.evrofen.android.client.ChartClient
import com.evrofen.android.client.CollaboratorsClient
import com.evrofen.android.client.CurrencyClient
import com.evrofen.android.client.IdentityClient
import com.evrofen.android.client.MarginClient
import com.evrofen.android.client.MarketClient
import com.evrofen.android.client.MobileClient
import com.evrofen.android.client.OrderClient
import com.evrofen.android.client.PlaidClient
import com.evrofen.android.client.QuoteClient
import com.evrofen.android.client.StakingClient
import com.evrofen.android.client.TwoFaClient
import com.evrofen.android.client.UploadClient
import com.evrofen.android.client.UserClient
import com.evrofen.android.client.environment.Environment
import com.evrofen.android.networking.retrofit.rx.RxJavaEitherAdapterFactory
import com.fasterxml.jackson.databind.ObjectMapper
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * The [ClientModule] provides the api clients: each one is built on the [Retrofit] it is given,
 * except [EmailApi] and [AwsClient], which get a client of their own without the auth headers.
 */
@Module
object ClientModule {

    @Provides
    fun provideAccountClient(retrofit: Retrofit): AccountClient = retrofit.create(AccountClient::class.java)

    @Provides
    fun provideAssetClient(retrofit: Retrofit): AssetClient = retrofit.create(AssetClient::class.java)

    @Provides
    fun provideBankClient(retrofit: Retrofit): BankClient = retrofit.create(BankClient::class.java)

    @Provides
    fun provideChartClient(retrofit: Retrofit): ChartClient = retrofit.create(ChartClient::class.java)

    @Provides
    fun provideCollaboratorsClient(retrofit: Retrofit): CollaboratorsClient =
        retrofit.create(CollaboratorsClient::class.java)

    @Provides
    fun provideCurrencyClient(retrofit: Retrofit): CurrencyClient = retrofit.create(CurrencyClient::class.java)

    @Provides
    fun provideIdentityClient(retrofit: Retrofit): IdentityClient = retrofit.create(IdentityClient::class.java)

    @Provides
    fun provideMarginClient(retrofit: Retrofit): MarginClient = retrofit.create(MarginClient::class.java)

    @Provides
    fun provideMarketClient(retrofit: Retrofit): MarketClient = retrofit.create(MarketClient::class.java)

    @Provides
    fun provideMobileClient(retrofit: Retrofit): MobileClient = retrofit.create(MobileClient::class.java)

    @Provides
    fun provideOrderClient(retrofit: Retrofit): OrderClient = retrofit.create(OrderClient::class.java)

    @Provides
    fun providePlaidClient(retrofit: Retrofit): PlaidClient = retrofit.create(PlaidClient::class.java)

    @Provides
    fun provideQuoteClient(retrofit: Retrofit): QuoteClient = retrofit.create(QuoteClient::class.java)

    @Provides
    fun provideStakingClient(retrofit: Retrofit): StakingClient = retrofit.create(StakingClient::class.java)

    @Provides
    fun provideTwoFaClient(retrofit: Retrofit): TwoFaClient = retrofit.create(TwoFaClient::class.java)

    @Provides
    fun provideUploadClient(retrofit: Retrofit): UploadClient = retrofit.create(UploadClient::class.java)

    @Provides
    fun provideUserClient(retrofit: Retrofit): UserClient = retrofit.create(UserClient::class.java)

    /**
     * The email service has no environment of its own: it is reached at the production address.
     */
    @Provides
    fun provideEmailApi(mapper: ObjectMapper, logging: HttpLoggingInterceptor): EmailApi {
        val client = OkHttpClient().newBuilder().addInterceptor(logging).build()
        return Retrofit.Builder()
            .baseUrl(Environment.PRODUCTION.httpUrl)
            .addConverterFactory(JacksonConverterFactory.create(mapper))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()
            .create(EmailApi::class.java)
    }

    /**
     * Uploads go to the full URL each call passes, so the base URL only satisfies Retrofit.
     */
    @Provides
    fun provideAwsClient(server: Environment, mapper: ObjectMapper, logging: HttpLoggingInterceptor): AwsClient {
        val client = OkHttpClient().newBuilder().addInterceptor(logging).build()
        return Retrofit.Builder()
            .baseUrl(server.httpUrl)
            .addCallAdapterFactory(RxJavaEitherAdapterFactory())
            .addConverterFactory(JacksonConverterFactory.create(mapper))
            .client(client)
            .build()
            .create(AwsClient::class.java)
    }
}
