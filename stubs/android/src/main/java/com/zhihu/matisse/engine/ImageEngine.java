package com.zhihu.matisse.engine;

/** Stand-in for the media picker library: the thumbnail loader a picker is given. */
public interface ImageEngine {
}
