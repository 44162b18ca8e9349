package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/** Stand-in for the media picker library: the platform picker draws its own thumbnails. */
public class GlideEngine implements ImageEngine {
}
