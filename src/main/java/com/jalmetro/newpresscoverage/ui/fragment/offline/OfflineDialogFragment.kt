/*
 * Shows saved offline news in a bottom sheet list and lets each row be reopened for filing or
 * deleted. One list owned by this fragment backs the adapter: the view model's fetch result
 * replaces its contents, and each successful delete removes one entry by position. The adapter
 * reports clicks through the listener interface. A news-type click navigates to the filing screen,
 * and a delete click goes to the view model, whose reply comes back through deleteResponse. Both
 * observers are bound to viewLifecycleOwner, so they are registered again each time the view is
 * created.
 */
package com.jalmetro.newpresscoverage.ui.fragment.offline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.data.local.db.entities.NewsEntity
import com.jalmetro.newpresscoverage.data.remote.Status
import com.jalmetro.newpresscoverage.ui.adapter.OfflineNewsAdapter
import com.jalmetro.newpresscoverage.ui.fragment.progressDialog.ProgressFragment
import com.jalmetro.newpresscoverage.utils.NewsFilingType
import com.jalmetro.newpresscoverage.utils.NewsType
import com.jalmetro.newpresscoverage.utils.ViewModelFactory
import com.jalmetro.newpresscoverage.utils.showSnackBar
import com.jalmetro.newpresscoverage.utils.showToast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OfflineDialogFragment : BottomSheetDialogFragment(), OfflineNewsAdapter.OnActionButtonClickListener {

    /**
     * requireContext means this delegate can only be read once the fragment is attached.
     */
    private val offlineViewModel: OfflineViewModel by viewModels { ViewModelFactory(requireContext()) }
    /**
     * The adapter is built over this list, and every change made to it here is followed by a
     * notify call on the adapter.
     */
    private val offlineNewsList: ArrayList<NewsEntity> = ArrayList()
    private val offlineNewsAdapter: OfflineNewsAdapter by lazy { OfflineNewsAdapter(offlineNewsList) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dialog_offline, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.offline_recycler).adapter = offlineNewsAdapter
        offlineNewsAdapter.setActionButtonListener(this)
        // The view model fetches only once, in its init, so a view created again gets the held
        // result instead of a new database read.
        setFetchNewsApiCall()
        setDeleteNewsApiCall()
    }

    private fun setFetchNewsApiCall(){
        offlineViewModel.offlineNewsList.observe(viewLifecycleOwner, Observer {
            when(it.status){
                // LOADING opens the progress dialog, and updateRecycler is what hides it again on
                // SUCCESS.
                Status.LOADING -> ProgressFragment.showProgress(childFragmentManager)
                Status.SUCCESS -> updateRecycler(it.data)
                Status.ERROR -> {
                    ProgressFragment.hideProgressBar()
                    requireView().findViewById<ConstraintLayout>(R.id.root_layout)
                        .showSnackBar(getString(R.string.error_occured))
                }
            }
        })
    }

    private fun setDeleteNewsApiCall(){
        // There is no LOADING branch, so a delete shows no progress dialog. A view made again gets
        // the last delete once more, and the list it is shown already lacks that row.
        val shownDelete = offlineViewModel.deleteResponse.value
        offlineViewModel.deleteResponse.observe(viewLifecycleOwner, Observer {
            // The check is by identity, so only the Resource object held when this view attached
            // is skipped; each new delete posts a fresh object and still gets through.
            if (it === shownDelete) return@Observer
            when(it.status){
                Status.SUCCESS -> notifyRecycler(it.data)
                Status.ERROR -> {
                    requireView().findViewById<ConstraintLayout>(R.id.root_layout)
                        .showSnackBar(getString(R.string.error_occured))
                }
            }
        })
    }

    private fun updateRecycler(newsList: List<NewsEntity>?){
        ProgressFragment.hideProgressBar()
        offlineNewsList.clear()
        // A null or empty result leaves nothing to show, so a toast is shown and the sheet is
        // closed.
        if(!newsList.isNullOrEmpty()){
            offlineNewsList.addAll(newsList)
        } else {
            requireActivity().showToast(getString(R.string.empty_offline_news))
            dismiss()
        }
        offlineNewsAdapter.notifyDataSetChanged()
    }

    private fun notifyRecycler(position: Int?){
        position?.let {
            // For example, deleting position 2 of 5 rows leaves 4, and the rows from index 2 on
            // are rebound so they match their new positions.
            offlineNewsList.removeAt(it)
            offlineNewsAdapter.notifyItemRemoved(it)
            offlineNewsAdapter.notifyItemRangeChanged(it, offlineNewsList.size)
        }
    }

    override fun onNewsTypeButtonClick(newsType: NewsType, rowId: Int) {
        // These are the arguments handed to the fileNewsFragment destination; the filing type is
        // always FRESH_NEWS_FILING from here.
        val bundle = bundleOf(
            "newsType" to newsType,
            "filingType" to NewsFilingType.FRESH_NEWS_FILING,
            "rowId" to rowId
        )
        findNavController().navigate(R.id.fileNewsFragment,bundle)
    }

    override fun onDeleteButtonClick(rowId: Int, position: Int) {
        // The position passes through the view model unchanged, so the success reply tells
        // notifyRecycler which row to drop.
        offlineViewModel.deleteNewsFromDb(rowId, position)
    }

}
