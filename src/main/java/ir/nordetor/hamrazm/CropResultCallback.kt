/*
 * Handles the result of an image crop: on success the cropped image is resolved to a local file
 * path, copying the content into the app cache when needed, and then either uploaded as the avatar
 * or posted on the EventBus as an attachment. The branch is picked by the activity's
 * chooseImageIsAvatar flag as read when the result arrives, so that flag must be set before the
 * crop starts.
 */
package ir.nordetor.hamrazm

import android.net.Uri
import android.webkit.MimeTypeMap

import androidx.activity.result.ActivityResultCallback

import com.canhub.cropper.CropImageView

import io.sentry.instrumentation.file.SentryFileOutputStream

import ir.nordetor.hamrazm.base.Events
import ir.nordetor.hamrazm.data.remote.ServiceBuilder
import ir.nordetor.hamrazm.ui.drawer.DrawerRoutes
import ir.nordetor.hamrazm.ui.drawer.DrawerService

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.greenrobot.eventbus.EventBus

class CropResultCallback(private val activity: MainActivity) :
    ActivityResultCallback<CropImageView.CropResult> {
    override fun onActivityResult(result: CropImageView.CropResult) {
        // A crop that reports an error is ignored: nothing is copied, uploaded or posted.
        if (result.error == null) {
            var filePath: String? = null
            val uriContent = result.uriContent
            if (uriContent != null) {
                val path = uriContent.path
                // In this branch the bytes are copied to a cache file whose path is then used;
                // otherwise the URI's own path is used as is.
                if (path == null || !path.contains("file://")) {
                    var ext: String? = ""
                    // A content URI gets its extension from the MIME type the content resolver
                    // reports; any other scheme takes it from the file name in its path.
                    if (uriContent.scheme == "content") {
                        ext = MimeTypeMap.getSingleton()
                            .getExtensionFromMimeType(
                                activity.getContentResolver().getType(uriContent)
                            )
                    } else {
                        val uriPath = uriContent.path
                        ext = if (uriPath == null) {
                            null
                        } else {
                            MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uriPath)).toString())
                        }
                    }
                    // Without this, the file name built below would end in the text null.
                    if (ext == null) {
                        ext = ""
                    }
                    // Each result reuses one cache name per extension, so a JPEG crop always lands
                    // in temp_file_.jpg and overwrites the previous copy.
                    val fileName = "temp_file_." + ext
                    val file = File(activity.getCacheDir(), fileName)
                    file.createNewFile()
                    var fos: FileOutputStream? = null
                    var inputStream: InputStream? = null
                    try {
                        fos = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
                        inputStream = activity.getContentResolver().openInputStream(uriContent)
                        if (inputStream != null) {
                            // Copies in 8192-byte chunks until read returns -1; a null stream
                            // leaves the cache file empty.
                            val buf = ByteArray(8192)
                            while (true) {
                                val len: Int = inputStream.read(buf)
                                if (len <= 0) {
                                    break
                                }
                                fos.write(buf, 0, len)
                            }
                        }
                        fos.flush()
                    } catch (e: Exception) {
                        // A failed copy is logged and the partial file is neither uploaded nor
                        // posted.
                        e.printStackTrace()
                        return
                    } finally {
                        inputStream?.close()
                        fos?.close()
                    }
                    filePath = file.getPath()
                } else {
                    filePath = uriContent.path!!
                }
            }
            val resultUri = Uri.parse(filePath)
            if (activity.chooseImageIsAvatar) {
                val avatarFile = File(filePath)
                val builder: ServiceBuilder<DrawerRoutes> = DrawerService()
                val callback = AvatarUploadListener(activity, resultUri)
                val userCode: String = HamrazmApp.user?.userCode!!
                // The file is sent as a part named files[] under its own name, which is also
                // passed to uploadAvatar as a separate argument.
                val part = MultipartBody.Part.createFormData(
                    "files[]",
                    avatarFile.name,
                    avatarFile.asRequestBody("multipart/form-data".toMediaType())
                )
                val service = builder.getService()
                builder.enqueue(
                    service.uploadAvatar(
                        userCode,
                        avatarFile.name,
                        4,
                        3,
                        1,
                        part
                    ),
                    callback
                )
            } else {
                // Only reached when chooseImageIsAvatar is false, so subscribers always receive
                // false together with the URI.
                EventBus.getDefault().post(Events.OnAttachmentSelected(activity.chooseImageIsAvatar, resultUri))
            }
        }
    }
}
