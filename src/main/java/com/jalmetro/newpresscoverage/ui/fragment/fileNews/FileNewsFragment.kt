/*
 * Drives a news filing form for text, image and video news, used both to file fresh news and to
 * edit existing news, as the filingType argument chooses. The form binds to one NewsData model:
 * when editing it comes from the activity-scoped SharedNewsViewModel, and when filing fresh it
 * starts empty. Buttons set the send type, breaking flag and news key on that model, then submit
 * through FileNewsViewModel. Image news files only after the upload observer returns URLs; fresh
 * video news first goes through a chunked upload whose progress drives a horizontal dialog.
 * Results arrive as Resource values through LiveData observers registered in onViewCreated, while
 * speech, location, permission and picker results return through onActivityResult by request code.
 */
package com.jalmetro.newpresscoverage.ui.fragment.fileNews

import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.newpresscoverage.AppController
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.data.local.prefs.SharedPref
import com.jalmetro.newpresscoverage.data.model.api.AddNewsResponse
import com.jalmetro.newpresscoverage.data.model.api.CheckInCheckOutLocation
import com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData
import com.jalmetro.newpresscoverage.data.model.api.videoApiResponse.VideoChunkResponse
import com.jalmetro.newpresscoverage.data.model.others.ImageCaptionModel
import com.jalmetro.newpresscoverage.data.model.others.SharedNewsData
import com.jalmetro.newpresscoverage.data.remote.NetworkInterceptor
import com.jalmetro.newpresscoverage.data.remote.Resource
import com.jalmetro.newpresscoverage.data.remote.Status
import com.jalmetro.newpresscoverage.databinding.FileNewsFragmentBinding
import com.jalmetro.newpresscoverage.ui.adapter.FileNewsImageAdapter
import com.jalmetro.newpresscoverage.ui.fragment.imageDialogFragments.ImageDialogFragment
import com.jalmetro.newpresscoverage.ui.fragment.imageDialogFragments.VideoPlayerFragment
import com.jalmetro.newpresscoverage.ui.fragment.progressDialog.ProgressFragment
import com.jalmetro.newpresscoverage.utils.CheckForReadWritePermission
import com.jalmetro.newpresscoverage.utils.FIleUtils
import com.jalmetro.newpresscoverage.utils.GetFilePath
import com.jalmetro.newpresscoverage.utils.GPS_REQUEST
import com.jalmetro.newpresscoverage.utils.GpsUtils
import com.jalmetro.newpresscoverage.utils.NewsFilingType
import com.jalmetro.newpresscoverage.utils.NewsKeyType
import com.jalmetro.newpresscoverage.utils.NewsType
import com.jalmetro.newpresscoverage.utils.SharedNewsViewModel
import com.jalmetro.newpresscoverage.utils.ViewModelFactory
import com.jalmetro.newpresscoverage.utils.showSnackBar
import com.jalmetro.newpresscoverage.utils.showToast
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Listens to the image adapter for thumbnail taps and to ImageDialogFragment for caption edits;
 * both feed back into the companion caption list.
 */
class FileNewsFragment : Fragment(), FileNewsImageAdapter.OnImageItemClickedListener,
    ImageDialogFragment.ImageCaptionUpdateListener {

    /**
     * Scoped to this fragment and built by ViewModelFactory with the context; every add, edit,
     * reject, offline and upload call goes through it.
     */
    private val fileNewsVM: FileNewsViewModel by viewModels(factoryProducer = { ViewModelFactory(requireContext())})
    private lateinit var binding: FileNewsFragmentBinding
    /**
     * The four arguments are read lazily on first use, and each is null when missing or of another
     * type, so a when on a null value matches no branch and does nothing.
     */
    private val newsFilingType by lazy { arguments?.get("filingType") as? NewsFilingType }
    private val newsType by lazy { arguments?.get("newsType") as? NewsType }
    private val offlineRowId by lazy { arguments?.get("rowId") as? Int }
    private val fragmentID by lazy { arguments?.get("fragmentId") as? Int }
    /**
     * Scoped to the activity, so it carries the news picked on an earlier screen and outlives this
     * fragment; onDetach calls its onCleared.
     */
    private val sharedNewsVM: SharedNewsViewModel by activityViewModels()
    private val fileNewsAdapter = FileNewsImageAdapter()
    /**
     * Assigned only in setHorizontalProgressDialog during the video flow; as a lateinit property,
     * any show or hide before that throws.
     */
    private lateinit var horizontalPD: ProgressDialog
    /**
     * Starts as an empty model for fresh filing; it is replaced by the shared model when editing,
     * and by the stored row when an offline draft loads.
     */
    private var newsData = NewsData()
    /**
     * Filled from the image upload result and read by setApiForImage on fresh filing only.
     */
    private var awsUploadedImageUrlList = mutableListOf<ImageCaptionModel>()
    private var locationCount = 1
    /**
     * Stays null until the reject dialog accepts a note; the reject button checks it to choose
     * between asking for a note and sending.
     */
    private var rejectNote: String? = null
    /**
     * True until the first add-news response has been handled. For fresh filing that first
     * response is the state and city list load, not a submit, so finishAfterSubmit and
     * finishFragment use this flag to tell them apart.
     */
    private var isFirstTimeLoading = true

    companion object {
        /**
         * These request codes route results in onActivityResult, so each must differ from the
         * others and from GPS_REQUEST.
         */
        private const val REQUEST_IMAGE_CODE = 102
        private const val REQUEST_VIDEO_CODE = 103
        private const val SETTING_REQUEST_CODE = 101
        /**
         * Written into breaking_News and send_type by the button handlers and by submitVideoNews.
         */
        private const val BREAKING_NEWS_TYPE = "1"
        private const val NON_BREAKING_NEWS_TYPE = "0"
        private const val SPEECH_HEADLINE_REQUEST_CODE = 500
        private const val SPEECH_SUMMARY_REQUEST_CODE = 501
        private const val SPEECH_DESCRIPTION_REQUEST_CODE = 502
        private const val SPEECH_NEWS_LOCATION_REQUEST_CODE = 503
        private const val SEND_TYPE_SUBMIT = "50"
        private const val SEND_TYPE_DRAFT = "51"
        /**
         * Kept in the companion, so it outlives any one fragment instance and holds one
         * path-and-caption entry per picked or loaded image.
         */
        var imageCaptionList: MutableList<ImageCaptionModel> = mutableListOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Emptied before the view exists, so each new screen starts with no images, and edit
        // mode's updateImageNews refills it from the loaded news.
        imageCaptionList.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.file_news_fragment, container, false)
        // Editing waits for the shared model to emit before binding; fresh filing binds the empty
        // model right away.
        if (newsFilingType == NewsFilingType.EDIT_NEWS_FILING) setNewsListViewModel() else binding.newsDataModel = newsData
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    private fun setNewsListViewModel() {
        // Each emission with non-null news replaces newsData and rebinds; emissions without news
        // are ignored.
        sharedNewsVM.newsDataModel.observe(viewLifecycleOwner, Observer {
            it.mNewsData?.let { newsData ->
                this.newsData = newsData
                updateBindingLayout(it)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The instance built here is not kept; whatever it does, it does on the view passed in,
        // using the screen id, filing type and news type.
        FileNewsButtonsVisibility(fragmentID, view, newsFilingType, newsType)
        setImageRecycler()
        // The observers are registered before onButtonClick wires the buttons, so no submit can
        // start before its result has a listener.
        setUpApiCall()
        setUpAwsImageUploadApi()
        onButtonClick()
        micButtonClick()
        updateNewsType()
    }

    /**
     * executePendingBindings pushes the new model into the views at once, before updateNewsType
     * reads and changes the same model.
     */
    private fun updateBindingLayout(sharedNewsData: SharedNewsData) {
        binding.newsDataModel = newsData
        binding.stateListModel = sharedNewsData.stateList
        binding.cityListModel = sharedNewsData.cityArr
        binding.executePendingBindings()
        updateNewsType()
    }

    /**
     * Called from onViewCreated, after each shared-model emission and after an offline row loads;
     * a null newsType changes nothing.
     */
    private fun updateNewsType() {
        when (newsType) {
            NewsType.TEXT_NEWS -> updateTextNews()
            NewsType.IMAGE_NEWS -> updateImageNews()
            NewsType.VIDEO_NEWS -> updateVideoNews()
        }
    }

    private fun updateTextNews() {
        binding.imageLayout.visibility = View.GONE
        // file_section and page_name tag the model with its media kind, so a submit carries the
        // matching kind whichever button sends it.
        newsData.file_section = NewsType.TEXT_NEWS.type
        newsData.page_name="news"
    }

    private fun updateImageNews() {
        if (newsFilingType == NewsFilingType.EDIT_NEWS_FILING) {
            // Pairs each image with the caption at the same index; with three images and two
            // captions, the third image gets NA. Entries are appended to the companion list, not
            // replaced.
            for (index in 0 until newsData.news_image.size) {
                val path = newsData.news_image[index]
                val caption = if (newsData.caption.size <= index) "NA" else newsData.caption[index]
                val model = ImageCaptionModel(path,caption)
                imageCaptionList.add(model)
            }
            // The adapter shows the paths straight from the model, while the captions live only in
            // imageCaptionList.
            fileNewsAdapter.imageList = newsData.news_image
        }
        binding.imageLayout.visibility = View.VISIBLE
        newsData.file_section = NewsType.IMAGE_NEWS.type
        newsData.page_name="image"
    }

    private fun updateVideoNews() {
        if (newsFilingType == NewsFilingType.EDIT_NEWS_FILING) {
            // A null or blank stored video leaves the adapter empty; the layout is still shown
            // below, so a new video can be picked.
            newsData.news_video?.let {
                if (it.isNotBlank()) {
                    binding.imageLayout.visibility = View.VISIBLE
                    fileNewsAdapter.imageList = mutableListOf(it)
                }
            }
        }
        binding.imageLayout.visibility = View.VISIBLE
        newsData.file_section = NewsType.VIDEO_NEWS.type
        newsData.page_name="video"
    }

    private fun setUpApiCall() {
        // One observer serves both the initial list load and every submit, approve and reject;
        // updateApiResult tells them apart by the default message.
        fileNewsVM.getAddNewsResponse().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    updateApiResult(it)
                    ProgressFragment.hideProgressBar()
                    finishAfterSubmit()
                }
                Status.LOADING -> ProgressFragment.showProgress(childFragmentManager)
                Status.ERROR -> {
                    ProgressFragment.hideProgressBar()
                    // A server message keeps the user on the form; a missing message goes to
                    // finishFragment, which leaves only when the first fresh load failed.
                    if(it.message != null) {
                        binding.rootLayout.showSnackBar(it.message)
                    } else {
                        binding.rootLayout.showSnackBar(resources.getString(R.string.something_went_wrong))
                        finishFragment()
                    }
                }
                Status.INTERNET_ISSUE -> {
                    ProgressFragment.hideProgressBar()
                    binding.rootLayout.showSnackBar(resources.getString(R.string.internet_issue_msg))
                    finishFragment()
                }
            }
        })
        // Only fresh filing loads the lists here; editing gets them from the shared model.
        if(newsFilingType == NewsFilingType.FRESH_NEWS_FILING)
            fileNewsVM.getCityAndNewsList()
    }

    private fun finishAfterSubmit() {
        // Editing never has a list-loading first response, so the flag is cleared up front and
        // even the first success shows the dialog.
        if(newsFilingType == NewsFilingType.EDIT_NEWS_FILING)
            isFirstTimeLoading = false

        // For fresh filing, the first success is the list load and shows nothing; every later
        // success shows the confirmation dialog.
        if(!isFirstTimeLoading) {
            val builder = AlertDialog.Builder(requireActivity(), R.style.MyDialogTheme)
            builder.setTitle(resources.getString(R.string.news_submitted_successfully))
            builder.setCancelable(false)
            builder.setPositiveButton("ok") { dialog, _ ->
                dialog.dismiss()
                // findNavController throws when no NavController hosts this fragment; the
                // exception is dropped and the dialog simply closes.
                try {
                    findNavController().popBackStack()
                } catch (e: Exception) { }
                if(newsFilingType == NewsFilingType.EDIT_NEWS_FILING)
                    // After an edit, posts true on the shared refreshNews flag, where any observer
                    // on another screen receives it.
                    sharedNewsVM.refreshNews.postValue(true)
            }
            builder.show()
        }
        isFirstTimeLoading = false
    }

    private fun finishFragment() {
        // Leaves the screen only when the very first list load of a fresh filing fails, while the
        // state and city lists have not arrived; later failures keep the typed data on screen.
        if(newsFilingType == NewsFilingType.FRESH_NEWS_FILING) {
            if(isFirstTimeLoading) {
                try {
                    findNavController().popBackStack()
                } catch (e: Exception) {
                }
                requireActivity().showToast("Slow internet. Try again.")
            }
        }
    }

    private fun updateApiResult(response: Resource<AddNewsResponse>) {
        // A message of default marks the list-load reply carrying stateArr and cityArr. Any other
        // message marks a submit result, and so does null data or a null add_news, since null
        // differs from default.
        if (response.data?.add_news?.message != "default") {
            binding.rootLayout.showSnackBar(getString(R.string.news_processed))
        } else {
            // These !! calls hold, because the check above could only read default through
            // non-null data and a non-null add_news.
            binding.stateListModel = response.data!!.add_news!!.data?.stateArr
            binding.cityListModel = response.data!!.add_news!!.data?.cityArr
            setSavedStateAndCity()
            getOfflineNews()
        }
    }

    private fun setSavedStateAndCity() {
        if (newsFilingType == NewsFilingType.FRESH_NEWS_FILING) {
            // Both ids fall back to -1 when saveCityAndStateId never stored them; only a stored 0
            // for either id skips the restore.
            val cityId = SharedPref.mPreferences.getInt("city_id", -1)
            val stateId = SharedPref.mPreferences.getInt("state_id", -1)
            if (cityId != 0 && stateId != 0) {
                newsData.city = cityId
                newsData.state = stateId
            }
        }
    }

    private fun checkForGps() {
        // A false status does nothing here; onActivityResult also calls getLocation on a
        // GPS_REQUEST result.
        GpsUtils(requireContext()).turnGPSOn(object : GpsUtils.OnGpsListener {
            override fun gpsStatus(isGPSEnable: Boolean) {
                if(isGPSEnable) getLocation()
            }
        })
    }

    private fun getLocation() {
        // The spinner opens before the lookup and closes in the callback, whether or not a
        // location came back.
        ProgressFragment.showProgress(childFragmentManager)
        GpsUtils(requireContext()).checkForLocation(object: GpsUtils.OnLocationListener {
            override fun locationData(location: CheckInCheckOutLocation?) {
                ProgressFragment.hideProgressBar()
                // Only the local_area text is used; a null location or a null area shows the error
                // snackbar.
                if(location != null && location.local_area != null) {
                    binding.reportingLocEt.setText(location.local_area)
                } else {
                    showErrorGpsMsg()
                }
            }
        })

    }

    private fun showErrorGpsMsg() {
        // The callback can arrive after the fragment has left its activity, when resources would
        // throw, so the message is skipped.
        if(isAdded) binding.rootLayout.showSnackBar(resources.getString(R.string.loc_error_msg))
    }

    private fun onButtonClick() {
        // The add button sits inside the included image layout, so it is looked up there instead
        // of through a binding field.
        binding.imageLayout.findViewById<MaterialTextView>(R.id.addImageTV).setOnClickListener {
            checkForStoragePermission()
        }
        binding.locationIV.setOnClickListener { checkForGps() }
        binding.offlineBtn.setOnClickListener { saveNewsOffline() }
        // The filing buttons (submit, draft and breaking) set the send type and breaking flag and
        // take the reporter path. The approve and key buttons leave those fields alone and take
        // the in-charge path.
        requireView().findViewById<MaterialButton>(R.id.FileSubmitBTN).setOnClickListener {
            newsData.send_type= SEND_TYPE_SUBMIT
            newsData.breaking_News = NON_BREAKING_NEWS_TYPE
            submitNewsOnApi(true)
        }
        requireView().findViewById<MaterialButton>(R.id.FileDraftBTN).setOnClickListener {
            newsData.send_type = SEND_TYPE_DRAFT
            newsData.breaking_News = NON_BREAKING_NEWS_TYPE
            submitNewsOnApi(true)
        }
        requireView().findViewById<MaterialButton>(R.id.FileSubmitBreakingBTN).setOnClickListener {
            newsData.send_type = SEND_TYPE_SUBMIT
            newsData.breaking_News = BREAKING_NEWS_TYPE
            submitNewsOnApi(true)
        }
        // Plain approve sends whatever news_key the model already holds.
        requireView().findViewById<MaterialButton>(R.id.FileApproveBTN).setOnClickListener {
            submitNewsOnApi(false)
        }
        requireView().findViewById<MaterialButton>(R.id.FileApproveBreakingBTN).setOnClickListener {
            // This button and FileAuwBTN set the same key.
            newsData.news_key = NewsKeyType.AUW_COM.type
            submitNewsOnApi(false)
        }
        requireView().findViewById<MaterialButton>(R.id.FileNewsProBTN).setOnClickListener {
            newsData.news_key = NewsKeyType.NEWS_PRO.type
            submitNewsOnApi(false)
        }
        requireView().findViewById<MaterialButton>(R.id.FileAuwBTN).setOnClickListener {
            newsData.news_key = NewsKeyType.AUW_COM.type
            submitNewsOnApi(false)
        }
        requireView().findViewById<MaterialButton>(R.id.FileBothBTN).setOnClickListener {
            newsData.news_key = NewsKeyType.BOTH.type
            submitNewsOnApi(false)
        }
        // The first tap only collects the note; a tap after a valid note sends it. The note is
        // kept, so later taps send again without asking.
        requireView().findViewById<MaterialButton>(R.id.FileRejectBTN).setOnClickListener {
            if(rejectNote == null)
                showRejectNoteDialog()
            else {
                newsData.reject_note = rejectNote
                rejectNewsOnApi()
            }
        }
        // Sends without setting reject_note, so any note already on the model goes with it.
        requireView().findViewById<MaterialButton>(R.id.FileCancelRejectBTN).setOnClickListener {
            rejectNewsOnApi()
        }
        requireView().findViewById<MaterialButton>(R.id.FileShowNewsBTN)
            .setOnClickListener { }
    }

    /**
     * Validation runs first on every path. Text news submits at once, while image and video news
     * may upload media first and file from the upload observer, so this call can return before
     * filing ends.
     */
    private fun submitNewsOnApi(isFiling: Boolean) {
        if(!valid()) return
        when (newsType) {
            NewsType.TEXT_NEWS -> {
                if(isFiling)
                    editOrFileNews()
                else
                    approveByInCharge()
            }
            NewsType.IMAGE_NEWS -> {
                if(isFiling)
                    fileImageNews()
                else
                    setApiForImage(1)
            }
            NewsType.VIDEO_NEWS -> {
                if(isFiling) {
                    // Fresh video needs the chunked upload first; an edit resubmits the stored
                    // video URL without uploading.
                    if(newsFilingType == NewsFilingType.FRESH_NEWS_FILING)
                        checkForVideoUpload()
                    else if(newsFilingType == NewsFilingType.EDIT_NEWS_FILING)
                        submitVideoNews(0)
                } else {
                    submitVideoNews(1)
                }
            }
        }
        // Runs right after dispatch, before any upload or request completes, so the ids are stored
        // even if filing later fails; setSavedStateAndCity reads them on the next fresh filing.
        saveCityAndStateId()
    }

    private fun saveCityAndStateId() {
        if (newsFilingType == NewsFilingType.FRESH_NEWS_FILING) {
            SharedPref.setValue("state_id", newsData.state)
            SharedPref.setValue("city_id", newsData.city)
        }
    }

    private fun saveNewsOffline() {
        // Offline save skips the reporting-location rule that an online submit needs.
        if(valid(true)) {
            fileNewsVM.saveOfflineNews(newsData)
            binding.rootLayout.showSnackBar(getString(R.string.save_offline_msg))
        }
    }

    private fun getOfflineNews() {
        // The observer is registered on the list-load reply, before the row is requested; a null
        // rowId means no offline draft, and nothing is loaded.
        setUpOfflineNewsCall()
        offlineRowId?.let { fileNewsVM.getOfflineNews(it) }
    }

    private fun setUpOfflineNewsCall() {
        fileNewsVM.getOffLineNews().observe(viewLifecycleOwner, Observer {
            when(it.status) {
                Status.SUCCESS -> {
                    updateViewFromOffline(it.data)
                }
                Status.ERROR -> {
                    if(it.message != null) {
                        binding.rootLayout.showSnackBar(it.message)
                    } else {
                        binding.rootLayout.showSnackBar(getString(R.string.offline_error_msg))
                    }
                }
            }
        })
    }

    private fun updateViewFromOffline(data: NewsData?) {
        if(data!= null) {
            // Replaces the whole model, so values set before the row arrived, such as the restored
            // state and city, give way to the stored ones.
            newsData = data
            binding.newsDataModel = newsData
            updateNewsType()
        }
    }

    private fun rejectNewsOnApi() {
        fileNewsVM.rejectNews(newsData)
    }

    private fun showRejectNoteDialog() {
        val container = LinearLayout(requireContext())
        container.orientation = LinearLayout.VERTICAL
        val lp =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // The margins, padding and height are raw pixels, not dp, so their size on screen depends
        // on density.
        lp.setMargins(50, 50, 50, 0)
        container.layoutParams = lp

        val input = EditText(requireContext())
        input.background = ResourcesCompat.getDrawable(input.resources, R.drawable.edt_background_2,null)
        input.setPadding(20, 0, 20, 0)
        input.height = 220
        input.layoutParams = lp
        input.hint = input.resources.getString(R.string.reject_note)
        container.addView(input)
        val builder = AlertDialog.Builder(requireContext(), R.style.MyDialogTheme)
        builder.setTitle(resources.getString(R.string.enter_reason_to_reject_this_news))
        builder.setView(container)
        // Accepts a note of at least five characters after trimming, but stores the untrimmed
        // text; for example, "  ok  " trims to two characters and is refused with a toast.
        builder.setPositiveButton("ok") { dialog, _ ->
            if (input.text.toString().trim().length >= 5) {
                rejectNote = input.text.toString()
                dialog.dismiss()
            } else {
                requireContext().showToast(resources.getString(R.string.enter_valid_reason))
            }
        }
        builder.show()
    }

    private fun fileImageNews() {
        if (newsFilingType == NewsFilingType.FRESH_NEWS_FILING) {
            // Both the adapter and the caption list must hold an image. The first entry's path
            // goes to the upload, and the upload observer then files with whatever list the upload
            // returns.
            if(fileNewsAdapter.imageList.size > 0 && imageCaptionList.size > 0) {
                uploadImageOnAws(imageCaptionList[0].imageUrl)
            } else {
                binding.rootLayout.showSnackBar(getString(R.string.please_select_atleast_one_image))
            }
        } else if (newsFilingType == NewsFilingType.EDIT_NEWS_FILING) {
            // Edited image news refiles the paths already in imageCaptionList without uploading
            // again.
            setApiForImage(0)
        }
    }

    /**
     * Stops at the first failing rule, in this order: any blank text field, then each length
     * limit, then the reporting location. The length limits reject 250 characters or more, so a
     * 250-character headline fails; the description has only the non-blank rule. isOffline true
     * drops the location rule.
     */
    private fun valid(isOffline: Boolean = false): Boolean {
        return when {
            binding.headlineEt.text.toString().isBlank() || binding.auwHeadlineEt.text.toString()
                .isBlank() || binding.summaryEt.text.toString().isBlank() || binding.descriptionEt.text.toString()
                .isBlank() || binding.newsLocationEt.text.toString().isBlank() ->{
                binding.rootLayout.showSnackBar(getString(R.string.please_fill_all_fields))
                false
            }
            binding.headlineEt.length() > 249 -> {
                // error puts the message on the field itself rather than in a snackbar, marking
                // which field to shorten.
                binding.headlineEt.error = getString(R.string.max_250_characters)
                false
            }
            binding.auwHeadlineEt.length() > 249 -> {
                binding.auwHeadlineEt.error = getString(R.string.max_250_characters)
                false
            }
            binding.summaryEt.length() > 249 -> {
                binding.summaryEt.error = getString(R.string.max_250_characters)
                false
            }
            binding.newsLocationEt.length() > 249 -> {
                binding.newsLocationEt.error = getString(R.string.max_250_characters)
                false
            }
            !isOffline && binding.reportingLocEt.text.toString().isBlank() -> {
                binding.rootLayout.showSnackBar(getString(R.string.please_fill_all_fields))
                false
            }
            else -> true
        }
    }

    /**
     * notFileModel carries the extra video fields; on a key clash its values overwrite those in
     * the base map.
     */
    private fun approveByInCharge(notFileModel: HashMap<String, String>? = null) {
        val model = getNewsAndStatusMap()
        if(notFileModel != null)
            model.putAll(notFileModel)
        fileNewsVM.submitEditNewsByInCharge(newsData, model)
    }

    /**
     * Builds the same map as approveByInCharge, but sends it on the reporter path.
     */
    private fun editOrFileNews(notFileModel: HashMap<String, String>? = null) {
        val model = getNewsAndStatusMap()
        if(notFileModel != null)
            model.putAll(notFileModel)
        fileNewsVM.submitEditOrFileNewsByReporter(newsData, model)
    }

    /**
     * For example, editing news from the pending screen yields news_id, news_status, the author's
     * user_id as emp_id, and type 2. A fresh filing from any other screen yields only emp_id, set
     * to AppController.USER_ID.
     */
    private fun getNewsAndStatusMap(): HashMap<String, String> {
        val newsStatusMap = HashMap<String, String>()
        if (newsFilingType == NewsFilingType.EDIT_NEWS_FILING) {
            newsStatusMap["news_id"] = newsData.news_id.toString()
            newsStatusMap["news_status"] = newsData.status.toString()
        }
        if (isBreakingPendingApproveType()) {
            newsStatusMap["emp_id"] = newsData.user_id.toString()
            newsStatusMap["type"] = "2"
        } else
            newsStatusMap["emp_id"] = AppController.USER_ID
        return newsStatusMap
    }

    private fun isBreakingPendingApproveType(): Boolean {
        // A null fragmentID matches none of the three ids.
        return fragmentID == R.id.navigation_breaking_news || fragmentID == R.id.navigation_pending_news || fragmentID == R.id.navigation_approved_news
    }

    private fun checkForStoragePermission() {
        // The callback receives the grant result; a refusal offers the settings screen, and
        // returning from it asks again through onActivityResult.
        val permission = CheckForReadWritePermission(requireContext())
        permission.invoke(object : CheckForReadWritePermission.ReadWritePermListener {
            override fun permissionGiven(isPermissionGranted: Boolean) {
                if (isPermissionGranted) {
                    openImagePickerScreen()
                } else {
                    openGoToSettingDialog()
                }
                permission.invoke(null)
            }
        })
    }
    private fun openGoToSettingDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.message_need_permission))
        builder.setPositiveButton(
            getString(R.string.title_go_to_setting)
        ) { dialog, _ ->
            dialog.dismiss()
            openSettingsScreen()
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    private fun openSettingsScreen() {
        // Opens this app's own details page in system settings, addressed by a package-scheme URI.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivityForResult(intent, SETTING_REQUEST_CODE)
    }

    private fun updateImageAdapter(data: Intent?, requestCode: Int) {
        // Matisse returns content URIs, and GetFilePath turns each one into a file path; any that
        // gives null is dropped. A failure part way keeps the paths gathered so far.
        val pathRealList = mutableListOf<String>()
        try {
            val pathList = Matisse.obtainResult(data)
            val getFilePath = GetFilePath(requireContext())
            for (url in pathList) {
                getFilePath(url)?.let {
                    pathRealList.add(it)
                }
            }
        } catch (e: Exception) {
            binding.rootLayout.showSnackBar(getString(R.string.url_error_msg))
        }
        if (pathRealList.isNotEmpty()) {
            // Images are appended to the caption list and the caption dialog opens; a video
            // replaces the adapter list with its single path.
            if (requestCode == REQUEST_IMAGE_CODE) {
                setImageCaptionModel(pathRealList)
            } else if (requestCode == REQUEST_VIDEO_CODE) {
                fileNewsAdapter.imageList = pathRealList
            }
        }
    }

    private fun setImageCaptionModel(pathRealList: MutableList<String>) {
        for (path in pathRealList) {
            val model = ImageCaptionModel(path,null)
            imageCaptionList.add(model)
        }
        // Opens the caption dialog at the first image; the adapter receives the new paths through
        // onImageCaptionUpdate.
        onImageClicked(0)
    }

    /**
     * Image news allows up to 50 images with numbered selection, and video news allows one; any
     * other news type opens no picker.
     */
    private fun openImagePickerScreen() {
        when (newsType) {
            NewsType.IMAGE_NEWS ->
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .maxSelectable(50)
                    .countable(true)
                    .showPreview(false)
                    .gridExpectedSize(
                        resources.getDimensionPixelSize(R.dimen.grid_expected_size)
                    )
                    .showSingleMediaType(true)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(GlideEngine())
                    .theme(R.style.imagePickerThem)
                    .forResult(REQUEST_IMAGE_CODE)
            NewsType.VIDEO_NEWS -> Matisse.from(this)
                .choose(MimeType.ofVideo())
                .maxSelectable(1)
                .countable(false)
                .showPreview(false)
                .gridExpectedSize(
                    resources.getDimensionPixelSize(R.dimen.grid_expected_size)
                )
                .showSingleMediaType(true)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(GlideEngine())
                .theme(R.style.imagePickerThem)
                .forResult(REQUEST_VIDEO_CODE)
        }
    }

    /**
     * Rebuilds the adapter list from imageCaptionList in its order, so the thumbnails line up with
     * the caption entries.
     */
    override fun onImageCaptionUpdate() {
        val imageList = mutableListOf<String>()
        for(item in imageCaptionList) {
            imageList.add(item.imageUrl)
        }
        fileNewsAdapter.imageList = imageList
    }

    private fun setImageRecycler() {
        fileNewsAdapter.setOnNewsItemClickListener(this)
        val recyclerView = binding.imageLayout.findViewById<RecyclerView>(R.id.image_recycler)
        // Nested scrolling is turned off, so this horizontal strip does not join nested scrolling
        // with the enclosing form.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = fileNewsAdapter
    }

    /**
     * Image news opens the caption dialog at the tapped position and listens for caption changes;
     * video news always plays the adapter's first path, whatever position was tapped.
     */
    override fun onImageClicked(position: Int) {
        if(newsType == NewsType.IMAGE_NEWS) {
            val dialog = ImageDialogFragment.newInstance(position)
            dialog.setImageCaptionUpdateListener(this)
            dialog.show(childFragmentManager, "ImageListDialog")
        } else if(newsType == NewsType.VIDEO_NEWS) {
            val videoDialog = VideoPlayerFragment.newInstance(fileNewsAdapter.imageList[0])
            videoDialog.show(childFragmentManager, "videoDialog")
        }
    }

    private fun setUpAwsImageUploadApi() {
        // On success the returned list replaces awsUploadedImageUrlList, and filing continues
        // through setApiForImage(0) on the reporter path; a null list files nothing.
        fileNewsVM.getImageUploadResponse().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.LOADING -> ProgressFragment.showProgress(childFragmentManager)
                Status.SUCCESS -> {
                    ProgressFragment.hideProgressBar()
                    it.data?.let { list ->
                        awsUploadedImageUrlList = list.toMutableList()
                        setApiForImage(0)
                    }
                }
                Status.ERROR -> {
                    ProgressFragment.hideProgressBar()
                    binding.rootLayout.showSnackBar(resources.getString(R.string.something_went_wrong))
                }
                Status.INTERNET_ISSUE -> {
                    ProgressFragment.hideProgressBar()
                    binding.rootLayout.showSnackBar(resources.getString(R.string.internet_issue_msg))
                }
            }
        })
    }

    private fun uploadImageOnAws(url: String) {
        // With no connection the upload never starts, and only the snackbar shows.
        if (NetworkInterceptor(requireContext()).isInternetAvailable()) {
            fileNewsVM.uploadImageOnAwsBucket( url)
        } else {
            binding.rootLayout.showSnackBar(getString(R.string.internet_issue_msg))
        }
    }

    private fun setApiForImage(notFileInt: Int) {
        val imagesList = mutableListOf<String>()
        val captionList = mutableListOf<String>()

        // Fresh filing sends the uploaded URLs, and editing sends imageCaptionList as it stands;
        // any other filing type sends empty lists. A null caption becomes NA.
        if(newsFilingType == NewsFilingType.FRESH_NEWS_FILING) {
            for(i in awsUploadedImageUrlList.indices) {
                imagesList.add(awsUploadedImageUrlList[i].imageUrl)
                val caption = awsUploadedImageUrlList[i].caption ?: "NA"
                captionList.add(caption)
            }
        } else if(newsFilingType == NewsFilingType.EDIT_NEWS_FILING){
            for(i in imageCaptionList.indices) {
                imagesList.add(imageCaptionList[i].imageUrl)
                val caption = imageCaptionList[i].caption ?: "NA"
                captionList.add(caption)
            }
        }
        // The model's image and caption lists are replaced outright by the lists built above.
        newsData.news_image.clear()
        newsData.news_image = imagesList
        newsData.caption = captionList

        if(notFileInt == 0)
            editOrFileNews()
        else
            approveByInCharge()
    }

    /*------------------------------  Video Upload Flow  --------------------------------*/
    private fun checkForVideoUpload() {
        // If nothing has been picked, a message shows and the flow stops.
        if(fileNewsAdapter.imageList.isNullOrEmpty()) {
            binding.rootLayout.showSnackBar(getString(R.string.please_select_video))
        } else {
            val originalFile = File(fileNewsAdapter.imageList[0])
            // Runs on the main dispatcher in GlobalScope, outside the fragment's lifecycle.
            GlobalScope.launch(Dispatchers.Main) {
                val fileUtils = FIleUtils(originalFile,requireContext())
                try {
                    val videoParts = fileUtils()
                    videoParts?.let { videoList ->
                        setHorizontalProgressDialog(15 + (videoList.size * 10))
                        // The observer, which deletes the fileUtils directory on success, is set
                        // up before the upload starts.
                        setUPVideoCallApi(fileUtils)
                        fileNewsVM.uploadVideo(videoList, originalFile.name, originalFile.length().toString())
                    }
                } catch (e: Exception) {
                    binding.rootLayout.showSnackBar(getString(R.string.error_file))
                }
            }

        }
    }

    private fun setHorizontalProgressDialog(maxProgress: Int) {
        // The dialog is built but not shown; showHorizontalProgressBar shows it on the first
        // progress update.
        horizontalPD = ProgressDialog(context)
        horizontalPD.isIndeterminate = false
        horizontalPD.setCancelable(false)
        horizontalPD.max = maxProgress
        horizontalPD.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        horizontalPD.setMessage(getString(R.string.please_wait_video_msg))
    }

    private fun showHorizontalProgressBar(progress: Int) {
        // Shown on the first LOADING update; each later update only moves the bar.
        if (!horizontalPD.isShowing) horizontalPD.show()
        horizontalPD.progress = progress
    }

    private fun hideHorizontalProgressDialog() {
        if (horizontalPD.isShowing) horizontalPD.dismiss()
    }

    private fun setUPVideoCallApi(fileUtils: FIleUtils) {
        // The observer of an earlier attempt goes, so a success files the news once.
        fileNewsVM.getVideoUploadResponse().removeObservers(viewLifecycleOwner)
        fileNewsVM.getVideoUploadResponse().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.LOADING -> {
                    // The LOADING message carries the progress as text and is parsed with toInt,
                    // so it must be whole-number text.
                    it.message?.let { uploadedPercentage ->
                        showHorizontalProgressBar(uploadedPercentage.toInt())
                    }
                }
                Status.SUCCESS -> {
                    // deleteDirectory runs only on success; on an error the directory stays.
                    fileUtils.deleteDirectory()
                    hideHorizontalProgressDialog()
                    updateNewsProApiWithVideoData(it.data)
                }
                Status.ERROR -> {
                    hideHorizontalProgressDialog()
                    binding.rootLayout.showSnackBar(resources.getString(R.string.something_went_wrong))
                    hideHorizontalProgressDialog()
                }
                Status.INTERNET_ISSUE -> {
                    hideHorizontalProgressDialog()
                    binding.rootLayout.showSnackBar(resources.getString(R.string.internet_issue_msg))
                    hideHorizontalProgressDialog()
                }
            }
        })
    }

    /**
     * Copies the duration, stored name, server path and a public URL into the model, then files on
     * the reporter path. The URL is the press.media.url system property, or a fixed default,
     * followed by public_path. A null response files nothing.
     */
    private fun updateNewsProApiWithVideoData(data: VideoChunkResponse?) {
        data?.let {
            newsData.video_duration = data.duration.toString()
            newsData.video_new_name = data.new_name
            newsData.video_path = data.path
            newsData.video_url = System.getProperty("press.media.url", "https://media-upload.example") + data.public_path
            submitVideoNews(0)
        }
    }

    private fun submitVideoNews(option:Int) {
        // Every video submit, from any button, goes out as a submitted breaking item with the key
        // BOTH.
        newsData.send_type = SEND_TYPE_SUBMIT
        newsData.breaking_News = BREAKING_NEWS_TYPE
        newsData.news_key = NewsKeyType.BOTH.type
        val map = HashMap<String, String>()

        // Fresh filing sends the URL built after upload, and editing sends the stored news_video.
        // The !! calls throw on null, so an edit needs news_video, video_new_name and video_path
        // already on the model.
        if(newsFilingType == NewsFilingType.FRESH_NEWS_FILING)
            map["video_url"] = newsData.video_url!!
        else if(newsFilingType == NewsFilingType.EDIT_NEWS_FILING)
            map["video_url"] = newsData.news_video!!

        // toString turns a null duration into the text "null".
        map["video_duration"] = newsData.video_duration.toString()
        map["video_new_name"] = newsData.video_new_name!!
        map["video_path"] = newsData.video_path!!

        // Option 0 files on the reporter path; any other value uses the in-charge path.
        if(option == 0)
            editOrFileNews(map)
        else
            approveByInCharge(map)
    }

    private fun micButtonClick() {
        binding.micHeadlineIV.setOnClickListener { initializeMic(SPEECH_HEADLINE_REQUEST_CODE) }
        binding.micSummaryIV.setOnClickListener { initializeMic(SPEECH_SUMMARY_REQUEST_CODE) }
        binding.micDescriptionIV.setOnClickListener { initializeMic(SPEECH_DESCRIPTION_REQUEST_CODE) }
        binding.micNesLocationIV.setOnClickListener { initializeMic(SPEECH_NEWS_LOCATION_REQUEST_CODE) }
    }

    private fun initializeMic(requestCode: Int) {
        // With no saved language, the code hi is used. The same code goes in as both the language
        // model extra and the language, and only hi gets the non-English prompt.
        var languageCode = SharedPref.mPreferences.getString("selected_language", null)
        if (languageCode == null) languageCode = "hi"
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, languageCode)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
        if (languageCode == "hi") intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "कुछ कहें")
        else intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak")
        try {
            // A device without a speech recognizer throws ActivityNotFoundException, which shows
            // as a toast.
            startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            requireActivity().showToast(getString(R.string.speech_not_supported))
        }
    }

    private fun setSpeechOnEditText(data: Intent, requestCode: Int) {
        val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
        result?.let {
            // Only the top recognition result is used; an empty list inserts nothing.
            val text = if (result.size > 0) result[0] else null
            when (requestCode) {
                SPEECH_HEADLINE_REQUEST_CODE -> updateEditTextWithSpeech(binding.headlineEt, text)
                SPEECH_SUMMARY_REQUEST_CODE -> updateEditTextWithSpeech(binding.summaryEt, text)
                SPEECH_DESCRIPTION_REQUEST_CODE -> updateEditTextWithSpeech(binding.descriptionEt, text)
                SPEECH_NEWS_LOCATION_REQUEST_CODE -> updateEditTextWithSpeech(binding.newsLocationEt, text)
            }
        }
    }

    private fun updateEditTextWithSpeech(editText: EditText, input: String?) {
        input?.let {
            try {
                // Inserts at the cursor with a space on each side. With the cursor after Hello in
                // "Hello world" and the result text, the field reads "Hello text  world". A
                // negative position makes insert throw, and that is caught and printed.
                val position = editText.selectionStart
                editText.text.insert(position, " $it ")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored, except from the app settings
        // screen, which always returns cancelled without data. Each handler swallows its own
        // exception, so a bad result leaves the form as it was.
        if (requestCode == SETTING_REQUEST_CODE || resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                SETTING_REQUEST_CODE -> try {
                    checkForStoragePermission()
                }catch (e: Exception) {}
                GPS_REQUEST -> try {
                    getLocation()
                }catch (e: Exception) {}
                REQUEST_IMAGE_CODE -> try {
                    updateImageAdapter(data, requestCode)
                }catch (e: Exception) {}
                REQUEST_VIDEO_CODE -> try {
                    updateImageAdapter(data, requestCode)
                }catch (e: Exception) {}
                SPEECH_HEADLINE_REQUEST_CODE, SPEECH_SUMMARY_REQUEST_CODE,
                SPEECH_DESCRIPTION_REQUEST_CODE, SPEECH_NEWS_LOCATION_REQUEST_CODE -> {
                    try {
                        setSpeechOnEditText(data!!,requestCode)
                    }catch (e: Exception) {}
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The shared model is scoped to the activity and would otherwise keep this screen's data,
        // so its onCleared is called directly here.
        sharedNewsVM.onCleared()
    }

}
