package com.jalmetro.newpresscoverage.ui.fragment.fileNews

import android.view.View

/**
 * Stateless singleton, so one instance can serve any number of views.
 */
private object FileNewsButtonClickListener: View.OnClickListener {
    override fun onClick(v: View?) {

    }

}
