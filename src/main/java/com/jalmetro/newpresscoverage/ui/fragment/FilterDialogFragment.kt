/*
 * Shows a bottom sheet where the user picks a from date and a to date, then hands both back to the
 * host. Tapping either date text records which field is active in selectedDate and opens a
 * DatePickerDialog seeded from one shared Calendar. The picker's callback writes the chosen day
 * into that Calendar and formats it into the active text. The filter button reads both texts and,
 * when neither is empty, passes them to the host's OnFilterDateListner and closes the sheet. The
 * host must implement that interface, or attaching fails.
 */
package com.jalmetro.newpresscoverage.ui.fragment

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalmetro.newpresscoverage.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FilterDialogFragment : BottomSheetDialogFragment() {

    private var filterListner: OnFilterDateListner? = null
    private var dateListner: DatePickerDialog.OnDateSetListener? = null
    /**
     * Both fields share this Calendar, so the picker opens on whichever date was picked last,
     * whether it was for from or to.
     */
    private val myCalendar = Calendar.getInstance()
    /**
     * Starts at 2, which matches neither branch of updateView, so nothing is written until a date
     * text has been tapped.
     */
    private var selectedDate = 2 //0->fromDate 1->toDate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws a RuntimeException as soon as the fragment attaches to a context that does not
        // implement OnFilterDateListner.
        filterListner = if (context is OnFilterDateListner) context else throw RuntimeException(
            context.toString() +
                    " must implement OnFragmentInteractionListener"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dateListner =
            DatePickerDialog.OnDateSetListener { v, year, month, dayOfMonth ->
                myCalendar.set(Calendar.YEAR, year)
                // The picker's month is zero-based like Calendar's, and the MM pattern prints it
                // one higher, so month 0 shows as 01.
                myCalendar.set(Calendar.MONTH, month)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val myFormat = "yyyy-MM-dd"
                val sdf = SimpleDateFormat(myFormat, Locale.UK)
                updateView(sdf)
            }
    }


    private fun updateView(sdf: SimpleDateFormat) {
        when (selectedDate) {
            0 -> {
                val fromDateView = requireView().findViewById<MaterialTextView>(R.id.from_date_tv)
                fromDateView.text = sdf.format(myCalendar.time)
            }
            1 -> {
                val toDateView = requireView().findViewById<MaterialTextView>(R.id.to_date_tv)
                toDateView.text = sdf.format(myCalendar.time)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_filter_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fromDateView = view.findViewById<MaterialTextView>(R.id.from_date_tv)
        val toDateView = view.findViewById<MaterialTextView>(R.id.to_date_tv)
        fromDateView.setOnClickListener {
            selectedDate = 0
            showCalender()
        }
        toDateView.setOnClickListener {
            selectedDate = 1
            showCalender()
        }
        val filterButton = requireView().findViewById<MaterialButton>(R.id.filter_btn)
        filterButton.setOnClickListener {
            filterListner?.let {
                val fromDate =
                    requireView().findViewById<MaterialTextView>(R.id.from_date_tv).text.toString()
                val toDate =
                    requireView().findViewById<MaterialTextView>(R.id.to_date_tv).text.toString()
                // If either date is still empty, the tap does nothing and the sheet stays open.
                if (fromDate.isNotEmpty() && toDate.isNotEmpty()) {
                    it.onFilterDateSelected(fromDate, toDate)
                    dismiss()
                }
            }
        }

    }

    private fun showCalender() {
        dateListner?.let {
            DatePickerDialog(
                requireContext(), R.style.CalenderTheme, it,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }

    /**
     * With dateListner cleared here, showCalender does nothing until onCreate sets it again.
     */
    override fun onDetach() {
        super.onDetach()
        filterListner = null
        dateListner = null
    }

    interface OnFilterDateListner {
        fun onFilterDateSelected(fromDate: String, toDate: String)
    }

    companion object {

        @JvmStatic
        fun newInstance() = FilterDialogFragment()
    }
}
