/*
 * Plays a video from a URL string given to newInstance in a dialog VideoView with a
 * MediaController, starting as soon as the view is created. The dialog dismisses itself when
 * playback completes, and a playback error shows a long toast. If the arguments carry no URL,
 * onCreate dismisses at once and shows a toast.
 */
package com.jalmetro.newpresscoverage.ui.fragment.imageDialogFragments

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.Toast
import android.widget.VideoView
import androidx.fragment.app.DialogFragment
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.utils.showToast

/**
 * Bundle key for the video URL, written by newInstance and read in onCreate.
 */
private const val ARG_PARAM1 = "param1"

class VideoPlayerFragment : DialogFragment() {

    private var mediaUrl: String? = null
    private var mediaControls: MediaController? = null

    companion object {
        @JvmStatic
        fun newInstance(mediaUrl: String) = VideoPlayerFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAM1, mediaUrl)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mediaUrl = it.getString(ARG_PARAM1)
            // Runs only when arguments exist but hold no URL. Without any arguments this branch is
            // skipped.
            mediaUrl ?: let {
                dismiss()
                showToast(requireContext(), "video not supported")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_video_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view.findViewById<VideoView>(R.id.video_preview)) {
            //set the media controller in the VideoView

            if (mediaControls == null) {
                // Built only once per fragment instance and anchored to the VideoView. A recreated
                // view reuses it.
                mediaControls = MediaController(activity)
                mediaControls?.setAnchorView(this)
            }
            this.setMediaController(mediaControls)
            //set the uri of the video to be played
            this.setVideoURI(Uri.parse(mediaUrl))
            // VideoView defers the actual playback until the source is prepared, so calling start
            // right after setting the URI is enough.
            this.start()

            this.setOnCompletionListener {
                dialog?.let { dia ->
                    dia.dismiss()
                }
            }

            this.setOnErrorListener(MediaPlayer.OnErrorListener { mediaPlayer, what, extra ->
                Toast.makeText(
                    activity,
                    "Oops An Error Occur While Playing Video...!!!", Toast.LENGTH_LONG
                ).show() // display a toast when an error is occurred while playing an video
                // Returning false lets VideoView carry on with its own error handling after the
                // toast.
                false
            })
            this.setOnPreparedListener {

            }


        }


    }


}
