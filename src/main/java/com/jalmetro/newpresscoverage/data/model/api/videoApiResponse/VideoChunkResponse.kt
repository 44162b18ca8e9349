/*
 * Describes one video chunk with nullable strings for names, paths, format, size and chunk.
 */
package com.jalmetro.newpresscoverage.data.model.api.videoApiResponse

/**
 * duration alone is a Double, defaulting to 0.0 when the constructor omits it.
 */
data class VideoChunkResponse(val format: String?, val image: String?, val public_path: String?, val size: String?, val title: String?,
                              val name: String?, val chunk: String?, val duration: Double = 0.0, val path: String?, val new_name: String?)
