package com.jalmetro.newpresscoverage.utils

/**
 * Marks a load as either in progress or finished, with no data attached.
 */
sealed class LoadState {
    object Loading: LoadState()
    object Done: LoadState()
}
