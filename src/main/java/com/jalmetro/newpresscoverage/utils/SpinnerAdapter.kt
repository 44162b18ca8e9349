/*
 * Shows a list of states, cities or units in a spinner, using one layout for both the closed view
 * and the drop-down rows. The type of the first element decides how every row is read.
 */
package com.jalmetro.newpresscoverage.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.jalmetro.newpresscoverage.R
import com.jalmetro.newpresscoverage.data.model.api.UnitList
import com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.CityArr
import com.jalmetro.newpresscoverage.data.model.api.bureauChiefResponse.StateArr

class SpinnerAdapter(context: Context, resource: Int, private val list: List<Any>) :
    ArrayAdapter<Any>(context, resource, list) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new view is inflated on every call and convertView is never reused, so no text from an
        // earlier row can carry over.
        return createDropDownView(position, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createDropDownView(position,parent)
    }

    private fun createDropDownView(position: Int, parent: ViewGroup): View {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.spinner_text_view, parent, false)

        val title = view.findViewById<TextView>(R.id.spinner_text_tv)

        // Only list[0] is checked, so every element must share its type, or the cast fails for the
        // first row that differs.
        if (list[0] is StateArr){
            val item = list[position] as StateArr
            // A null name leaves the layout's default text, and a list of any other type leaves
            // every row unset.
            item.name?.let {
                title.text = item.name
            }

        }else if (list[0] is CityArr){
            val item = list[position] as CityArr
            item.name?.let {
                title.text = item.name
            }

        }else if (list[0] is UnitList){
            val item = list[position] as UnitList
            item.unit_name?.let {
                title.text = item.unit_name
            }
        }

        return view
    }
}
