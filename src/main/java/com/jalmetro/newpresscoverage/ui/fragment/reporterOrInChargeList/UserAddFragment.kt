/*
 * Collects a new user's gender, unit and sub-unit into ReporterOrInChargeListViewModel fields,
 * which the form's binding also uses. On view creation it fills the gender spinner, sets the unit
 * listeners, starts observing userListData and only then requests the unit list, so the value held
 * before the request is the one skipped. A reply with units fills the main-unit spinner and
 * selects the first unit, which filters the sub-units by parent_id. A success without data closes
 * the sheet, and errors are shown inside it.
 */
package com.jalmetro.newpresscoverage.ui.fragment.reporterOrInChargeList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.data.model.api.GerUserData
import com.jalmetro.newpresscoverage.data.model.api.UnitList
import com.jalmetro.newpresscoverage.data.remote.Status
import com.jalmetro.newpresscoverage.databinding.FragmentUserAddBinding
import com.jalmetro.newpresscoverage.utils.SpinnerAdapter
import com.jalmetro.newpresscoverage.utils.ViewModelFactory
import com.jalmetro.newpresscoverage.utils.showSnackBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The add-user form, shown over ReporterOrInChargeListFragment and sharing its view model. The
 * list fragment shows the loading and fetches the list again after an add.
 */
class UserAddFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentUserAddBinding
    /**
     * Using requireParentFragment as the owner returns the instance the list fragment holds, so
     * both observe one userListData.
     */
    private val listViewModel: ReporterOrInChargeListViewModel by viewModels({ requireParentFragment() }) {
        ViewModelFactory(requireContext())
    }

    private var mainUnits: List<UnitList> = emptyList()
    /**
     * subUnits holds every sub-unit of the reply, while shownSubUnits is the subset under the
     * selected unit and matches the sub-unit spinner's positions.
     */
    private var subUnits: List<UnitList> = emptyList()
    private var shownSubUnits: List<UnitList> = emptyList()

    companion object {
        const val TAG = "UserAddFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_add, container, false)
        binding.listViewModel = listViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setGenderSpinner()
        setUnitSpinners()
        setUpUserListApiCall()
        listViewModel.fetchUnitSubUnitList()
    }

    private fun setGenderSpinner() {
        val genders = resources.getStringArray(R.array.gender_array)
        binding.genderSp.adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item, genders
        )
        // Set before any selection callback, so the view model holds a gender even if the user
        // never touches the spinner.
        listViewModel.gender = genders[0]
        binding.genderSp.onItemSelectedListener = onSelected { listViewModel.gender = genders[it] }
    }

    private fun setUnitSpinners() {
        binding.unitNameSp.onItemSelectedListener = onSelected { selectUnit(it) }
        binding.subUnitNameSp.onItemSelectedListener = onSelected {
            // Indexes shownSubUnits, the list the spinner adapter was built from, and a null
            // unit_name becomes an empty string.
            listViewModel.subUnitName = shownSubUnits[it].unit_name ?: ""
        }
    }

    private fun setUpUserListApiCall() {
        // A value already held was posted before the sheet opened and is not its concern.
        val previous = listViewModel.userListData.value
        listViewModel.userListData.observe(viewLifecycleOwner) {
            // This is an identity check, so only the exact value held at subscribe time is skipped
            // and a later equal value still goes through.
            if (it === previous) return@observe
            when (it.status) {
                Status.SUCCESS -> {
                    val data = it.data
                    // Success without data: the user was added, and the list fetches again.
                    if (data == null) dismiss() else fillUnits(data)
                }
                Status.ERROR -> binding.rootLayout.showSnackBar(
                    it.message ?: getString(R.string.something_went_wrong)
                )
                Status.INTERNET_ISSUE -> binding.rootLayout.showSnackBar(getString(R.string.internet_issue_msg))
                // The list fragment shows the progress.
                Status.LOADING -> Unit
            }
        }
    }

    private fun fillUnits(data: GerUserData) {
        // Only the unit reply (type 5) carries mainUnitArr; Gson leaves it null otherwise.
        val units: List<UnitList>? = data.mainUnitArr
        // Replies without units, such as a user-list reply, leave the spinners as they are.
        if (units == null) return
        mainUnits = units
        subUnits = data.subUnitArr.orEmpty()
        binding.unitNameSp.adapter =
            SpinnerAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, mainUnits)
        // selectUnit is called directly, so unitId and subUnitName are filled without waiting for
        // a spinner callback; with no units nothing is selected.
        if (mainUnits.isNotEmpty()) selectUnit(0)
    }

    private fun selectUnit(position: Int) {
        val unit = mainUnits[position]
        listViewModel.unitId = unit.id.toString()
        // Example: a unit with id 4 keeps only the sub-units whose parent_id is 4.
        shownSubUnits = subUnits.filter { it.parent_id == unit.id }
        binding.subUnitNameSp.adapter =
            SpinnerAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, shownSubUnits)
        // A unit without sub-units sends an empty sub-unit name.
        listViewModel.subUnitName = shownSubUnits.firstOrNull()?.unit_name ?: ""
    }

    /**
     * Adapts a position-only lambda to the spinner listener, and a cleared selection does nothing.
     */
    private fun onSelected(action: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            action(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
