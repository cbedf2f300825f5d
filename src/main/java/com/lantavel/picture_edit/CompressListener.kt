/*
 * Callback contract through which ImageCompressor hands over a compressed output file and signals
 * the end of compression.
 */
package com.lantavel.picture_edit

import java.io.File

interface CompressListener {
    fun onSuccess(file: File)
    fun onCompletion()
}
