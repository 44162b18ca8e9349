/*
 * Shows news items as cards and lets the user pick several of them, marking each picked card with
 * a highlight. addNewsList appends to both the visible list and a full copy, filter rebuilds the
 * visible list from that copy, and clearNewsList empties both lists and the selection. Selection
 * lives in selectableMap, keyed by position in the visible list. Once any entry is true, taps
 * toggle selection instead of reporting an item click, and getAllSelectedNews gathers the picked
 * items. setOnNewsItemClickListener must be called before rows are bound, because binding reads
 * that listener.
 */
package com.jalmetro.newpresscoverage.ui.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.NewsData
import com.jalmetro.newpresscoverage.databinding.AdapterListNewsBinding
import com.jalmetro.newpresscoverage.utils.NewsType
import com.jalmetro.newpresscoverage.utils.showToast
import java.util.HashMap
import java.util.Locale

class NewsListAdapter(private val currentFragmentId: Int?) :
    RecyclerView.Adapter<NewsListAdapter.ViewHolder>() {

    /**
     * Holds every item added since the last clear and is left unchanged by filter, so filter can
     * always rebuild from it.
     */
    private val listDataCopy = mutableListOf<NewsData>()
    /**
     * The rows actually shown; positions in selectableMap and in click callbacks index into this
     * list.
     */
    private val listData = mutableListOf<NewsData>()

    /**
     * Set in onCreateViewHolder, so highlighting and toasts in the holder depend on a holder
     * having been created first.
     */
    private lateinit var context: Context

    private lateinit var newsListItemClicked: OnNewsListItemClicked

    /**
     * Maps a visible position to whether it is picked. Deselecting stores false rather than
     * removing the key, which is why isAnyItemSelected looks for a true value and not for any key.
     */
    val selectableMap: HashMap<Int, Boolean> = HashMap(listData.size)

    /**
     * Appends rather than replaces, and duplicates are kept; existing selection keys still point
     * at the same items because new ones go at the end.
     */
    fun addNewsList(mListData: List<NewsData>) {
        listData.addAll(mListData)
        listDataCopy.addAll(mListData)
        notifyDataSetChanged()
    }

    /**
     * Returns the item at a visible position whether or not it is picked; a position outside the
     * list throws IndexOutOfBoundsException.
     */
    fun getSelectedNews(position: Int): NewsData {
        return listData[position]
    }

    /**
     * Walks visible positions in order, so the result follows list order: with {2=true, 0=true,
     * 1=false} it returns the items at 0 and 2. Keys at or beyond the list size are not visited.
     */
    fun getAllSelectedNews(): List<NewsData> {

        val selectedNews = ArrayList<NewsData>()

        for (i in 0 until listData.size) {
            if (selectableMap[i] == true) {
                selectedNews.add(listData[i])
            }
        }
        return selectedNews
    }

    fun clearNewsList() {
        listData.clear()
        listDataCopy.clear()
        selectableMap.clear()
        notifyDataSetChanged()
    }

    fun setOnNewsItemClickListener(newsListItemClicked: OnNewsListItemClicked) {
        this.newsListItemClicked = newsListItemClicked
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding: AdapterListNewsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.adapter_list_news, parent, false
        )

        // Throws ClassCastException if the parent's context is not a LifecycleOwner.
        binding.lifecycleOwner = parent.context as LifecycleOwner

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = listData[position]

        holder.binding.newsDataModel = data

        // The position is captured in the click listener at bind time, and the bind runs before
        // executePendingBindings.
        holder.bind(holder.bindingAdapterPosition, newsListItemClicked)

        holder.binding.executePendingBindings()
    }

    inner class ViewHolder(val binding: AdapterListNewsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, newsListItemClicked: OnNewsListItemClicked) {

            // While a selection is active, taps toggle selection instead of opening the item
            binding.newsCard.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (isAnyItemSelected()) {
                        checkUncheckItems(position, binding)
                    } else {
                        newsListItemClicked.onItemClicked(position)
                    }
                }
            })

            // A recycled row takes the highlight of the item it now shows.
            binding.newsCard.foreground = if (selectableMap[position] == true)
                ColorDrawable(ContextCompat.getColor(context, R.color.selected_item_color)) else null

            // The approved-type label is made visible only when the adapter was built for the
            // approved-news destination; a null id leaves the label as the layout sets it.
            currentFragmentId?.apply {
                if (this == R.id.navigation_approved_news) {
                    binding.approvedTypeTv.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Deselecting is checked first, so an already picked video item can still be deselected;
         * an unpicked video item is refused with a toast, and any other item becomes picked.
         */
        fun checkUncheckItems(position: Int, binding: AdapterListNewsBinding) {

            if (selectableMap[position] == true)
                removeForegroundColor(position, binding)
            else if (isVideoNews(position)) {
                showToast(
                    context,
                    context.resources.getString(R.string.video_news_merge_issue)
                )
            } else {
                applyForegroundColor(position, binding)
            }

        }
    }

    private fun isVideoNews(position: Int) =
        listData[position].file_section == NewsType.VIDEO_NEWS.type

    /**
     * Updates the map and the card together so the highlight always matches the stored state.
     */
    private fun applyForegroundColor(position: Int, binding: AdapterListNewsBinding) {
        selectableMap[position] = true
        binding.newsCard.foreground =
            ColorDrawable(ContextCompat.getColor(context, R.color.selected_item_color))
    }

    private fun removeForegroundColor(position: Int, binding: AdapterListNewsBinding) {
        selectableMap[position] = false
        binding.newsCard.foreground = null
    }

    /**
     * True as soon as one position maps to true; all-false or empty gives false.
     */
    internal fun isAnyItemSelected(): Boolean {
        return selectableMap.containsValue(true)
    }

    interface OnNewsListItemClicked {
        fun onItemClicked(position: Int)

        fun onImageClicked(position: Int)
    }

    /**
     * Blank or whitespace-only text restores the full list. Otherwise it keeps headlines
     * containing the text, ignoring case under Locale.ROOT, so "rain" keeps "Heavy Rain today".
     * Items with a null headline never match. The selection is cleared, since its positions no
     * longer name the same items.
     */
    fun filter(text: String) {
        // The selection is dropped before the rebuild, and the visible list is refilled from
        // listDataCopy.
        listData.clear()
        selectableMap.clear()
        if (text.isEmpty() || text.trim() == "") {
            listData.addAll(listDataCopy)
        } else {
            for (i in 0 until listDataCopy.size) {
                if (listDataCopy[i].news_headline
                        ?.lowercase(Locale.ROOT)?.contains(text.lowercase(Locale.ROOT)) == true
                ) {
                    listData.add(listDataCopy[i])
                }
            }
        }
    }
}
