package com.nightonke.boommenu.BoomButtons;

/** Stand-in for the boom menu library: called with the index of the chosen button. */
public interface OnBMClickListener {
    void onBoomButtonClick(int index);
}
