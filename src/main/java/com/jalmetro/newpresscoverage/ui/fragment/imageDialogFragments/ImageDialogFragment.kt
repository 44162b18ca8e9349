/*
 * Shows a non-cancelable, full-width dialog whose horizontal RecyclerView of images, fed by
 * DialogImageAdapter, opens scrolled to a position passed through the arguments. The update button
 * checks each entry of FileNewsFragment.imageCaptionList for a caption. If all have one, it
 * notifies the registered listener and dismisses. Otherwise it shows a toast and stays open.
 * Create it with newInstance and register the listener with setImageCaptionUpdateListener before
 * the user can press update.
 */
package com.jalmetro.newpresscoverage.ui.fragment.imageDialogFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.ui.adapter.DialogImageAdapter
import com.jalmetro.newpresscoverage.ui.fragment.fileNews.FileNewsFragment
import com.jalmetro.newpresscoverage.utils.showToast
import com.google.android.material.button.MaterialButton

/**
 * Bundle key shared by newInstance, which writes the start position, and onCreate, which reads it.
 */
private const val POSITION = "param3"

class ImageDialogFragment : DialogFragment() {
    /**
     * Stays 0 when no arguments were set, so the list then starts at its first item.
     */
    private var position: Int = 0
    private val dialogAdapter: DialogImageAdapter = DialogImageAdapter()
    /**
     * When nothing is registered, a successful update only dismisses the dialog.
     */
    private var imageCaptionUpdateListener: ImageCaptionUpdateListener? = null

    interface ImageCaptionUpdateListener {
        fun onImageCaptionUpdate()
    }

    companion object {
        fun newInstance(position: Int) = ImageDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(POSITION, position)
            }
        }
    }

    fun setImageCaptionUpdateListener(_imageCaptionUpdateListener: ImageCaptionUpdateListener) {
        imageCaptionUpdateListener = _imageCaptionUpdateListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            position = it.getInt(POSITION)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_image_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setRecycler()

        requireView().findViewById<ImageView>(R.id.cancel_btn).setOnClickListener {
           dialog?.dismiss()
        }
        requireView().findViewById<MaterialButton>(R.id.updateBtn).setOnClickListener {
            with(FileNewsFragment.imageCaptionList) {
                // An empty caption list skips validation, so update still notifies the listener
                // and dismisses.
                if (size > 0) {
                    for (i in 0 until size) {
                        val caption = this[i].caption
                        if (caption.isNullOrEmpty()) {
                            showToast(requireContext(),
                                resources.getString(R.string.caption_valid_msg)
                            )
                            // Leaves only the click lambda, at the first missing caption, so the
                            // listener is not called and the dialog stays open. For captions "a",
                            // "", "b" the toast appears at index 1.
                            return@setOnClickListener

                        }
                    }
                }
            }
            imageCaptionUpdateListener?.onImageCaptionUpdate()
            dialog?.dismiss()
        }
    }

    private fun setRecycler() {
        requireView().findViewById<RecyclerView>(R.id.image_recycler).apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = dialogAdapter
            isNestedScrollingEnabled = false
            // Requested before the first layout and applied once the list is laid out.
            scrollToPosition(position)
            // Cache size equals the number of captions, so views scrolled off screen can be kept
            // instead of rebound.
            setItemViewCacheSize(FileNewsFragment.imageCaptionList.size)
        }

    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog and its window exist by then. Disabling cancel means
        // only the two buttons close it.
        dialog?.let { dial ->
            dial.window?.let { window ->
                dial.setCancelable(false)
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                window.attributes?.dimAmount = 0.8f
            }
        }

    }
}
