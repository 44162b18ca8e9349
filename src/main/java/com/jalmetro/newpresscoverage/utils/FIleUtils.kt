/*
 * Splits a file into numbered pieces of at most 1 MiB each, inside a folder in the public Pictures
 * directory that is named after the file without its extension, and returns the paths of those
 * pieces. invoke runs three steps in order: splitFile writes the pieces, getAllSpitedVideoFile
 * lists the folder as file Uris, and getRealPathList turns each Uri into a path through
 * GetFilePath. splitFile, getAllSpitedVideoFile and deleteDirectory each rebuild the same folder
 * path from directoryName. deleteDirectory removes the folder and its pieces once the caller is
 * finished with them.
 */
package com.jalmetro.newpresscoverage.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A class for file splitting into parts
 *
 * @param file the video file to split
 * @param context pass the context
 *
 */
class FIleUtils(private val file:File, private val context: Context){

    /**
     * Keeps the name up to the last dot, so "clip.mp4" gives "clip". A name with no dot makes
     * lastIndexOf return -1, and substring then throws when the object is built.
     */
    private val directoryName= file.name.substring(0, file.name.lastIndexOf("."))

    @Throws(IOException::class)
    suspend operator fun invoke():ArrayList<String>{
         // splitFile either returns true or throws, so listing and path resolution happen only
         // after every piece has been written.
         return getRealPathList(if(splitFile()) getAllSpitedVideoFile() else null)
    }

    private fun getRealPathList(splitFileUriList:ArrayList<Uri>?):ArrayList<String>{
        val getRealPath = GetFilePath(context)
        val list= arrayListOf<String>()
        // A null or empty Uri list gives an empty result, and any Uri that GetFilePath cannot
        // resolve to a path is left out.
        if(!splitFileUriList.isNullOrEmpty()){
            for(uri in splitFileUriList){
                // this function will get real filePath from uri
                getRealPath(uri)?.let { realPath -> list.add(realPath) }
            }
        }
        return list
    }

    @Throws(IOException::class)
    suspend fun splitFile(): Boolean {
            // All blocking disk work runs on the IO dispatcher, so the suspend call does not block
            // the calling thread.
            return withContext(Dispatchers.IO) {
                val baseFolder = File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    ), directoryName
                )
                if (!baseFolder.exists()) {
                    baseFolder.mkdirs()
                    Log.e("Directory created", baseFolder.absolutePath)
                }
                // 1024 * 1024 is 1,048,576 bytes, which is the largest size of one piece.
                val maxChunkSize = 1024 * 1024
                val buffer = ByteArray(maxChunkSize)
                val fis = FileInputStream(this@FIleUtils.file)
                val bis = BufferedInputStream(fis)
                var bytesAmount = 0
                var i = 1
                try {
                    // Each read fills one piece, and the loop stops when read returns -1 at the
                    // end of the stream.
                    while (bis.read(buffer).also { bytesAmount = it } > 0) {
                        // Gives two-digit part numbers, so part 3 is "03"; part 100 and later get
                        // three digits.
                        val partNumberString = String.format("%02d", i)

                        // For "clip.mp4", part 1 is written to ".../Pictures/clip/01_clip.mp4". A
                        // piece left from an earlier run with the same name is overwritten.
                        val fileChunkPath = baseFolder.absolutePath + "/" + partNumberString + "_" + this@FIleUtils.file.name
                        val newFile = FileOutputStream(fileChunkPath)
                        // Only bytesAmount bytes are written, because the last read is usually
                        // shorter than the buffer.
                        newFile.use { it.write(buffer, 0, bytesAmount) }
                        i++
                    }
                } finally {
                    // Closing the buffered stream also closes the FileInputStream inside it.
                    bis.close()
                }
                return@withContext true
            }
    }

    private fun getAllSpitedVideoFile():ArrayList<Uri>{
        val list= arrayListOf<Uri>()
        val path = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ), directoryName
        )
        // listFiles returns null when the folder is missing, which leaves the list empty. It gives
        // no guaranteed order, so the list need not follow the part numbers.
        path.listFiles()?.let { fileList->
            for (file in fileList){
                list.add(Uri.fromFile(file))
            }
        }
        return list
    }

    /**
     * Delete base directory and its all files
     *
     */
    fun deleteDirectory(){
        val path = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ), directoryName
        )
        // The pieces are deleted before the folder itself, because File.delete does not remove a
        // directory that still has entries.
        if(path.isDirectory){
            val fileList= path.listFiles()
            fileList?.let { list->
                list.forEach { file-> file.delete() }
                path.delete()
            }
        }
    }

}
