/*
 * A tap builds one dialog row per added builder, with the text and sub text on two lines, and
 * passes the picked row's index to that builder's listener when it has one.
 */
package com.nightonke.boommenu;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.nightonke.boommenu.BoomButtons.HamButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the boom menu library: a button that, when tapped, lists the added entries (text
 * and sub text) and calls the chosen entry's listener with its index.
 */
public class BoomMenuButton extends Button {
    private final List<HamButton.Builder> builders = new ArrayList<>();
    private PiecePlaceEnum piecePlaceEnum = PiecePlaceEnum.HAM_3;

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Add");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boom();
            }
        });
    }

    public PiecePlaceEnum getPiecePlaceEnum() {
        return piecePlaceEnum;
    }

    public void addBuilder(HamButton.Builder builder) {
        builders.add(builder);
    }

    private void boom() {
        CharSequence[] items = new CharSequence[builders.size()];
        for (int i = 0; i < items.length; i++) {
            HamButton.Builder builder = builders.get(i);
            items[i] = getContext().getString(builder.getNormalTextRes()) + "\n"
                    + getContext().getString(builder.getSubNormalTextRes());
        }
        new AlertDialog.Builder(getContext())
                .setItems(items, (dialog, which) -> {
                    if (builders.get(which).getListener() != null) {
                        builders.get(which).getListener().onBoomButtonClick(which);
                    }
                })
                .show();
    }
}
