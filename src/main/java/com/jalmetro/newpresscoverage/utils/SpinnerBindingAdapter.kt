/*
 * Two-way binding adapters that keep a state spinner and a city spinner in step with bound lists
 * and selected ids. The setters attach a SpinnerAdapter and select items by id. The city setter
 * shows only the cities whose state code matches the selected state, so it must be bound to the
 * same state list and state id as the state spinner. Picking an item calls the binding listener,
 * and binding then reads the id back through the getter, which gives -1 when no item can be read.
 */
package com.jalmetro.newpresscoverage.utils

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.CityArr
import com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.StateArr

@BindingAdapter(
    value = ["stateListItem", "selectedStateId"],
    requireAll = true
)
fun setSelectedStateId(
    spinner: Spinner,
    oldStateList: List<StateArr>?,
    oldSelectedStateId: Int,
    newStateList: List<StateArr>?,
    newSelectedStateId: Int
) {
    // Without a list there is nothing to show, so the spinner keeps whatever adapter it already
    // has.
    if (newStateList == null) {
        return
    }

    // An id of 0 is never treated as unchanged, and a new list always gets an adapter attached.
    if (oldStateList == newStateList && oldSelectedStateId == newSelectedStateId && newSelectedStateId != 0) {
        return
    }

    val adapter = SpinnerAdapter(
        spinner.context,
        android.R.layout.simple_spinner_dropdown_item,
        newStateList
    )

    spinner.adapter = adapter

    // Selection goes by id, not by position: with the list [{id 4}, {id 9}] and id 9 the spinner
    // moves to index 1, and an id that is not in the list makes no setSelection call.
    for (i in newStateList.indices) {
        val stateArr = newStateList[i]
        if (stateArr.id == newSelectedStateId) {
            spinner.setSelection(i)
        }
    }
}

@InverseBindingAdapter(attribute = "selectedStateId", event = "selectedStateIdAttrChanged")
fun getSelectedStateId(spinner: Spinner): Int {
    // Gives -1 when the adapter is not a SpinnerAdapter, when the selected item is not a StateArr,
    // or when the lookup throws.
    return try {
        val spinnerAdapter = spinner.adapter as? SpinnerAdapter
        val selectedState = spinnerAdapter?.getItem(spinner.selectedItemPosition) as? StateArr
        selectedState?.id ?: -1
    } catch (e: Exception) {
        -1
    }
}

@BindingAdapter("selectedStateIdAttrChanged")
fun setStateIdAttrChangedListener(
    spinner: Spinner,
    attrChanged: InverseBindingListener?
) {
    // This replaces any item-selected listener already on the spinner, and nothing-selected events
    // are not passed on to binding.
    spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            attrChanged?.onChange()
        }
    }
}


@BindingAdapter(
    value = ["cityListItem", "stateListItem", "selectedStateId", "selectedCityId"],
    requireAll = true
)
fun setSelectedCityId(
    spinner: Spinner,
    oldCityList: List<CityArr>?,
    oldStateList: List<StateArr>?,
    oldSelectedStateId: Int,
    oldSelectedCityId: Int,
    newCityList: List<CityArr>?,
    newStateList: List<StateArr>?,
    newSelectedStateId: Int,
    newSelectedCityId: Int
) {
    if (newCityList == null) {
        return
    }

    // Nothing is redone unless a list or an id changes.
    if (oldCityList == newCityList && oldStateList == newStateList &&
        oldSelectedCityId == newSelectedCityId && oldSelectedStateId == newSelectedStateId) {
        return
    }

    // Only the cities belonging to the selected state are shown
    val stateCode = getStatedCodeOfSelectedStateId(newStateList, newSelectedStateId)
    // For example, states [{id 5, state_code "AB"}] with state id 5 give the code "AB", so only
    // cities whose state_code equals "AB" remain; if no state has the id, the code is null and
    // each city's code is compared with null.
    val cityList = newCityList.filter { it.state_code == stateCode }

    // A city-only change keeps the current adapter, whose items match cityList because the same
    // lists and state code give the same filter.
    if (oldCityList != newCityList || oldStateList != newStateList ||
        oldSelectedStateId != newSelectedStateId || stateCode == null) {
        val adapter = SpinnerAdapter(
            spinner.context,
            android.R.layout.simple_spinner_dropdown_item,
            cityList
        )
        spinner.adapter = adapter
    }

    // The index counts within the filtered list, which matches the adapter's items, and the first
    // city with the id wins.
    for (i in cityList.indices) {
        val cityArr = cityList[i]
        if (cityArr.id == newSelectedCityId) {
            spinner.setSelection(i)
            return
        }
    }
}


/**
 * Returns the code of the first state with the given id, or null for a null list or when no state
 * matches.
 */
private fun getStatedCodeOfSelectedStateId(
    stateList: List<StateArr>?,
    selectedStateId: Int
): String? {
    if (stateList == null) {
        return null
    }

    for (i in stateList.indices) {
        val stateArr = stateList[i]
        if (stateArr.id == selectedStateId)
            return stateArr.state_code
    }

    return null
}

@InverseBindingAdapter(attribute = "selectedCityId", event = "selectedCityIdAttrChanged")
fun getSelectedCityId(spinner: Spinner): Int {
    // Reads the value the same way as the state getter, except that the selected item must be a
    // CityArr.
    return try {
        val spinnerAdapter = spinner.adapter as? SpinnerAdapter
        val selectedCity = spinnerAdapter?.getItem(spinner.selectedItemPosition) as? CityArr
        selectedCity?.id ?: -1
    } catch (e: Exception) {
        -1
    }
}

@BindingAdapter("selectedCityIdAttrChanged")
fun setCityIdAttrChangedListener(
    spinner: Spinner,
    attrChanged: InverseBindingListener?
) {
    // A null listener leaves the spinner's current item-selected listener in place, unlike the
    // state version, which installs one either way.
    if (attrChanged != null)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                attrChanged.onChange()
            }
        }
}
