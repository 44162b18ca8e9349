/*
 * Binding adapters that show a space-separated tag string as removable chips and read the chips
 * back as a string, plus a focus adapter for edit texts. Closing a chip removes it and fires the
 * inverse-binding listener, so binding then reads the new string through getTagList.
 */
package com.jalmetro.newpresscoverage.utils

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.jalmetro.newpresscoverage.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

@BindingAdapter(value = ["tagList", "tagListAttrChanged"], requireAll = false)
fun setTagList(
    chipGroup: ChipGroup,
    tagString: String?,
    listener: InverseBindingListener?
) {
    if (tagString == null) return

    val previousTag = getTextOfAllChip(chipGroup)

    // The chips are rebuilt only when the incoming string differs from the text of the current
    // chips, so a value that binding has just read back from these chips is not rebuilt.
    if (previousTag != tagString) {
        val tagArr = LinkedHashSet<String>()
        // Only words longer than 3 characters become chips, and the set drops repeats while
        // keeping the first order, so "news city news art" gives the chips news and city.
        tagArr.addAll(tagString.split(" ").filter { it.length > 3 })

        chipGroup.removeAllViews()

        for (item in tagArr) {
            val chip = LayoutInflater.from(chipGroup.context)
                .inflate(R.layout.chip_layout, chipGroup, false)
                    as Chip

            chip.text = item
            chipGroup.addView(chip)
            setListener(chip, chipGroup, listener)
        }
    }
}

private fun setListener(chip: Chip, chipGroup: ChipGroup, listener: InverseBindingListener?) {
    chip.setOnCloseIconClickListener {
        chipGroup.removeView(it)
        listener?.onChange()
    }
}

@InverseBindingAdapter(attribute = "tagList", event = "tagListAttrChanged")
fun getTagList(chipGroup: ChipGroup): String? {

    return getTextOfAllChip(chipGroup)
}

private fun getTextOfAllChip(chipGroup: ChipGroup): String? {
    var tag: String? = null

    if (chipGroup.childCount > 0)
        for (i in 0 until chipGroup.childCount) {
            val chip = chipGroup.getChildAt(i) as Chip
            // The first chip's text gets a leading space and later ones are joined with three
            // spaces, so the chips news and city give " news   city"; with no chips the result is
            // null.
            tag = if (tag == null) " " + chip.text.toString()
            else "$tag   ${chip.text}"
        }

    return tag
}

@BindingAdapter("onFocusChanged")
fun onFocusChanged(
    editText: EditText,
    listener: View.OnFocusChangeListener?
) {
    // The bound listener hears only focus loss, and gaining focus is not passed on.
    editText.onFocusChangeListener = object : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (!hasFocus) listener?.onFocusChange(v, hasFocus)
        }
    }
}
