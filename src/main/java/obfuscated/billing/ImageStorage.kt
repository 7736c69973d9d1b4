package obfuscated.billing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import androidx.core.graphics.drawable.toBitmap
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A saved picture: its file and size in pixels. */
data class ImageResult(val path: String, val width: Int, val height: Int)

/** The app's pictures (room and user icons, message images, emoticons) as PNG files under its files dir. */
object ImageStorage {
    /** Writes [icon] (content URIs included) to files/[folders]…/[fileName]; null when there is no icon or it cannot be read. */
    suspend fun saveImageFile(context: Context, icon: Icon?, folders: List<String>, fileName: String): ImageResult? {
        if (icon == null) return null
        return withContext(Dispatchers.IO) {
            try {
                val bitmap = icon.loadDrawable(context)!!.toBitmap()
                val folder = File(context.filesDir, folders.joinToString(File.separator)).apply { mkdirs() }
                val file = File(folder, fileName)
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                ImageResult(file.absolutePath, bitmap.width, bitmap.height)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
