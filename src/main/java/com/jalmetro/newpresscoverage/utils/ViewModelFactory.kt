/*
 * Builds the app's view models and hands each one the data source it needs. Most get the network
 * repository, the offline screen gets the database repository, and the news-filing screen also
 * gets a video service, an S3 transfer utility and an S3 client. The interceptor, REST APIs,
 * repository and database instance are built with the factory and shared by every view model it
 * creates, while the video service and the database repository are built on first use. The S3
 * clients get Cognito credentials and the US_EAST_1 region, and when the matching system
 * properties are set they also get other endpoints for sign-in and storage.
 */
package com.jalmetro.newpresscoverage.utils

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmetro.newpresscoverage.data.local.db.AppDatabase
import com.jalmetro.newpresscoverage.data.local.db.DatabaseBuilder
import com.jalmetro.newpresscoverage.data.local.db.DatabaseRepositries
import com.jalmetro.newpresscoverage.data.remote.NetworkInterceptor
import com.jalmetro.newpresscoverage.data.remote.RestApis
import com.jalmetro.newpresscoverage.data.remote.UserRepositories
import com.jalmetro.newpresscoverage.data.remote.VideoRetrofitInstance
import com.jalmetro.newpresscoverage.ui.activity.allUnitReport.AllUnitReportViewModel
import com.jalmetro.newpresscoverage.ui.activity.forgetPassword.ForgetPswdViewModel
import com.jalmetro.newpresscoverage.ui.activity.login.LoginViewModel
import com.jalmetro.newpresscoverage.ui.fragment.dashboard.DashboardViewModel
import com.jalmetro.newpresscoverage.ui.fragment.editProfile.EditProfileViewModel
import com.jalmetro.newpresscoverage.ui.fragment.fileNews.FileNewsViewModel
import com.jalmetro.newpresscoverage.ui.fragment.newsList.NewsListViewModel
import com.jalmetro.newpresscoverage.ui.fragment.offline.OfflineViewModel
import com.jalmetro.newpresscoverage.ui.fragment.reporterOrInChargeList.ReporterOrInChargeListViewModel
import com.jalmetro.newpresscoverage.ui.fragment.settingsDialog.ChangePasswordViewModel
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions

class ViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {

    private val networkInterceptor = NetworkInterceptor(context)
    private val restApis = RestApis.invoke(networkInterceptor)
    private val repositories = UserRepositories(restApis)
    private val videoRestApi by lazy { VideoRetrofitInstance(networkInterceptor) }
    private val dbBuilder: AppDatabase = DatabaseBuilder.getInstance(context)
    private val dbRepositries by lazy { DatabaseRepositries(dbBuilder) }

    /**
     * The first branch whose class is assignable to modelClass wins, and any other class throws
     * IllegalArgumentException. The unchecked cast holds because each branch builds an instance of
     * the class it tests, which is a subtype of T.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return when {
            modelClass.isAssignableFrom(LoginViewModel::class.java) -> LoginViewModel(repositories)
            modelClass.isAssignableFrom(DashboardViewModel::class.java) ->
                DashboardViewModel(repositories)
            modelClass.isAssignableFrom(NewsListViewModel::class.java) ->
                NewsListViewModel(repositories)
            modelClass.isAssignableFrom(ChangePasswordViewModel::class.java) ->
                ChangePasswordViewModel(repositories)
            modelClass.isAssignableFrom(ReporterOrInChargeListViewModel::class.java) ->
                ReporterOrInChargeListViewModel(repositories)
            modelClass.isAssignableFrom(EditProfileViewModel::class.java) ->
                EditProfileViewModel(repositories)
            modelClass.isAssignableFrom(AllUnitReportViewModel::class.java) ->
                AllUnitReportViewModel(repositories)
            modelClass.isAssignableFrom(OfflineViewModel::class.java) ->
                OfflineViewModel(dbRepositries)
            modelClass.isAssignableFrom(FileNewsViewModel::class.java) -> {
                videoRestApi()
                // Each request builds a new transfer utility and a new S3 client, each with its
                // own credentials provider, while the repositories stay shared.
                FileNewsViewModel(
                    repositories, videoRestApi, getTransferUtility(),
                    dbRepositries, getAws()
                )
            }
            modelClass.isAssignableFrom(ForgetPswdViewModel::class.java) ->
                ForgetPswdViewModel(repositories)
            else -> throw IllegalArgumentException("Unknown class name")
        } as T
    }

    /**
     * The utility is tied to the application context, so it does not keep an activity alive.
     */
    private fun getTransferUtility(): TransferUtility {
        val s3 = AmazonS3Client(setCredentialProvider())
        s3.setRegion(Region.getRegion(Regions.US_EAST_1))
        setS3Endpoint(s3)
        return TransferUtility(
            s3, context.applicationContext
        )
    }

    private fun setCredentialProvider(): CognitoCachingCredentialsProvider {
        // Sets up the SDK's shared network-loss handler, which transfers use to react to lost
        // connectivity; its return value is not needed here.
        TransferNetworkLossHandler.getInstance(context)
        // The identity client is the one the provider would build for the region; the setting
        // press.cognito.url points it at another sign-in service.
        val identityClient = AmazonCognitoIdentityClient(AnonymousAWSCredentials(), ClientConfiguration())
        identityClient.setRegion(Region.getRegion(Regions.US_EAST_1))
        System.getProperty("press.cognito.url")?.let { identityClient.setEndpoint(it) }
        // The caching provider keeps the Cognito identity between runs, and the account id, both
        // role names and the token service client are passed as null.
        return CognitoCachingCredentialsProvider(
            context.applicationContext, null,
            "YOUR_COGNITO_IDENTITY_POOL_ID",
            null, null, identityClient, null
        )
    }

    /**
     * The client is built the same way as the transfer utility's client but is returned bare for
     * direct S3 calls.
     */
    private fun getAws(): AmazonS3 {
        val s3 = AmazonS3Client(setCredentialProvider())
        s3.setRegion(Region.getRegion(Regions.US_EAST_1))
        setS3Endpoint(s3)
        return s3
    }

    /**
     * Without the setting press.s3.url the client keeps the region's endpoint. With it, objects go
     * to that address path-style (address/bucket/key), so it must not end in "/".
     */
    private fun setS3Endpoint(s3: AmazonS3Client) {
        System.getProperty("press.s3.url")?.let {
            s3.setEndpoint(it)
            s3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
        }
    }
}
