/*
 * Decodes a Base64 payload and writes it into a named subfolder of the public Documents directory.
 * Both the folder name and the file name must pass a canonical-path containment check before
 * anything is created or written.
 */
package com.zenneto.cbbl.activity.statement_certificate

import android.os.Environment
import android.util.Base64

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Decodes [base64String] and writes the bytes as [fileName] into [folderName] inside the
 * device's public Documents folder, replacing any existing file of that name.
 * Returns the saved [File], or null if writing fails.
 */
fun decodeBase64ToPdf(base64String: String, folderName: String, fileName: String): File? {
    return try {
        val pdfBytes = Base64.decode(base64String, Base64.DEFAULT)

        val documentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        val outputDir = File(documentsDir, folderName)
        // Checked before mkdirs, so a folder name with ".." segments can never create directories
        // outside Documents.
        if (!isWithin(documentsDir, outputDir)) {
            throw IOException("Folder name resolves outside the Documents folder: $folderName")
        }
        if (!outputDir.exists()) {
            outputDir.mkdirs()
        }

        val outputFile = File(outputDir, fileName)
        // The second test rejects a name like "." that canonicalizes to the folder itself, which
        // would otherwise be opened as a file.
        if (!isWithin(outputDir, outputFile) ||
            outputFile.canonicalFile == outputDir.canonicalFile
        ) {
            throw IOException("File name resolves outside the output folder: $fileName")
        }
        if (outputFile.exists()) {
            outputFile.delete()
        }

        FileOutputStream(outputFile).use { fos ->
            fos.write(pdfBytes)
            fos.flush()
        }
        return outputFile
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * Canonicalizes both paths, then walks the target's parent chain upward; reaching base gives true,
 * running out of parents gives false, and a target equal to base also counts as within.
 */
private fun isWithin(base: File, target: File): Boolean {
    val basePath = base.canonicalFile
    var current: File? = target.canonicalFile
    while (current != null) {
        if (current == basePath) return true
        current = current.parentFile
    }
    return false
}
