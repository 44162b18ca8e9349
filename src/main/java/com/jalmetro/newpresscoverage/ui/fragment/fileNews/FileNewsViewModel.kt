/*
 * Builds form-field maps from a NewsData plus caller extras and sends them through
 * UserRepositories. Every filing, edit, approve and reject reply is folded into the single
 * addNewsResponse stream by postResult, which posts loading and then success, error or
 * no-internet. Image upload snapshots the fragment's shared imageCaptionList, starts one
 * TransferUtility upload per image, and posts the URLs only when every slot is filled. Video
 * upload runs in one coroutine in three steps: a login token, then an upload token, then each part
 * posted with its number and the total, with progress sent as loading values. Drafts are written
 * to and read from DatabaseRepositries, and reads report on their own stream.
 */
package com.jalmetro.newpresscoverage.ui.fragment.fileNews

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3
import com.jalmetro.newpresscoverage.AppController
import com.jalmetro.newpresscoverage.data.local.db.DatabaseRepositries
import com.jalmetro.newpresscoverage.data.model.api.AddNews
import com.jalmetro.newpresscoverage.data.model.api.AddNewsResponse
import com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData
import com.jalmetro.newpresscoverage.data.model.api.videoApiResponse.VideoChunkResponse
import com.jalmetro.newpresscoverage.data.model.others.ImageCaptionModel
import com.jalmetro.newpresscoverage.data.remote.Resource
import com.jalmetro.newpresscoverage.data.remote.UserRepositories
import com.jalmetro.newpresscoverage.data.remote.VideoRepositries
import com.jalmetro.newpresscoverage.data.remote.VideoRetrofitInstance
import com.jalmetro.newpresscoverage.utils.NoInternetException
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Files, edits, approves and rejects news; uploads a filing's images to S3 and its video in
 * chunks; keeps offline drafts in the local database.
 */
class FileNewsViewModel(
    private val repositories: UserRepositories,
    private val videoRestApi: VideoRetrofitInstance,
    private val transferUtility: TransferUtility,
    private val dbRepositries: DatabaseRepositries,
    private val amazonS3: AmazonS3
) : ViewModel() {

    /**
     * REJECTED_STATUS is the news_status value that rejectNews treats as already rejected.
     */
    companion object {
        const val VIDEO_BASE_URL = "https://video-upload.example/"
        const val IMAGE_BUCKET = "press-coverage-images"
        const val REJECTED_STATUS = 5
    }

    /**
     * Carries the startup state/city lookup (message "default") and every filing result.
     */
    private val addNewsResponse = MutableLiveData<Resource<AddNewsResponse>>()
    /**
     * Receives a draft read back by getOfflineNews, or an error with no message when the database
     * read throws.
     */
    private val offlineNewsResponse = MutableLiveData<Resource<NewsData>>()
    /**
     * On success holds the public URL and caption of each image, in the same order as the snapshot
     * of imageCaptionList.
     */
    private val imageUploadResponse = MutableLiveData<Resource<List<ImageCaptionModel>>>()
    /**
     * Loading values carry the progress as text, and success carries the reply to the last part.
     */
    private val videoUploadResponse = MutableLiveData<Resource<VideoChunkResponse>>()

    /**
     * The getters expose the streams typed as LiveData, so observers read them and only this view
     * model posts.
     */
    fun getAddNewsResponse(): LiveData<Resource<AddNewsResponse>> = addNewsResponse

    fun getOffLineNews(): LiveData<Resource<NewsData>> = offlineNewsResponse

    fun getImageUploadResponse(): LiveData<Resource<List<ImageCaptionModel>>> = imageUploadResponse

    fun getVideoUploadResponse(): LiveData<Resource<VideoChunkResponse>> = videoUploadResponse

    /**
     * A request with no news fields is the lookup; it answers the state and city lists.
     */
    fun getCityAndNewsList() {
        // userMap already holds admin_id and roleId, and emp_id is set to the same user id.
        val map = userMap()
        map["emp_id"] = AppController.USER_ID
        postAddNewsResult { repositories.fetchAddNewsResponse(map, emptyList(), emptyList()) }
    }

    /**
     * The caller's map is applied after the news fields, so a key such as action or news_id in it
     * replaces the value taken from newsData.
     */
    fun submitEditOrFileNewsByReporter(newsData: NewsData, map: HashMap<String, String>) {
        val request = newsMap(newsData, map)
        postAddNewsResult {
            // Captions and images travel as separate lists beside the field map.
            repositories.fetchAddNewsResponse(request, newsData.caption, newsData.news_image)
        }
    }

    fun submitEditNewsByInCharge(newsData: NewsData, map: HashMap<String, String>) {
        // This writes into the caller's map, so that map still holds action = approve afterwards.
        map["action"] = "approve"
        postEditResult(newsMap(newsData, map), newsData)
    }

    /**
     * Rejects the item with its note; on an item already rejected it cancels the rejection.
     */
    fun rejectNews(newsData: NewsData) {
        // These four keys are applied last in newsMap, so they replace any same-named field from
        // newsData, and emp_id is the signed-in user's id.
        val map = HashMap<String, String>()
        map["news_id"] = newsData.news_id.toString()
        map["news_status"] = newsData.status.toString()
        map["emp_id"] = AppController.USER_ID
        // Example: status 5 sends cancel_reject, and any other status, such as 2, sends reject.
        map["action"] = if (newsData.status == REJECTED_STATUS) "cancel_reject" else "reject"
        postEditResult(newsMap(newsData, map), newsData)
    }

    /**
     * A new map is returned on each call, so callers can add keys without affecting another
     * request.
     */
    private fun userMap(): HashMap<String, String> = hashMapOf(
        "admin_id" to AppController.USER_ID,
        "roleId" to AppController.USER_TYPE.toString()
    )

    /**
     * Fields whose value is null are left out instead of being sent; the others go as strings, so
     * a category of 3 is sent as "3".
     */
    private fun newsMap(newsData: NewsData, map: HashMap<String, String>): HashMap<String, String> {
        val request = userMap()
        val fields = mapOf(
            "news_headline" to newsData.news_headline,
            "english_title" to newsData.english_title,
            "news_summary" to newsData.news_summary,
            "news_description" to newsData.news_description,
            "news_location" to newsData.news_location,
            "news_tag" to newsData.news_tag,
            "user_location" to newsData.user_location,
            "state" to newsData.state.toString(),
            "city" to newsData.city.toString(),
            "category" to newsData.category.toString(),
            "sub_category" to newsData.sub_category.toString(),
            "selected_language" to newsData.selected_language,
            "send_type" to newsData.send_type,
            "breaking_News" to newsData.breaking_News,
            "news_key" to newsData.news_key.toString(),
            "file_section" to newsData.file_section,
            "page_name" to newsData.page_name,
            "reject_note" to newsData.reject_note
        )
        for ((key, value) in fields) {
            if (value != null) request[key] = value
        }
        // putAll runs last, so the caller's entries win over both the user keys and the news
        // fields.
        request.putAll(map)
        return request
    }

    /**
     * A filing reply counts only when the HTTP call succeeded and the body holds add_news, and
     * postResult judges that pair.
     */
    private fun postAddNewsResult(call: suspend () -> Response<AddNewsResponse>) = postResult {
        val response = call()
        response.isSuccessful to response.body()?.add_news
    }

    /**
     * Edits go to getbureauchiefdata, whose answer is mapped onto the add-news stream.
     */
    private fun postEditResult(map: HashMap<String, String>, newsData: NewsData) = postResult {
        // The edit call carries the same captions and images as a filing.
        val response = repositories.fetchEditListData(map, newsData.caption, newsData.news_image)
        val body = response.body()
        // add_news is used when present; otherwise the newspro block is copied into an AddNews, so
        // that the edit reply passes through the same status check as a filing.
        response.isSuccessful to (body?.add_news
            ?: body?.newspro?.let { AddNews(it.status, it.message_status, it.message, null) })
    }

    /**
     * Runs the call in viewModelScope, so it is cancelled when the view model is cleared;
     * postValue allows posting from whichever thread the coroutine resumes on.
     */
    private fun postResult(call: suspend () -> Pair<Boolean, AddNews?>) {
        viewModelScope.launch {
            addNewsResponse.postValue(Resource.loading())
            try {
                val (isSuccessful, addNews) = call()
                addNewsResponse.postValue(
                    when {
                        // A failed HTTP status or a body without the block both become an error
                        // with no message.
                        !isSuccessful || addNews == null -> Resource.error(null)
                        // status is compared with the string "true"; any other value is an error
                        // that carries the server's message.
                        addNews.status == "true" -> Resource.success(AddNewsResponse(addNews))
                        else -> Resource.error(addNews.message)
                    }
                )
            } catch (e: NoInternetException) {
                // NoInternetException is caught before Exception so that it gets its own status
                // and does not become a generic error.
                addNewsResponse.postValue(Resource.noInternetException())
            } catch (e: Exception) {
                addNewsResponse.postValue(Resource.error(null))
            }
        }
    }

    /*------------------------------  Images  --------------------------------*/

    /**
     * Uploads every picked image, starting from firstImagePath, and answers their public URLs
     * with their captions once all are stored.
     */
    fun uploadImageOnAwsBucket(firstImagePath: String) {
        // The list is copied, so images added or removed while uploads run do not shift the
        // indices used below.
        val images = FileNewsFragment.imageCaptionList.toList()
        // Each image has one slot, filled by its index when its transfer completes, so the result
        // keeps the list order whatever order the uploads finish in.
        val uploaded = arrayOfNulls<ImageCaptionModel>(images.size)
        var failed = false
        imageUploadResponse.postValue(Resource.loading())
        // One time prefix per batch plus the index keeps keys distinct even when two files share a
        // name, for example news/<millis>_0_a.jpg and news/<millis>_1_a.jpg.
        val prefix = "news/${System.currentTimeMillis()}_"
        images.forEachIndexed { index, image ->
            val file = File(if (index == 0) firstImagePath else image.imageUrl)
            val key = "$prefix${index}_${file.name}"
            transferUtility.upload(IMAGE_BUCKET, key, file).setTransferListener(object : TransferListener {
                override fun onStateChanged(id: Int, state: TransferState) {
                    if (state == TransferState.COMPLETED) {
                        // The URL is formed from the bucket and key by the S3 client after the
                        // object is stored.
                        val url = amazonS3.getUrl(IMAGE_BUCKET, key).toString()
                        uploaded[index] = ImageCaptionModel(url, image.caption)
                        // Success is posted only when every slot is filled and no failure has been
                        // reported.
                        if (!failed && uploaded.all { it != null }) {
                            imageUploadResponse.postValue(Resource.success(uploaded.map { it!! }))
                        }
                    } else if (state == TransferState.FAILED || state == TransferState.CANCELED) {
                        // Failed and cancelled transfers are sent to onError, so both report
                        // through the same error path.
                        onError(id, null)
                    }
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                }

                override fun onError(id: Int, ex: Exception?) {
                    // After the first error, failed blocks further error posts and the success
                    // post.
                    if (!failed) {
                        failed = true
                        imageUploadResponse.postValue(Resource.error(ex?.message))
                    }
                }
            })
        }
    }

    /*------------------------------  Video  --------------------------------*/

    /**
     * Logs in to the video API, gets an upload token, then sends the parts in order. Loading
     * carries the progress (15 after the tokens, then 10 more per part).
     */
    fun uploadVideo(parts: ArrayList<String>, fileName: String, fileSize: String) {
        viewModelScope.launch {
            videoUploadResponse.postValue(Resource.loading("0"))
            try {
                val videoRepositries =
                    VideoRepositries(videoRestApi.getInstance(System.getProperty("press.video.url", VIDEO_BASE_URL)))
                // A missing login token throws, and the generic catch below turns it into an error
                // with no message.
                val token = videoRepositries.fetchHeaderToken().body()?.data?.token
                    ?: throw IllegalStateException()
                videoUploadResponse.postValue(Resource.loading("10"))
                val postToken = videoRepositries.fetchPostHeaderToke("Bearer $token")
                val uploadToken = postToken.body()?.token
                // A missing upload token, unlike a missing login token, posts the server's message
                // and ends the coroutine without sending parts.
                if (!postToken.isSuccessful || uploadToken == null) {
                    videoUploadResponse.postValue(Resource.error(postToken.body()?.message))
                    return@launch
                }
                videoUploadResponse.postValue(Resource.loading("15"))
                // The part files are named NN_<name>, so sorting by path puts them in order.
                val orderedParts = parts.sorted()
                var last: VideoChunkResponse? = null
                orderedParts.forEachIndexed { index, path ->
                    val file = File(path)
                    val filePart = MultipartBody.Part.createFormData(
                        "file", file.name, file.asRequestBody("application/octet-stream".toMediaType())
                    )
                    // Each part sends the upload token, the whole file's name and size, its
                    // 1-based number and the part count; for example, the second of three parts
                    // sends chunk 2 and total_chunks 3.
                    val map = hashMapOf(
                        "token" to textPart(uploadToken),
                        "name" to textPart(fileName),
                        "size" to textPart(fileSize),
                        "chunk" to textPart((index + 1).toString()),
                        "total_chunks" to textPart(orderedParts.size.toString())
                    )
                    val response = videoRepositries.uploadVideoChunks(filePart, map)
                    last = response.body()
                    // A failed part throws and leaves the loop, so no later part is sent and the
                    // catch posts an error.
                    if (!response.isSuccessful || last == null) throw IllegalStateException()
                    // Example: with three parts, progress goes 25, 35 and 45 as each part is
                    // accepted.
                    videoUploadResponse.postValue(Resource.loading((15 + (index + 1) * 10).toString()))
                }
                // The reply to the last part is the success value.
                videoUploadResponse.postValue(Resource.success(last))
            } catch (e: NoInternetException) {
                videoUploadResponse.postValue(Resource.noInternetException())
            } catch (e: Exception) {
                videoUploadResponse.postValue(Resource.error(null))
            }
        }
    }

    /**
     * Wraps a string as a plain-text multipart field.
     */
    private fun textPart(value: String): RequestBody = value.toRequestBody("text/plain".toMediaType())

    /*------------------------------  Offline drafts  --------------------------------*/

    fun saveOfflineNews(newsData: NewsData) {
        // The save runs in viewModelScope, and nothing is posted when it ends.
        viewModelScope.launch { dbRepositries.saveNews(newsData) }
    }

    fun getOfflineNews(rowId: Int) {
        viewModelScope.launch {
            try {
                // The draft is looked up by rowId, and the result goes to offlineNewsResponse, not
                // the filing stream.
                offlineNewsResponse.postValue(Resource.success(dbRepositries.getNews(rowId)))
            } catch (e: Exception) {
                offlineNewsResponse.postValue(Resource.error(null))
            }
        }
    }
}
