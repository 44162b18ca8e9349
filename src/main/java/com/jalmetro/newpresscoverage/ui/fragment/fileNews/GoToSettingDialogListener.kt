package com.jalmetro.newpresscoverage.ui.fragment.fileNews

import android.content.DialogInterface

private object GoToSettingDialogListener: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Dismisses on every button, whatever `which` is.
        dialog.dismiss()
    }

}
