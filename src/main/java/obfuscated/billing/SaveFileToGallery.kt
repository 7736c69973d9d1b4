package obfuscated.billing

import android.media.MediaScannerConnection
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.norvebex.preview.feature.photoviewer.ui.PhotoViewerActivity

private const val BUFFER_SIZE = 4096

/**
 * 소스 파일을 목적지 파일로 복사합니다.
 *
 * @param sourcePath 소스 파일 경로
 * @param destinationFile 목적지 파일 객체
 * @throws IOException 파일 복사 중 오류가 발생할 경우
 */
private fun copyFile(sourcePath: String, destinationFile: File) {
    // Any existing destination content is replaced, since the output stream is opened without
    // append.
    FileInputStream(File(sourcePath)).use { input ->
        FileOutputStream(destinationFile).use { output ->
            val buffer = ByteArray(BUFFER_SIZE)
            var length: Int
            // read returns -1 only at end of stream, which ends the loop.
            while (input.read(buffer).also { length = it } >= 0) {
                output.write(buffer, 0, length)
            }
            output.flush()
        }
    }
}

/**
 * 파일을 갤러리에 저장하고 미디어 스캔을 수행합니다.
 *
 * @param sourceFilePath 원본 파일 경로
 * @param targetFile 저장할 대상 파일
 * @param activity 저장 요청을 수행한 액티비티
 */
internal suspend fun CoroutineScope.saveFileToGallery(
    sourceFilePath: String,
    targetFile: File,
    activity: PhotoViewerActivity,
) {
    try {
        // The gallery scan starts only if this copy finishes without throwing.
        copyFile(sourceFilePath, targetFile)

        // 미디어 스캔
        MediaScannerConnection.scanFile(
            activity,
            arrayOf(targetFile.absolutePath),
            null,
            MediaScanListener(activity)
        )
    } catch (e: IOException) {
        withContext(Dispatchers.Main) {
            notifySaveFailed(activity)
        }
        Logger.error("파일 저장 실패", this)
        e.printStackTrace()
    } catch (e: CancellationException) {
        // Coroutine cancellation also arrives here, as kotlinx's CancellationException is this
        // class on the JVM; it is not rethrown.
        withContext(Dispatchers.Main) {
            notifySaveCancelled(activity)
        }
        Logger.error("파일 저장 취소", this)
        e.printStackTrace()
    }
}
