package com.nightonke.boommenu;

/** Stand-in for the boom menu library: how many buttons the menu holds. */
public enum PiecePlaceEnum {
    HAM_1(1), HAM_2(2), HAM_3(3);

    private final int pieceNumber;

    PiecePlaceEnum(int pieceNumber) {
        this.pieceNumber = pieceNumber;
    }

    public int pieceNumber() {
        return pieceNumber;
    }
}
