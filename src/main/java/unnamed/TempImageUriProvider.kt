/*
 * Creates an empty .jpg temp file in the app's external pictures directory and returns a content
 * URI for it through FileProvider under a fixed authority. The file name is the prefix, an
 * underscore and the current timestamp.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Environment

import androidx.core.content.FileProvider

import java.io.File

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class TempImageUriProvider(
    private val context: Context,
) : ImageUriProvider {

    override fun createTempImageUri(prefix: String): Uri = FileProvider.getUriForFile(
        context,
        "com.example.android.fileprovider",
        File.createTempFile(
            prefix + "_${TIMESTAMP_FORMAT.print(DateTime.now())}",
            ".jpg",
            context.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES
            )
        )
    )

    private companion object {
        // The timestamp has one-second resolution, so files with the same prefix created within
        // one second differ only by the random part that createTempFile adds.
        private val TIMESTAMP_FORMAT: DateTimeFormatter =
            DateTimeFormat.forPattern("yyyyMMdd_HHmmss")
    }
}
