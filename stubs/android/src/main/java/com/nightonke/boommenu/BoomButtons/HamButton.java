/*
 * Builder keeps only the two text resource ids and the click listener for BoomMenuButton to read
 * back; every other setter just returns the builder.
 */
package com.nightonke.boommenu.BoomButtons;

/**
 * Stand-in for the boom menu library: a menu entry is its text, sub text and listener. The shadow,
 * image and colour settings are taken and not drawn.
 */
public class HamButton {
    public static class Builder {
        int normalTextRes;
        int subNormalTextRes;
        OnBMClickListener listener;

        public Builder shadowEffect(boolean shadowEffect) {
            return this;
        }

        public Builder shadowOffsetX(int shadowOffsetX) {
            return this;
        }

        public Builder shadowOffsetY(int shadowOffsetY) {
            return this;
        }

        public Builder shadowRadius(int shadowRadius) {
            return this;
        }

        public Builder shadowCornerRadius(int shadowCornerRadius) {
            return this;
        }

        public Builder shadowColor(int shadowColor) {
            return this;
        }

        public Builder normalTextRes(int normalTextRes) {
            this.normalTextRes = normalTextRes;
            return this;
        }

        public Builder subNormalTextRes(int subNormalTextRes) {
            this.subNormalTextRes = subNormalTextRes;
            return this;
        }

        public Builder normalImageRes(int normalImageRes) {
            return this;
        }

        public Builder normalColor(int normalColor) {
            return this;
        }

        public Builder listener(OnBMClickListener listener) {
            this.listener = listener;
            return this;
        }

        public int getNormalTextRes() {
            return normalTextRes;
        }

        public int getSubNormalTextRes() {
            return subNormalTextRes;
        }

        public OnBMClickListener getListener() {
            return listener;
        }
    }
}
