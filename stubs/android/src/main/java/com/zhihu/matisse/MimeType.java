package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/** Stand-in for the media picker library: the kinds of media a picker can be asked for. */
public enum MimeType {
    IMAGE("image/*"), VIDEO("video/*");

    final String pattern;

    MimeType(String pattern) {
        this.pattern = pattern;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(IMAGE);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(VIDEO);
    }
}
